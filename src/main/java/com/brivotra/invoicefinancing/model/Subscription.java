/*
 * Holds subscription figures (debtor count and limit, user count, amount, code, stamps) and its
 * billing details in a SubscriptionInvoicing. The constructor creates that object, so getInvoicing
 * returns non-null unless setInvoicing is given null. The three format methods turn the figures
 * into display text from string resources: one uses a Context passed by the caller, and
 * formatDebtorsCount uses BaseApp.getContext().
 */
package com.brivotra.invoicefinancing.model;

import android.content.Context;

import com.brivotra.invoicefinancing.BaseApp;
import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.util.ResourcesUtils;

import java.util.Locale;

public class Subscription {

    private int debtors;
    /**
     * Created in the constructor; setInvoicing replaces the whole object rather than copying into
     * it.
     */
    private SubscriptionInvoicing invoicing;
    private int killTheBillsUsers;
    private int maxDebtors;
    private double subscriptionAmount;
    private String subscriptionCode;
    private int stamps;

    public Subscription() {
        invoicing = new SubscriptionInvoicing();
    }

    public int getDebtors() {
        return debtors;
    }

    public void setDebtors(final int debtors) {
        this.debtors = debtors;
    }

    public SubscriptionInvoicing getInvoicing() {
        return this.invoicing;
    }

    public void setInvoicing(final SubscriptionInvoicing invoicing) {
        this.invoicing = invoicing;
    }

    public int getKillTheBillsUsers() {
        return this.killTheBillsUsers;
    }

    public void setKillTheBillsUsers(final int killTheBillsUsers) {
        this.killTheBillsUsers = killTheBillsUsers;
    }

    public int getMaxDebtors() {
        return this.maxDebtors;
    }

    public void setMaxDebtors(final int maxDebtors) {
        this.maxDebtors = maxDebtors;
    }

    public double getSubscriptionAmount() {
        return this.subscriptionAmount;
    }

    public void setSubscriptionAmount(final double subscriptionAmount) {
        this.subscriptionAmount = subscriptionAmount;
    }

    public String getSubscriptionCode() {
        return this.subscriptionCode;
    }

    public void setSubscriptionCode(final String subscriptionCode) {
        this.subscriptionCode = subscriptionCode;
    }

    public int getStamps() {
        return stamps;
    }

    public void setStamps(final int stamps) {
        this.stamps = stamps;
    }

    /**
     * Uses the singular resource unless the count is above 1, so 0 and negative counts also read
     * singular: 0 gives "0 " followed by user_message, and 3 gives "3 " followed by users_message.
     */
    public String formatKillTheBillsUsers(Context context) {
        int userCount = getKillTheBillsUsers();
        String userCountText = userCount + " " + context.getString(R.string.user_message);
        if (userCount > 1) {
            userCountText = userCount + " " + context.getString(R.string.users_message);
        }
        return userCountText;
    }

    public String formatSubscriptionCode(final Context context) {
        // A null code yields an empty string. Otherwise the code is passed as the key to
        // ResourcesUtils.getString, so the text comes from that lookup rather than from the code
        // itself.
        return ((this.subscriptionCode != null) ? ResourcesUtils.getString(context, this.subscriptionCode) : "");
    }

    /**
     * A maxDebtors of 0 is shown as the unlimited title. With debtors 3, a database count of 5 and
     * maxDebtors 10, the result is "5 / 10 " followed by debtors_title in lower case for the
     * default locale.
     */
    public String formatDebtorsCount(int debtorCount) {
        // The displayed count is the larger of the subscription count and the given database count
        if(maxDebtors==0) {
            return ((debtors >= debtorCount) ? debtors : debtorCount) + " / " + BaseApp.getContext().getString(R.string.title_unlimited);
        } else {
            return ((debtors >= debtorCount) ? debtors : debtorCount) + " / " + maxDebtors + " " + BaseApp.getContext().getString(R.string.debtors_title).toLowerCase(Locale.getDefault());
        }
    }

}

/*
 * Sends named analytics events to Firebase Analytics. It also keeps a process-wide singleton that
 * stores the current document, debtor and line server ids. Each public static method maps one user
 * action or diagnostic case to a fixed event name. It passes that name, with an optional invoice
 * id and a debtor or line id, through a bundle builder down to logEvent. The builders replace null
 * ids with the text "none". The static methods never read the singleton's ids, so callers must
 * pass ids as arguments.
 */
package com.brivotra.invoicefinancing.firebase;

import android.os.Bundle;

import com.brivotra.invoicefinancing.BaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class FirebaseEvent
{
    private static final String TAG = "FirebaseEvent";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and never returns
     * null.
     */
    private static final FirebaseEvent ourInstance = new FirebaseEvent();
    /**
     * Built once in the constructor; getLogEvents returns this same list, so all callers share it
     * and can change it.
     */
    private final ArrayList<LogEvent> logEvents;

    /**
     * Each id starts as null and changes only through its setter or clear.
     */
    private String documentServerId;
    private String debtorServerId;
    private String lineServerId;

    public static FirebaseEvent getInstance()
    {
        return ourInstance;
    }

    private FirebaseEvent() {
        documentServerId = null;
        debtorServerId = null;
        lineServerId = null;
        logEvents = new ArrayList<LogEvent>();
    }

    /**
     * Resets only the three ids; the logEvents list keeps whatever it holds.
     */
    public void clear() {
        setDocumentServerId(null);
        setDebtorServerId(null);
        setLineServerId(null);
    }

    public String getDocumentServerId() {
        return documentServerId;
    }

    public void setDocumentServerId(String documentServerId) {
        this.documentServerId = documentServerId;
    }

    public String getDebtorServerId() {
        return debtorServerId;
    }

    public void setDebtorServerId(String debtorServerId) {
        this.debtorServerId = debtorServerId;
    }

    public String getLineServerId() {
        return lineServerId;
    }

    public void setLineServerId(String lineServerId) {
        this.lineServerId = lineServerId;
    }

    public ArrayList<LogEvent> getLogEvents() {
        return logEvents;
    }

    /**
     * Looks up the FirebaseAnalytics instance for the app context on every call instead of caching
     * it. A null bundle logs the event with no parameters.
     */
    private static void logEvent(final String strEventCode, final Bundle bundle)
    {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApp.getContext());
        mFirebaseAnalytics.logEvent(strEventCode, bundle);
    }

    /**
     * A null invoice id becomes "none", so the event always carries an invoiceId parameter. For
     * example, beginInvoiceEdition(null) sends begin_invoice_edition with invoiceId=none.
     */
    private static void logInvoiceEvent(final String strEventCode, final String strInvoiceId)
    {
        final Bundle bundle = new Bundle();

        if (strInvoiceId != null)
            bundle.putString("invoiceId", strInvoiceId);
        else
            bundle.putString("invoiceId", "none");

        logEvent(strEventCode, bundle);
    }

    /**
     * Same as logInvoiceEvent with a second debtorId key. Each id falls back to "none" on its own,
     * so ("42", null) gives invoiceId=42 and debtorId=none.
     */
    private static void logInvoiceDebtorEvent(final String strEventCode, final String strInvoiceId, final String strDebtorId)
    {
        final Bundle bundle = new Bundle();

        if (strInvoiceId != null)
            bundle.putString("invoiceId", strInvoiceId);
        else
            bundle.putString("invoiceId", "none");

        if (strDebtorId != null)
            bundle.putString("debtorId", strDebtorId);
        else
            bundle.putString("debtorId", "none");

        logEvent(strEventCode, bundle);
    }

    /**
     * Line variant that puts lineId beside invoiceId, with the same "none" fallback for each.
     */
    private static void logInvoiceLineEvent(final String strEventCode, final String strInvoiceId, final String strLineId)
    {
        final Bundle bundle = new Bundle();

        if (strInvoiceId != null)
            bundle.putString("invoiceId", strInvoiceId);
        else
            bundle.putString("invoiceId", "none");

        if (strLineId != null)
            bundle.putString("lineId", strLineId);
        else
            bundle.putString("lineId", "none");

        logEvent(strEventCode, bundle);
    }

    /**
     * The three invoice-creation entry points send no parameters; only the event name tells them
     * apart.
     */
    public static void createInvoiceFromDashboard() {
        logEvent("create_invoice_from_dashboard", null);
    }

    public static void createInvoiceFromDrawerMenu() {
        logEvent("create_invoice_from_drawer_menu", null);
    }

    public static void createInvoiceFromInvoicesList() {
        logEvent("create_invoice_from_invoices_list", null);
    }

    /**
     * Editing, debtor-selection and debtor-creation steps are each tagged with the invoice id
     * alone.
     */
    public static void beginInvoiceEdition(final String strInvoiceId) {
        logInvoiceEvent("begin_invoice_edition", strInvoiceId);
    }

    public static void cancelInvoiceEditionChanges(final String strInvoiceId) {
        logInvoiceEvent("cancel_invoice_edition_changes", strInvoiceId);
    }

    public static void saveInvoiceEditionChanges(final String strInvoiceId) {
        logInvoiceEvent("save_invoice_edition_changes", strInvoiceId);
    }

    public static void beginSelectionDebtorForInvoice(final String strInvoiceId) {
        logInvoiceEvent("begin_selection_debtor_for_invoice", strInvoiceId);
    }

    /**
     * Sends the chosen debtor's id as well, unlike selectADebtorForInvoice, which sends only the
     * invoice id.
     */
    public static void selectADebtorFromDebtorList(final String strInvoiceId, final String strDebtorId) {
        logInvoiceDebtorEvent("select_a_debtor_from_debtors_list", strInvoiceId, strDebtorId);
    }

    public static void selectADebtorForInvoice(final String strInvoiceId) {
        logInvoiceEvent("select_a_debtor_for_invoice", strInvoiceId);
    }

    public static void createNewDebtorFromDebtorSelection(final String strInvoiceId) {
        logInvoiceEvent("create_new_debtor_from_debtor_selection", strInvoiceId);
    }

    public static void beginDebtorCreation(final String strInvoiceId) {
        logInvoiceEvent("begin_debtor_creation", strInvoiceId);
    }

    public static void cancelDebtorCreation(final String strInvoiceId) {
        logInvoiceEvent("cancel_debtor_creation", strInvoiceId);
    }

    public static void saveNewDebtor(final String strInvoiceId) {
        logInvoiceEvent("save_new_debtor", strInvoiceId);
    }

    public static void newDebtorCanBeSaved(final String strInvoiceId) {
        logInvoiceEvent("new_debtor_can_be_saved", strInvoiceId);
    }

    public static void addNewInvoiceLine(final String strInvoiceId) {
        logInvoiceEvent("add_new_invoice_line", strInvoiceId);
    }

    public static void cancelCreationNewInvoiceLine(final String strInvoiceId) {
        logInvoiceEvent("cancel_creation_new_invoice_line", strInvoiceId);
    }

    public static void newInvoiceLineCanBeSaved(final String strInvoiceId) {
        logInvoiceEvent("new_invoice_line_can_be_saved", strInvoiceId);
    }

    /**
     * Line-level actions carry both the invoice id and the line id.
     */
    public static void saveNewInvoiceLine(final String strInvoiceId, final String strInvoiceLineId) {
        logInvoiceLineEvent("save_new_invoice_line", strInvoiceId, strInvoiceLineId);
    }

    public static void deleteLineFromInvoice(final String strInvoiceId, final String strInvoiceLineId) {
        logInvoiceLineEvent("delete_line_from_invoice", strInvoiceId, strInvoiceLineId);
    }

    public static void editInvoiceLineClicked(final String strInvoiceId, final String strInvoiceLineId) {
        logInvoiceLineEvent("edit_invoice_line_clicked", strInvoiceId, strInvoiceLineId);
    }

    public static void deleteInvoiceLineFromLine(final String strInvoiceId, final String strInvoiceLineId) {
        logInvoiceLineEvent("delete_invoice_line_from_line", strInvoiceId, strInvoiceLineId);
    }

    /**
     * Detail, preview, financing and sending steps are tagged with the invoice id only.
     */
    public static void beginInvoiceDetail(final String strInvoiceId) {
        logInvoiceEvent("begin_invoice_detail", strInvoiceId);
    }

    public static void previewCurrentInvoice(final String strInvoiceId) {
        logInvoiceEvent("preview_current_invoice", strInvoiceId);
    }

    public static void beginInvoicePreview(final String strInvoiceId) {
        logInvoiceEvent("begin_invoice_preview", strInvoiceId);
    }

    public static void editCurrentInvoice(final String strInvoiceId) {
        logInvoiceEvent("edit_current_invoice", strInvoiceId);
    }

    public static void deleteCurrentInvoice(final String strInvoiceId) {
        logInvoiceEvent("delete_current_invoice", strInvoiceId);
    }

    public static void invoiceCannotBeSent(final String strInvoiceId) {
        logInvoiceEvent("invoice_cannot_be_sent", strInvoiceId);
    }

    public static void invoiceCannotBeFinanced(final String strInvoiceId) {
        logInvoiceEvent("invoice_cannot_be_financed", strInvoiceId);
    }

    public static void invoiceCanBeFinanced(final String strInvoiceId) {
        logInvoiceEvent("invoice_can_be_financed", strInvoiceId);
    }

    public static void requestFinancingInvoice(final String strInvoiceId) {
        logInvoiceEvent("request_financing_invoice", strInvoiceId);
    }

    public static void declineFinancingInvoice(final String strInvoiceId) {
        logInvoiceEvent("decline_financing_invoice", strInvoiceId);
    }

    public static void sendInvoice(final String strInvoiceId) {
        logInvoiceEvent("send_invoice", strInvoiceId);
    }

    public static void sendInvoiceByEmail(final String strInvoiceId) {
        logInvoiceEvent("send_invoice_by_email", strInvoiceId);
    }

    public static void sendInvoiceByBothEmailPost(final String strInvoiceId) {
        logInvoiceEvent("send_invoice_by_both_email_post", strInvoiceId);
    }

    public static void sendInvoiceByPost(final String strInvoiceId) {
        logInvoiceEvent("send_invoice_by_post", strInvoiceId);
    }

    /**
     * The event name differs from the method name: this logs invoice_already_sent.
     */
    public static void invoiceSent(final String strInvoiceId) {
        logInvoiceEvent("invoice_already_sent", strInvoiceId);
    }

    /**
     * Tutorial events are logged under news_tutorial names with no parameters.
     */
    public static void closePromoting() {
        logEvent("close_news_tutorial", null);
    }

    public static void showPromotingInvoiceEditor() {
        logEvent("invoice_editor_presented_news_tutorial", null);
    }

    public static void createInvoiceFromPromoting() {
        logEvent("create_invoice_from_news_tutorial", null);
    }

    /**
     * Adds the DEV_ prefix so diagnostic events can be told apart from user actions in the
     * analytics data.
     */
    private static void logDevEvent(final String strEvent)
    {
        FirebaseEvent.logEvent("DEV_" + strEvent, null);
    }

    /**
     * Builds the name from the status code, so 401 logs
     * DEV_current_activity_null_for_HTTP_status_401. Each distinct code therefore becomes its own
     * event name.
     */
    public static void currentActivityNullForHTTPStatus(final int httpStatus)
    {
        logDevEvent("current_activity_null_for_HTTP_status_" + httpStatus);
    }

    /**
     * The two fixed-name variants below cover specific status cases with no code in the name.
     */
    public static void currentActivityNullForSTATUS_FORDBIDDEN()
    {
        logDevEvent("current_activity_null_for_STATUS_FORDBIDDEN");
    }

    public static void currentActivityNullForSTATUS_TOKEN_INVALID()
    {
        logDevEvent("current_activity_null_for_STATUS_TOKEN_INVALID");
    }
}

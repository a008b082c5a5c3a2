/*
 * FinancingActivationView calls these after a user toggles its financing switch.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.financing;

public interface OnFinancingActivationChangeListener {

    void onFinancingActivationChange(boolean isChecked);

    void onRequestDebtorIncrease();
}

/*
 * Callback reporting the row switch's new checked state.
 */
package com.brivotra.invoicefinancing.ui.view.row;

public interface OnRowActionListener {

    void onRowSwitchChanged(boolean isSwitchChecked);

}

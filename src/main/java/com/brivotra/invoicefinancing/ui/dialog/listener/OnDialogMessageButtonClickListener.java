package com.brivotra.invoicefinancing.ui.dialog.listener;

/**
 * Callback interface for alert dialog buttons
 */
public interface OnDialogMessageButtonClickListener {

	/**
	 * Callback for positive button click
	 */
	void onClickPositiveButton();

	/**
	 * Callback for negative button click
	 */
	void onClickNegativeButton();
}

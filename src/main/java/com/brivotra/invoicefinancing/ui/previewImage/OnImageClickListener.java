/*
 * Single no-argument callback invoked when an image is clicked.
 */
package com.brivotra.invoicefinancing.ui.previewImage;

public interface OnImageClickListener {
	void onImageClick();
}

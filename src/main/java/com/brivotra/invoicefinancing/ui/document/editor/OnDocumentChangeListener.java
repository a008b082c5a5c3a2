package com.brivotra.invoicefinancing.ui.document.editor;

/**
 * Callbacks for changes to the document being edited, implemented by the hosting screen.
 */
public interface OnDocumentChangeListener {

    /**
     * Callback method call on language change
     *
     * @param language The new language code
     */
    void onLanguageChanged(String language);

    /**
     * Callback method to update Activity's Actionbar
     * @param mDocumentType Type of the document
     */
    void updateActionBar(int mDocumentType);

}

package com.brivotra.invoicefinancing.ui.auth.launch

/**
 * Receives the language code picked in the panel, which may be an empty string.
 */
interface OnLanguageSelectionListener {
    fun onLanguageSelected(languageSelected: String)
}

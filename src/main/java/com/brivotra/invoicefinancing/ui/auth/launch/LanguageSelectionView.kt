/*
 * Slide-in panel for picking the app language. Each of the four rows records its code and slides
 * the panel out, and the choice reaches the listener only once the slide-out ends. slideIn clears
 * the previous choice first, so a slide-out that did not start from a row tap reports an empty
 * string.
 */
package com.brivotra.invoicefinancing.ui.auth.launch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.view.SlideInOutView

class LanguageSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SlideInOutView(context, attrs, defStyle) {

    private var onLanguageSelectionListener: OnLanguageSelectionListener? = null
    private var languageSelected = ""

    init {
        initView(R.layout.view_language_selection, R.id.layout_overlay, R.id.layout_countries_list)
        findViewById<View>(R.id.layout_fr).setOnClickListener { onLanguageSelected("fr") }
        findViewById<View>(R.id.layout_nl).setOnClickListener { onLanguageSelected("nl") }
        findViewById<View>(R.id.layout_es).setOnClickListener { onLanguageSelected("es") }
        findViewById<View>(R.id.layout_ca).setOnClickListener { onLanguageSelected("ca") }
    }

    override fun slideIn() {
        languageSelected = ""
        super.slideIn()
    }

    // Overrides

    override fun onSlideOutEnd() {
        // Reporting here, after the base class finishes sliding out, keeps the listener from
        // acting mid-animation.
        onLanguageSelectionListener?.onLanguageSelected(languageSelected);
    }

    // Private methods

    private fun onLanguageSelected(languageSelected: String) {
        this.languageSelected = languageSelected
        slideOut()
    }

    // Setter

    fun setOnLanguageSelectionListener(onLanguageSelectionListener: OnLanguageSelectionListener) {
        this.onLanguageSelectionListener = onLanguageSelectionListener
    }
}

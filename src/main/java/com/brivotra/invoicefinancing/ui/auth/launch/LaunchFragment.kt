/*
 * Builds the launch screen. The login button opens WebLoginActivity, and the country button opens
 * the language panel and shows the current language. A non-blank choice from the panel is applied
 * through initAppLanguage, while a blank one changes nothing. The button's icon and text are set
 * once, when the view is created, from LocaleManager.language.
 */
package com.brivotra.invoicefinancing.ui.auth.launch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.initAppLanguage
import com.brivotra.invoicefinancing.ui.auth.login.WebLoginActivity
import com.google.android.material.button.MaterialButton

class LaunchFragment : Fragment() {

    /**
     * Both fields are assigned in onCreateView before updateLanguageLayout reads countryButton.
     */
    private lateinit var viewLanguageSelection: LanguageSelectionView
    private lateinit var countryButton: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_new_launch, container, false)

        // Login button
        view.findViewById<Button>(R.id.btnLogin).setOnClickListener {
            startActivity(Intent(context, WebLoginActivity::class.java))
        }

        // Country button
        countryButton = view.findViewById(R.id.countryButton)
        viewLanguageSelection = view.findViewById(R.id.view_language_selection)
        viewLanguageSelection.setOnLanguageSelectionListener(object : OnLanguageSelectionListener {
            override fun onLanguageSelected(languageSelected: String) {
                // The value is empty when the panel slid out without a row tap, because slideIn
                // resets it.
                if (languageSelected.isNotBlank())
                    activity?.let {
                        it.initAppLanguage(languageSelected)
                    }
            }
        })
        countryButton.setOnClickListener {
            viewLanguageSelection.slideIn()
        }
        updateLanguageLayout()

        return view
    }

    /**
     * Update language layout country button
     */
    private fun updateLanguageLayout() {
        // Example: "nl" shows ic_be with the text NL, and any language other than the four leaves
        // the button as inflated.
        when (LocaleManager.language) {
            "fr", "nl" -> {
                countryButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_be)
                countryButton.text = LocaleManager.language.uppercase()
            }
            "es" -> {
                countryButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_es)
                countryButton.text = LocaleManager.language.uppercase()
            }
            "ca" -> {
                countryButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_cat)
                countryButton.text = LocaleManager.language.uppercase()
            }
        }
    }
}

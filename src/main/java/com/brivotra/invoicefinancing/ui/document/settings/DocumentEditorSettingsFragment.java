/*
 * Lets the user pick a document language and a currency and toggle three display options:
 * reference, unit, and amounts with VAT. newInstance packs the initial values into arguments, and
 * onCreateView binds the buttons and switches. onViewCreated then copies the arguments into the
 * fields and pushes them into the widgets. From then on, the switch listeners and the locale
 * dialog callbacks keep the fields current, and the host activity reads them through the getters
 * when it leaves.
 */
package com.brivotra.invoicefinancing.ui.document.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.locale.Country;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.model.locale.Language;
import com.brivotra.invoicefinancing.model.locale.Locality;
import com.brivotra.invoicefinancing.preferences.LocaleManager;
import com.brivotra.invoicefinancing.preferences.UserData;
import com.brivotra.invoicefinancing.ui.locale.DialogLocaleListFragment;
import com.brivotra.invoicefinancing.ui.locale.OnLocaleItemClickListener;

public class DocumentEditorSettingsFragment extends Fragment implements OnLocaleItemClickListener {

    /**
     * These keys are shared with the hosting activity, which uses the same strings for its intent
     * extras and its result extras.
     */
    public static final String ARG_LANGUAGE = "language";
    public static final String ARG_CURRENCY = "currency";
    public static final String ARG_SHOW_REFERENCE = "showReference";
    public static final String ARG_SHOW_UNIT = "showUnit";
    /**
     * The key's string differs from the constant's name, so callers must use the constant rather
     * than a literal.
     */
    public static final String ARG_SHOW_VAT = "showAmountsVatIncluded";

    private Button languageButton;
    private Button currencyButton;
    private SwitchCompat showReferenceSwitch;
    private SwitchCompat showUnitSwitch;
    private SwitchCompat showVatSwitch;

    /**
     * These defaults hold only while no arguments are set. When arguments exist, onViewCreated
     * replaces all five fields from them.
     */
    private Language language = new Language(LocaleManager.getLanguage());
    private Currency currency = UserData.getCurrency();
    private boolean showReference = false;
    private boolean showUnit = false;
    private boolean showVat = false;

    /**
     * Language and currency are stored as Serializable arguments and the three flags as booleans.
     * The activity passes its showUnit and showVat values into the showUnitPrice and
     * showAmountVatIncluded parameters.
     */
    public static DocumentEditorSettingsFragment newInstance(
            final Language language,
            final Currency currency,
            final boolean showReference,
            final boolean showUnitPrice,
            final boolean showAmountVatIncluded) {
        final DocumentEditorSettingsFragment fragment = new DocumentEditorSettingsFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_LANGUAGE, language);
        args.putSerializable(ARG_CURRENCY, currency);
        args.putBoolean(ARG_SHOW_REFERENCE, showReference);
        args.putBoolean(ARG_SHOW_UNIT, showUnitPrice);
        args.putBoolean(ARG_SHOW_VAT, showAmountVatIncluded);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_document_editor_settings, container, false);

        languageButton = rootView.findViewById(R.id.languageButton);
        languageButton.setOnClickListener(v -> showLanguageDialog());

        currencyButton = rootView.findViewById(R.id.currencyButton);
        currencyButton.setOnClickListener(v -> showCurrencyDialog());

        showReferenceSwitch = rootView.findViewById(R.id.showReference);
        // Each switch writes straight into its field, so the getters reflect the switch states
        // without reading the views.
        showReferenceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> showReference = isChecked);

        showUnitSwitch = rootView.findViewById(R.id.showUnit);
        showUnitSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> showUnit = isChecked);

        showVatSwitch = rootView.findViewById(R.id.showVat);
        showVatSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> showVat = isChecked);

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so the argument values replace whatever the fields held
        // before. A missing boolean reads as false.
        if (getArguments() != null) {
            language = (Language) getArguments().getSerializable(ARG_LANGUAGE);
            currency = (Currency) getArguments().getSerializable(ARG_CURRENCY);
            showReference = getArguments().getBoolean(ARG_SHOW_REFERENCE, false);
            showUnit = getArguments().getBoolean(ARG_SHOW_UNIT, false);
            showVat = getArguments().getBoolean(ARG_SHOW_VAT, false);
        }

        languageButton.setText(language.getLocalized());
        currencyButton.setText(currency.getLocalized());
        // setChecked fires the listeners set in onCreateView, which write the same values back
        // into the fields.
        showReferenceSwitch.setChecked(showReference);
        showUnitSwitch.setChecked(showUnit);
        showVatSwitch.setChecked(showVat);
    }

    public Language getLanguage() {
        return language;
    }

    public Currency getCurrency() {
        return currency;
    }

    public boolean isShowReference() {
        return showReference;
    }

    public boolean isShowUnit() {
        return showUnit;
    }

    public boolean isShowVat() {
        return showVat;
    }

    /**
     * Both dialogs use this fragment as their listener and share the same tag. The choice comes
     * back through onLanguageSelected or onCurrencySelected.
     */
    private void showLanguageDialog() {
        final DialogLocaleListFragment dialogLocaleListFragment = DialogLocaleListFragment.languageInstance();
        dialogLocaleListFragment.setOnLocaleItemClickListener(this);
        dialogLocaleListFragment.show(requireActivity().getSupportFragmentManager(), "DialogLocalListFragment");
    }

    private void showCurrencyDialog() {
        final DialogLocaleListFragment dialogLocaleListFragment = DialogLocaleListFragment.currencyInstance();
        dialogLocaleListFragment.setOnLocaleItemClickListener(this);
        dialogLocaleListFragment.show(requireActivity().getSupportFragmentManager(), "DialogLocalListFragment");
    }

    /**
     * Updates the field and the button label together, so the label matches what the activity will
     * return.
     */
    @Override
    public void onLanguageSelected(Language language) {
        this.language = language;
        languageButton.setText(language.getLocalized());
    }

    @Override
    public void onCurrencySelected(Currency currency) {
        this.currency = currency;
        currencyButton.setText(currency.getLocalized());
    }

    /**
     * Country and locality picks are not used on this screen, so these callbacks do nothing.
     */
    @Override
    public void onCountrySelected(Country country) {
    }

    @Override
    public void onLocalitySelected(Locality locality) {
    }
}

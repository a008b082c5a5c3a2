/*
 * Hosts the document editor settings screen. onCreate builds a DocumentEditorSettingsFragment from
 * the launching intent's extras. Both the toolbar home button and the back button send the
 * fragment's current values back to the caller as a RESULT_OK intent and then finish. Extras go in
 * and come out under the fragment's ARG_ keys: language travels as a code string both ways, and
 * currency as a Serializable.
 */
package com.brivotra.invoicefinancing.ui.document.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.model.locale.Language;
import com.brivotra.invoicefinancing.preferences.LocaleManager;
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity;

public class DocumentEditorSettingsActivity extends BaseActivity {

    private DocumentEditorSettingsFragment mFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);

        setActionBar();
        setToolbarTitle(getString(R.string.row_settings));

        // On recreation the fragment manager has already restored the fragment in the container,
        // so that fragment is reused and no second one is added. Only if none is found does the
        // code fall through and build a new one.
        if (savedInstanceState != null) {
            mFragment = (DocumentEditorSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (mFragment != null) {
                return;
            }
        }

        String language = getIntent().getStringExtra(DocumentEditorSettingsFragment.ARG_LANGUAGE);
        // A missing language extra falls back to the app's current language. The boolean extras
        // below default to false.
        if (language == null) {
            language = LocaleManager.getLanguage();
        }
        mFragment = DocumentEditorSettingsFragment.newInstance(
                new Language(language),
                (Currency) getIntent().getSerializableExtra(DocumentEditorSettingsFragment.ARG_CURRENCY),
                getIntent().getBooleanExtra(DocumentEditorSettingsFragment.ARG_SHOW_REFERENCE, false),
                getIntent().getBooleanExtra(DocumentEditorSettingsFragment.ARG_SHOW_UNIT, false),
                getIntent().getBooleanExtra(DocumentEditorSettingsFragment.ARG_SHOW_VAT, false));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final int id = item.getItemId();

        // The home arrow goes through returnSettings, so it returns a result instead of only
        // navigating up.
        if (id == android.R.id.home) {
            returnSettings();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        returnSettings();
    }

    /**
     * Reads every value from mFragment, so it relies on onCreate having set it.
     */
    private void returnSettings() {
        final Intent intent = new Intent();
        intent.putExtra(DocumentEditorSettingsFragment.ARG_LANGUAGE, mFragment.getLanguage().getCode());
        intent.putExtra(DocumentEditorSettingsFragment.ARG_CURRENCY, mFragment.getCurrency());
        intent.putExtra(DocumentEditorSettingsFragment.ARG_SHOW_REFERENCE, mFragment.isShowReference());
        intent.putExtra(DocumentEditorSettingsFragment.ARG_SHOW_UNIT, mFragment.isShowUnit());
        intent.putExtra(DocumentEditorSettingsFragment.ARG_SHOW_VAT, mFragment.isShowVat());
        setResult(RESULT_OK, intent);
        finish();
    }
}

package com.brivotra.invoicefinancing.ui.document.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.firebase.FirebaseEvent;
import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.model.business.Line;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity;
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage;
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener;
import com.brivotra.invoicefinancing.ui.document.line.LineEditionFragment;
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable;

/**
 * Activity used to display and allow editing or creating a new document (invoice, credit note or quotation) or to
 * allow generating a credit note or quotation from existing one
 */
public class DocumentEditorActivity extends BaseActivity implements OnDocumentChangeListener, MenuBarButtonsActionable {

    /**
     * Intent extra keys read in onCreate. Absent extras default to 0.
     */
    public static final String ARG_DOCUMENT_TYPE = "documentType";
    public static final String ARG_DOCUMENT_ID = "documentId";
    public static final String ARG_ACTION_TYPE = "actionType";

    /**
     * Action codes passed under ARG_ACTION_TYPE, 0 to 3 in declaration order. 0 is also the
     * default when the extra is absent, so a launch without it means edition.
     */
    public static final int ACTION_EDITION = 0;
    public static final int ACTION_CLONE = ACTION_EDITION + 1;
    public static final int ACTION_CREDIT_NOTE = ACTION_EDITION + 2;
    public static final int ACTION_INVOICE = ACTION_EDITION + 3;

    private DocumentEditorFragment fragment;

    private boolean isSaveEnable = true;

    /**
     * Only types 1 to 3 start the editor; any other value does nothing. context must be an
     * Activity, because it is cast to start the editor for result with request code REQUEST_INVOICE_EDITION.
     */
    public static void launchDocumentEditionActivity(Context context, int documentType) {
        // 1: invoice, 2: credit note, 3: quotation
        if (documentType == DocumentType.INVOICE
                || documentType == DocumentType.CREDIT_NOTE
                || documentType == DocumentType.QUOTATION) {
            Intent intent = new Intent(context, DocumentEditorActivity.class);
            intent.putExtra(DocumentEditorActivity.ARG_DOCUMENT_TYPE, documentType);
            ((Activity) context).startActivityForResult(intent, REQUEST_INVOICE_EDITION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);

        // Toolbar
        setActionBar();

        // Arguments
        int mDocumentType = getIntent().getIntExtra(ARG_DOCUMENT_TYPE, 0);
        // Defaults to 0 when absent, which is always the case for launchDocumentEditionActivity,
        // since it sets only the type.
        long documentId = getIntent().getLongExtra(ARG_DOCUMENT_ID, 0);
        int actionType = getIntent().getIntExtra(ARG_ACTION_TYPE, 0);
        updateActionBar(mDocumentType);

        // Fragment setup
        if (savedInstanceState != null) {
            fragment = (DocumentEditorFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (fragment == null) {
            fragment = DocumentEditorFragment.newInstance(mDocumentType, documentId, actionType);
            // The field is assigned before the commit so that menu and result callbacks can reach it.
            // A new fragment instance is placed in the container only when none was restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_document_edition_fragment, menu);
        return true;
    }

    /**
     * Prepares initial state of menu items
     *
     * @param menu The menu
     * @return the result of the superclass implementation
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem editItem = menu.findItem(R.id.action_done);
        prepareEditItem(editItem);

        // The done item's enabled state follows isSaveEnable, which enableMenuBarButtons and
        // disableMenuBarButtons change before invalidating the menu.
        return super.onPrepareOptionsMenu(menu);
    }

    private void prepareEditItem(MenuItem editItem) {
        editItem.setEnabled(isSaveEnable);
        updateItem(editItem);
    }

    /**
     * Handles a click on a menu item
     *
     * @param item The menu item which has been clicked
     * @return <b>true</b> if the item has been handled here, the result of the superclass implementation otherwise
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Action type
        int actionId = item.getItemId();

        // The home (close) icon and the back button both go through the exit confirmation rather
        // than finishing directly.
        if (actionId == android.R.id.home) {
            showExitDialog();
            return true;
        } else if (actionId == R.id.action_done) {
            fragment.saveDocument();

            // Runs after saveDocument returns, resetting the shared event state.
            FirebaseEvent.getInstance().clear();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request codes 202 add a line, 203 edit a line, 204 update document settings and 800
        // search a debtor. They must match the codes used when launching those screens. Results
        // other than RESULT_OK are ignored.
        switch (requestCode) {

            // Add line
            case REQUEST_LINE:
                if (resultCode == Activity.RESULT_OK) {
                    Line line = intent.getParcelableExtra("line");
                    fragment.addLine(line);
                }
                break;

            // Edit line
            case REQUEST_UPDATE_LINE:
                if (resultCode == Activity.RESULT_OK) {
                    Line line = intent.getParcelableExtra("line");
                    int action = intent.getIntExtra("action", 0);
                    // 0 updates the line and ACTION_DELETE removes it. A missing extra defaults to 0, meaning
                    // update, and other values do nothing.
                    if (action == 0) {
                        fragment.updateLine(line);
                    } else if (action == LineEditionFragment.ACTION_DELETE) {
                        fragment.removeLine(line);
                    }
                }
                break;

            // Update document properties
            case REQUEST_INVOICE_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                    String language = intent.getStringExtra("language");
                    Currency currency = (Currency)
                            intent.getSerializableExtra("currency");
                    boolean isItemCodeShown = intent.getBooleanExtra("showReference", false);
                    boolean isUnitShown = intent.getBooleanExtra("showUnit", false);
                    boolean isIncludingImprintShown = intent.getBooleanExtra("showAmountsVatIncluded", false);
                    fragment.updateDocumentSettings(language, currency, isItemCodeShown, isUnitShown, isIncludingImprintShown);
                }
                break;

            // Search debtor
            case REQUEST_SEARCH:
                if (resultCode == Activity.RESULT_OK) {
                    long debtorId = intent.getLongExtra("debtorId", 0);
                    // 0 means the extra was absent and leaves the current debtor unchanged.
                    if (debtorId != 0) {
                        fragment.changeDebtor(debtorId);
                    }
                }
                break;
        }
    }

    private void showExitDialog() {
        new DialogMessage()
                .setTitle(getString(R.string.alert_title))
                .setMessage(getString(R.string.invoice_edition_cancelled))
                .setIsPositiveButtonVisible(true)
                .setIsNegativeButtonVisible(true)
                .setPositiveButtonText(getString(R.string.yes))
                .setNegativeButtonText(getString(R.string.no))
                .setListener(new OnDialogMessageButtonClickListener() {
                    @Override
                    public void onClickPositiveButton() {
                        // The server id is read before clear() resets the shared state, so this
                        // order must stay.
                        FirebaseEvent.cancelInvoiceEditionChanges(FirebaseEvent.getInstance().getDocumentServerId());
                        FirebaseEvent.getInstance().clear();
                        finish();
                    }

                    @Override
                    public void onClickNegativeButton() {
                    }
                })
                .show(getSupportFragmentManager(), "DialogMessage");
    }

    /**
     * Language changes need no handling in this activity.
     */
    @Override
    public void onLanguageChanged(String language) {

    }

    @Override
    public void updateActionBar(int mDocumentType) {
        String toolbarTitle;
        // Same type codes as the launcher: 1 invoice, 2 credit note, 3 quotation. Any other type
        // gives an empty title.
        switch (mDocumentType) {
            case DocumentType.INVOICE:
                toolbarTitle = getString(R.string.invoice_title);
                break;
            case DocumentType.CREDIT_NOTE:
                toolbarTitle = getString(R.string.credit_note_title);
                break;
            case DocumentType.QUOTATION:
                toolbarTitle = getString(R.string.quotation_title);
                break;
            default:
                toolbarTitle = "";
                break;
        }
        setToolbarTitle(toolbarTitle);
        setNavigationIcon(R.drawable.ic_navigation_close);
    }

    @Override
    public void enableMenuBarButtons(Fragment fragment) {
        isSaveEnable = true;
        invalidateOptionsMenu();
    }

    @Override
    public void disableMenuBarButtons(Fragment fragment) {
        isSaveEnable = false;
        invalidateOptionsMenu();
    }
}

/*
 * Edits one quotation, invoice or credit note in memory and mirrors it into a form of buttons,
 * line rows and a totals summary. The host activity must implement OnDocumentChangeListener and
 * creates the fragment through newInstance. onActivityCreated first builds a default Invoice. When
 * a document id was passed, it then loads that record from the database, and for any action other
 * than edition it clones the record and may change its type. Pickers and editors are started on
 * the activity with startActivityForResult, so their results reach the activity, which calls back
 * public methods such as changeDebtor, addLine, updateLine and updateDocumentSettings. Line,
 * discount, down payment and tax changes end in updateAmounts, which rebuilds the totals rows and
 * re-runs validation. saveDocument writes the invoice and finishes the activity with the saved id.
 */
package com.brivotra.invoicefinancing.ui.document.editor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor;
import com.brivotra.invoicefinancing.dao.room.task.error.AsyncDBError;
import com.brivotra.invoicefinancing.dao.room.task.extraTax.AsyncDBExtraTax;
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener;
import com.brivotra.invoicefinancing.dao.room.task.reconciliation.AsyncDBReconciliation;
import com.brivotra.invoicefinancing.dao.room.task.taxRate.AsyncDBTaxRate;
import com.brivotra.invoicefinancing.dao.room.task.taxRate.listener.AsyncDBContainsSpanishTaxRateListener;
import com.brivotra.invoicefinancing.dao.room.task.taxRate.listener.AsyncGetTaxRateListener;
import com.brivotra.invoicefinancing.dao.room.task.taxReduction.AsyncDBTaxReduction;
import com.brivotra.invoicefinancing.firebase.FirebaseEvent;
import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.model.PaymentTerm;
import com.brivotra.invoicefinancing.model.SelectionMode;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.ExtraTax;
import com.brivotra.invoicefinancing.model.business.Invoice;
import com.brivotra.invoicefinancing.model.business.Line;
import com.brivotra.invoicefinancing.model.business.LocalizedDescription;
import com.brivotra.invoicefinancing.model.business.TaxRate;
import com.brivotra.invoicefinancing.model.business.TaxReduction;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.preferences.LocaleManager;
import com.brivotra.invoicefinancing.preferences.UserData;
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity;
import com.brivotra.invoicefinancing.ui.dialog.DialogPaymentTermFragment;
import com.brivotra.invoicefinancing.ui.dialog.DialogPaymentTermListener;
import com.brivotra.invoicefinancing.ui.dialog.DialogTaxReductionListFragment;
import com.brivotra.invoicefinancing.ui.document.line.LineEditionActivity;
import com.brivotra.invoicefinancing.ui.document.settings.DocumentEditorSettingsActivity;
import com.brivotra.invoicefinancing.ui.document.view.DownPaymentAmountView;
import com.brivotra.invoicefinancing.ui.document.view.DownPaymentView;
import com.brivotra.invoicefinancing.ui.document.view.ExtraTaxAmountView;
import com.brivotra.invoicefinancing.ui.document.view.GlobalDiscountAmountView;
import com.brivotra.invoicefinancing.ui.document.view.GlobalDiscountView;
import com.brivotra.invoicefinancing.ui.document.view.LineView;
import com.brivotra.invoicefinancing.ui.document.view.NetAmountView;
import com.brivotra.invoicefinancing.ui.document.view.TaxAmountView;
import com.brivotra.invoicefinancing.ui.document.view.TaxReductionAmountView;
import com.brivotra.invoicefinancing.ui.document.view.TotalAmountView;
import com.brivotra.invoicefinancing.ui.filter.SearchActivity;
import com.brivotra.invoicefinancing.ui.view.SwipeDismissTouchListener;
import com.brivotra.invoicefinancing.ui.view.row.RowView;
import com.brivotra.invoicefinancing.util.CanvasUtils;
import com.brivotra.invoicefinancing.util.FormatterUtils;
import com.brivotra.invoicefinancing.util.ImageUtils;
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable;
import com.brivotra.invoicefinancing.util.ResourcesUtils;
import com.brivotra.invoicefinancing.util.StringAmountUtils;
import com.brivotra.invoicefinancing.util.StringUtils;
import com.brivotra.invoicefinancing.util.file.FileHelper;
import com.brivotra.invoicefinancing.util.logs.Logger;
import com.brivotra.invoicefinancing.validator.DownPaymentValidation;
import com.brivotra.invoicefinancing.validator.GlobalDiscountValidation;
import com.brivotra.invoicefinancing.validator.InvoiceValidation;
import com.brivotra.invoicefinancing.validator.Validable;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Fragmento principal del editor de presupuestos, pedidos y facturas.
 */
public class DocumentEditorFragment extends Fragment implements DatePickerDialog.OnDateSetListener, DialogPaymentTermListener, Validable {

    /**
     * Log tag passed to Logger.save when the line deletion tip fails to schedule.
     */
    private static final String TAG = "DocumentEditionFrag";

    /**
     * Minimum fraction digits are kept by updateFormatter at two, or at the largest number of
     * quantity decimals among the lines if that is larger.
     */
    private final DecimalFormat mFormatter = FormatterUtils.decimalFormatter();
    /**
     * The document under edition. It is set first by setDefaultConfiguration, then replaced by the
     * loaded or cloned record, and finally by the record returned from the database write in
     * updateInvoiceInDB.
     */
    private Invoice mInvoice;

    /**
     * Row views indexed by displayOrder - 1 of their lines. addLineView, updateLines,
     * updateLineView and removeLineView all index this list that way, so its order must match the
     * display order of the non-deleted lines.
     */
    private ArrayList<LineView> lineViews;
    /**
     * Default rate handed to the line editor. It stays null until the async query in
     * onActivityCreated returns, and changeDebtor overwrites it with a debtor's own rate when that
     * rate is non-null.
     */
    private TaxRate taxRate;

    // elementos documento
    private long documentId = 0;
    /**
     * Compared with DocumentEditorActivity.ACTION_EDITION, ACTION_CREDIT_NOTE and ACTION_INVOICE
     * to decide between editing in place, cloning, and converting the cloned document.
     */
    private int actionType = 0;

    private Button debtorSelectionButton;
    private ImageView debtorWarningImage;
    private Button dateSelectionButton;
    private TextView dueDateLabel;
    private Button dueDateSelectionButton;
    /**
     * Child positions in this layout follow the same displayOrder - 1 indexes as lineViews,
     * because rows are inserted into both at the same index.
     */
    private ViewGroup linesLayout;
    private ConstraintLayout noLinesLayout;
    private GlobalDiscountView globalDiscount;
    private DownPaymentView downPayment;
    private RowView irpfLayout;
    private RowView surchargeEquivalentLayout;
    private LinearLayout taxLayout;
    private TotalAmountView totalAmountTop;
    // datos al borrar linea
    private Line lineDeleted;
    // context
    private OnDocumentChangeListener onDocumentChangeListener;
    // vista principal de la pantalla
    private View rootView;
    // data
    private TaxReduction irpf;
    /**
     * The single surcharge bound to the switch row. It is null while the switch is off, and only
     * the first extra tax of a loaded invoice is bound here.
     */
    private ExtraTax surchargeEquivalent;
    // errores
    private boolean isDebtorMissingError = false;
    /**
     * Both error flags are copied from a loaded record. isNoLineError keeps noLinesLayout visible
     * until addLine clears it, and isDebtorMissingError drives debtorWarningImage until
     * changeDebtor clears it.
     */
    private boolean isNoLineError = false;

    /**
     * Packs the arguments that onActivityCreated reads back. A documentId of 0 means a new
     * document built only from defaults.
     */
    public static DocumentEditorFragment newInstance(int documentType, long documentId, int actionType) {
        DocumentEditorFragment fragment = new DocumentEditorFragment();
        Bundle args = new Bundle();
        args.putInt("documentType", documentType);
        args.putLong("documentId", documentId);
        args.putInt("actionType", actionType);
        args.putInt("actionType", actionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds views and click handlers only. mInvoice is assigned later in onActivityCreated, so
     * every listener here reads it at click time, not at bind time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_document_editor, container, false);

        // datos cliente
        debtorSelectionButton = rootView.findViewById(R.id.debtorSelectionButton);
        // The chosen debtor comes back to the activity under REQUEST_SEARCH, not to this fragment.
        debtorSelectionButton.setOnClickListener(view -> showDebtorList());
        debtorWarningImage = rootView.findViewById(R.id.debtorWarningImage);
        // fecha documento
        dateSelectionButton = rootView.findViewById(R.id.dateSelectionButton);
        dateSelectionButton.setOnClickListener(view -> showDatePickerDialog());
        // fecha vencimiento
        dueDateLabel = rootView.findViewById(R.id.dueDateLabel);
        dueDateSelectionButton = rootView.findViewById(R.id.dueDateSelectionButton);
        dueDateSelectionButton.setOnClickListener(view -> showDueDateDialog());
        // lineas
        linesLayout = rootView.findViewById(R.id.linesLayout);
        rootView.findViewById(R.id.addLineButton).setOnClickListener(view -> {
            addNewLine();
        });
        noLinesLayout = rootView.findViewById(R.id.noLinesLayout);

        // settings
        rootView.findViewById(R.id.invoiceSettings).setOnClickListener(view -> {
            // Started on the activity, so the result is delivered to the activity's
            // onActivityResult under REQUEST_INVOICE_SETTINGS; the extras carry the current
            // settings as initial values.
            Intent intent = new Intent(getContext(), DocumentEditorSettingsActivity.class);
            intent.putExtra("language", mInvoice.getLanguage());
            intent.putExtra("currency", mInvoice.getCurrency());
                intent.putExtra("showReference", mInvoice.isShowProductReference());
            intent.putExtra("showUnit", mInvoice.isShowUnit());
            intent.putExtra("showAmountsVatIncluded", mInvoice.isShowAmountsVatIncluded());
            requireActivity().startActivityForResult(intent, BaseActivity.REQUEST_INVOICE_SETTINGS);
        });

        // totales
        initGlobalDiscount(rootView);
        initDownPayment(rootView);
        irpfLayout = rootView.findViewById(R.id.irpf);
        irpfLayout.setOnClickListener(view -> showTaxReductionDialog());
        surchargeEquivalentLayout = rootView.findViewById(R.id.surchargeEquivalent);
        // Switching on adds a surcharge to the invoice; switching off removes it from the invoice
        // and resets the field, so the next switch-on creates a fresh one.
        surchargeEquivalentLayout.setOnRowActionListener(checked -> {
            if (checked) {
                // The null check keeps repeated checked events from adding a second surcharge when
                // one is already bound, for example one loaded from a stored invoice.
                if (surchargeEquivalent == null) {
                    surchargeEquivalent = ExtraTax.getSurchargeEquivalent();
                    mInvoice.addExtraTax(surchargeEquivalent);
                }
            } else {
                mInvoice.removeExtraTax(surchargeEquivalent);
                // Only a surcharge with a non-zero documentId, meaning one already tied to a
                // stored document, is handed to AsyncDBExtraTax; a surcharge created in this
                // session is just dropped.
                if (surchargeEquivalent != null && surchargeEquivalent.getDocumentId() != 0) {
                    new AsyncDBExtraTax(surchargeEquivalent, aLong -> {
                    }).execute();
                }
                surchargeEquivalent = null;
            }
            // Rebuilds the totals so the surcharge row appears or disappears at once.
            updateAmounts();
        });
        taxLayout = rootView.findViewById(R.id.taxLayout);
        totalAmountTop = rootView.findViewById(R.id.totalAmountTop);

        return rootView;
    }

    private void addNewLine() {
        // The tracked line id is cleared so this event, and any later one, is not tied to a line
        // edited before.
        FirebaseEvent.getInstance().setLineServerId(null);
        FirebaseEvent.addNewInvoiceLine(FirebaseEvent.getInstance().getDocumentServerId());

        Intent intent = getLineEditionIntent();
        requireActivity().startActivityForResult(intent, BaseActivity.REQUEST_LINE);
    }

    /**
     * Shared by the add and edit paths. The edit path adds the line extra afterwards. The extra
     * named defaultTaxRateCode carries the whole TaxRate object, and it is omitted while the rate
     * query has not returned.
     */
    private Intent getLineEditionIntent() {
        Intent intent = new Intent(getActivity(), LineEditionActivity.class);
        intent.putExtra("debtorLanguage", mInvoice.getLanguage());
        intent.putExtra("currency", mInvoice.getCurrency());

        intent.putExtra("showReference", mInvoice.isShowProductReference());
        intent.putExtra("showUnit", mInvoice.isShowUnit());
        if (taxRate != null) intent.putExtra("defaultTaxRateCode", taxRate);

        return intent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A default invoice is built before any load starts, so mInvoice is never null when
        // updateUI runs, even if the stored record is missing.
        if (getArguments() != null) {
            int documentType = getArguments().getInt("documentType");
            documentId = getArguments().getLong("documentId", 0);
            actionType = getArguments().getInt("actionType", 0);
            setDefaultConfiguration(documentType);

        } else {
            setDefaultConfiguration(DocumentType.INVOICE);
        }
        // Runs asynchronously. A line editor opened before this callback fires gets no default
        // rate.
        new AsyncDBTaxRate((AsyncGetTaxRateListener) taxRate -> {
            DocumentEditorFragment.this.taxRate = taxRate;
        }).execute();
        // Shows or hides the separator, the irpf row and the surcharge row, depending on whether
        // the tax rate table holds a rate that the query reports as Spanish.
        new AsyncDBTaxRate((AsyncDBContainsSpanishTaxRateListener) containsSpanishTaxRate -> {
            if (containsSpanishTaxRate) {
                downPayment.showSeparator();
                irpfLayout.setVisibility(View.VISIBLE);
                surchargeEquivalentLayout.setVisibility(View.VISIBLE);
            } else {
                downPayment.hideSeparator();
                irpfLayout.setVisibility(View.GONE);
                surchargeEquivalentLayout.setVisibility(View.GONE);
            }
        }).execute();
        // load document in edition/duplication/transformation
        if (documentId != 0) {
            // The record is loaded asynchronously. Everything that depends on it, including
            // updateUI, runs in this callback, after the default invoice built above.
            new AsyncDBInvoice(documentId, (AsyncDBGetInvoiceListener) invoice -> {
                // A missing record leaves the default invoice in place and still renders the form.
                if (invoice == null) {
                    updateUI();
                    return;
                }
                DocumentEditorFragment.this.mInvoice = invoice;
                if (DocumentEditorFragment.this.mInvoice != null) {
                    FirebaseEvent.getInstance().setDocumentServerId(DocumentEditorFragment.this.mInvoice.getInvoiceId());
                }
                FirebaseEvent.beginInvoiceEdition(FirebaseEvent.getInstance().getDocumentServerId());
                // The error flags come from the stored record before any cloning, so a duplicate
                // shows the same warnings as its source.
                isDebtorMissingError = invoice.isDebtorMissingErrorForInvoice();
                isNoLineError = invoice.isNoLineError();

                // duplication/transformation
                if (actionType != DocumentEditorActivity.ACTION_EDITION) {
                    // clone invoice and lines
                    DocumentEditorFragment.this.mInvoice = DocumentEditorFragment.this.mInvoice.cloneInvoice();
                    // transformation
                    if (actionType == DocumentEditorActivity.ACTION_CREDIT_NOTE) {
                        // Conversion to a credit note keeps the cloned payment term. updateUI
                        // later hides the due date for credit notes.
                        DocumentEditorFragment.this.mInvoice.setDocumentType(DocumentType.CREDIT_NOTE);
                    } else if (actionType == DocumentEditorActivity.ACTION_INVOICE) {
                        DocumentEditorFragment.this.mInvoice.setDocumentType(DocumentType.INVOICE);
                        // Conversion to an invoice takes the payment term from the invoice
                        // preferences and links the new invoice to the source id. documentId
                        // itself keeps the source id for the rest of the session.
                        PaymentTerm paymentTerm = UserData.getInvoicePreferences().getPaymentTerm();
                        DocumentEditorFragment.this.mInvoice.setPaymentTerm(paymentTerm);
                        DocumentEditorFragment.this.mInvoice.setLinkedInvoiceId(documentId);
                    }
                }
                // Lets the host retitle its action bar for the final document type, which may
                // differ from the one passed in the arguments.
                if (onDocumentChangeListener != null) {
                    onDocumentChangeListener.updateActionBar(mInvoice.getDocumentType());
                }
                // Only the first tax reduction and the first extra tax are bound to the irpf and
                // surcharge controls; any others are still listed in the totals.
                if (DocumentEditorFragment.this.mInvoice.getTaxReductions().size() > 0) {
                    DocumentEditorFragment.this.irpf = DocumentEditorFragment.this.mInvoice.getTaxReductions().get(0);
                }
                if (DocumentEditorFragment.this.mInvoice.getExtraTaxes().size() > 0) {
                    DocumentEditorFragment.this.surchargeEquivalent = DocumentEditorFragment.this.mInvoice.getExtraTaxes().get(0);
                }
                // Runs before updateUI, because addLineView inserts each row at displayOrder - 1
                // and needs consistent orders.
                DocumentEditorFragment.this.mInvoice.updateDisplayOrderOfLines();
                updateUI();
            }).execute();
        } else {
            //initialize invoice
            updateUI();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnDocumentChangeListener; any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof OnDocumentChangeListener) {
            this.onDocumentChangeListener = (OnDocumentChangeListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnDocumentChangeListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears whatever menu the activity inflated and leaves only the empty menu resource.
        menu.clear();
        inflater.inflate(R.menu.menu_empty, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Reports action_done as handled without doing anything here; every other item falls
        // through to other handlers.
        return id == R.id.action_done;
    }

    /**
     * New documents start dated now, in the user's currency and language, with units and
     * VAT-included amounts hidden. The product reference is shown unless the invoice preferences
     * always hide it. Quotations take their payment term from the quotation preferences; every
     * other type uses the invoice preferences.
     */
    private void setDefaultConfiguration(int documentType) {
        /*
        Default settings
         */
        this.mInvoice = new Invoice();
        this.mInvoice.setDate(Calendar.getInstance());
        this.mInvoice.setDocumentType(documentType);
        PaymentTerm paymentTerm = UserData.getInvoicePreferences().getPaymentTerm();
        if (this.mInvoice.isQuotation()) {
            paymentTerm = UserData.getQuotationPreferences().getPaymentTerm();
        }
        this.mInvoice.setPaymentTerm(paymentTerm);
        this.mInvoice.setCurrency(UserData.getCurrency());
        this.mInvoice.setLanguage(LocaleManager.getLanguage());
        this.mInvoice.setShowProductReference(!UserData.getInvoicePreferences().isAlwaysHideProductReference());
        this.mInvoice.setShowUnit(false);
        this.mInvoice.setShowAmountsVatIncluded(false);
    }

    public void saveDocument() {
        // Guards against a null invoice so the save can still proceed.
        if (mInvoice == null) {
            mInvoice = new Invoice();
        }
        FirebaseEvent.saveInvoiceEditionChanges(FirebaseEvent.getInstance().getDocumentServerId());

        mInvoice.setUpdatedAt(Calendar.getInstance());
        // The condition holds for every status except DRAFT, NONE included. A document in any
        // other state gets a draft history entry and becomes a draft, while an existing draft is
        // saved without a new entry.
        if (mInvoice.getStatus() == StatusType.NONE ||
                mInvoice.getStatus() != StatusType.DRAFT) {
            mInvoice.addDraftHistoric();
            mInvoice.setStatus(StatusType.DRAFT);
        }

        // refresh debtor to save it with invoice, if not it could change in debtor table and not in invoice table
        if (mInvoice.getDebtor() != null) {
            // The debtor's identity, names, address, country, reference and VAT number are copied
            // field by field into the invoice's own debtor columns.
            mInvoice.setDebtorServerId(mInvoice.getDebtor().getDebtorId());
            mInvoice.setDebtorName(mInvoice.getDebtor().getName());
            mInvoice.setDebtorName2(mInvoice.getDebtor().getName2());
            mInvoice.setDebtorAddressLine1(mInvoice.getDebtor().getAddressLine1());
            mInvoice.setDebtorAddressLine2(mInvoice.getDebtor().getAddressLine2());
            mInvoice.setDebtorPostCode(mInvoice.getDebtor().getPostCode());
            mInvoice.setDebtorCity(mInvoice.getDebtor().getCity());
            mInvoice.setDebtorCountryCode(mInvoice.getDebtor().getCountryCode());
            mInvoice.setDebtorReference(mInvoice.getDebtor().getReference());
            mInvoice.setDebtorVatNumber(mInvoice.getDebtor().getVatNumber());
        }

        // Every save marks the record as not valid and as one that must be sent, whatever its
        // earlier flags were.
        mInvoice.setValid(false);
        mInvoice.setMustBeSent(true);
        // quit arrow
        mInvoice.setLoading(false);

        // With errors, AsyncDBError runs first for this invoice id. updateInvoiceInDB is called
        // from the callback of the chained invoice load, so the write comes after both tasks.
        if (mInvoice.hasErrors()) {
            // delete errors
            new AsyncDBError(mInvoice.getId(), () -> new AsyncDBInvoice(mInvoice.getId(), (AsyncDBGetInvoiceListener) invoice -> {
                updateInvoiceInDB();
            }).execute()).execute();
        } else {
            updateInvoiceInDB();
        }
    }

    private void updateInvoiceInDB() {
        // The returned invoice replaces mInvoice, so the id put in the result intent is the one
        // from the database write.
        new AsyncDBInvoice(mInvoice, invoice -> {
            mInvoice = invoice;
            if (actionType == DocumentEditorActivity.ACTION_CREDIT_NOTE) {
                // For a credit note, AsyncDBReconciliation receives the saved note and documentId,
                // which still holds the source document id, and the activity only finishes after
                // that task calls back.
                new AsyncDBReconciliation(mInvoice, documentId, () -> {
                    // The async callbacks can arrive after the fragment is detached, so the result
                    // is set only while an activity is still attached.
                    if (getActivity() != null) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("id", mInvoice.getId());
                        getActivity().setResult(Activity.RESULT_OK, returnIntent);
                        getActivity().finish();
                    }
                }).execute();
            } else {
                if (getActivity() != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("id", mInvoice.getId());
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                }
            }
        }).execute();
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                    USER INTERFACE                                         **
     **                                                                                           **
     ***********************************************************************************************/

    private void updateUI() {
        // A fresh row list, filled below by addLinesView.
        lineViews = new ArrayList<>();
        // debtor warning
        if (isDebtorMissingError) {
            debtorWarningImage.setVisibility(View.VISIBLE);
        } else {
            debtorWarningImage.setVisibility(View.GONE);
        }
        // update date fields
        updateDate();
        // Credit notes show no due date at all. Quotations keep the field but relabel it as a
        // validity date.
        if (mInvoice.isCreditNote()) {
            dueDateLabel.setVisibility(View.GONE);
            dueDateSelectionButton.setVisibility(View.GONE);
        } else {
            if (mInvoice.isQuotation()) {
                dueDateLabel.setText(R.string.quotation_valid_title);
            }
            updateDueDate();
        }
        // update data
        Collections.sort(mInvoice.getLineList());
        mInvoice.calculateTotals();
        // invoice lines
        if (isNoLineError) {
            noLinesLayout.setVisibility(View.VISIBLE);
        } else {
            noLinesLayout.setVisibility(View.GONE);
        }
        // Builds one row per non-deleted line; each addition also rebuilds the totals.
        addLinesView(mInvoice.getLineList());
        // update bottom summary
        updateAmounts();
        updateGlobalDiscount();
        updateDownPayment();
        updateIRPF();
        updateSurchargeEquivalent();

        // A stored debtor id reloads the full debtor. changeDebtor then clears the debtor warning
        // set just above, and when the debtor is found it may reset the payment term and the
        // default tax rate. Without an id, only the saved debtor name is shown.
        if (mInvoice.getDebtorId() != 0) {
            changeDebtor(mInvoice.getDebtorId());
        } else if (mInvoice.getDebtorName() != null) {
            debtorSelectionButton.setText(mInvoice.getDebtorName());
            debtorSelectionButton.setTextColor(getResources().getColor(R.color.gray));
        }
        // Tells the host which language the document uses once the form is filled.
        if (onDocumentChangeListener != null) {
            onDocumentChangeListener.onLanguageChanged(mInvoice.getLanguage());
        }
    }

    /**
     * Returns null until the tax rate query has answered, and a debtor's rate after changeDebtor
     * has found one.
     */
    public TaxRate getTaxRate() {
        return taxRate;
    }

    public String getLanguage() {
        return mInvoice.getLanguage();
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                    DEBTOR CONFIGURATION                                   **
     **                                                                                           **
     ***********************************************************************************************/

    private void showDebtorList() {
        FirebaseEvent.selectADebtorForInvoice(FirebaseEvent.getInstance().getDocumentServerId());

        // Opens the search in pick mode for debtors. The choice returns to the activity under
        // REQUEST_SEARCH.
        Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
        searchIntent.putExtra("is_debtor_data", true);
        searchIntent.putExtra("selection_mode", SelectionMode.PICK_SELECTION);
        requireActivity().startActivityForResult(searchIntent, BaseActivity.REQUEST_SEARCH);
    }

    public void changeDebtor(long idDebtor) {
        // The warning is cleared before the lookup finishes. It stays cleared even if no debtor is
        // found, in which case nothing else changes.
        isDebtorMissingError = false;
        debtorWarningImage.setVisibility(View.GONE);

        new AsyncDBDebtor(idDebtor, debtor -> {
            if (debtor != null) {
                mInvoice.setDebtor(debtor);
                // Rebinds every row once the new debtor is set on the invoice.
                updateLines();

                // The debtor's rate replaces the default only when it has one, and it affects
                // lines opened in the editor afterwards.
                if (debtor.getTaxRate() != null) {
                    taxRate = debtor.getTaxRate();
                }

                // Only invoices take the debtor's payment term. Quotations and credit notes keep
                // their own, so their due date is not recomputed here.
                if (mInvoice.isInvoice() && debtor.getPaymentTerm() != null) {
                    mInvoice.setPaymentTerm(debtor.getPaymentTerm());
                    updateDueDate();
                }
                debtorSelectionButton.setText(debtor.getName());
                debtorSelectionButton.setTextColor(getResources().getColor(R.color.gray));
            }
        }).execute();
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                    DATE CONFIGURATION                                     **
     **                                                                                           **
     ***********************************************************************************************/

    private void showDatePickerDialog() {
        // Calendar months are zero based, and DatePickerDialog uses the same convention, so the
        // values pass through unchanged.
        int year = mInvoice.getDate().get(Calendar.YEAR);
        int month = mInvoice.getDate().get(Calendar.MONTH);
        int day = mInvoice.getDate().get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // The negative button only dismisses the dialog; the date stays as it was.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialogInterface, i) -> {
        });
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Sets the invoice's Calendar in place, keeping its time of day, and the due date is then
        // recomputed from the new date.
        mInvoice.getDate().set(year, month, dayOfMonth);
        updateDate();
        updateDueDate();
    }

    private void updateDate() {
        dateSelectionButton.setText(mInvoice.formattedDate());
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                    DUE DATE CONFIGURATION                                 **
     **                                                                                           **
     ***********************************************************************************************/

    private void showDueDateDialog() {
        // The chosen term returns through onPaymentTermChange, because this fragment is registered
        // as the dialog's listener.
        DialogPaymentTermFragment dialogPaymentTermFragment = new DialogPaymentTermFragment(mInvoice.getDocumentType(), mInvoice.getPaymentTerm());
        dialogPaymentTermFragment.setListener(this);
        dialogPaymentTermFragment.show(requireActivity().getSupportFragmentManager(), "DialogPaymentTermFragment");
    }

    private void updateDueDate() {
        // Credit notes keep no due date, so the model and the button are left alone.
        if (!mInvoice.isCreditNote()) {
            mInvoice.updateDueDate();
            dueDateSelectionButton.setText(mInvoice.formattedDueDate());
        }
    }

    @Override
    public void onPaymentTermChange(PaymentTerm paymentTerm) {
        mInvoice.setPaymentTerm(paymentTerm);
        updateDueDate();
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                      LINES CONFIGURATION                                  **
     **                                                                                           **
     ***********************************************************************************************/

    public void addLine(Line line) {
        // Also used by the snackbar undo to put back a swiped line, so it clears the no-line error
        // and restores the line view as well.
        isNoLineError = false;
        noLinesLayout.setVisibility(View.GONE);
        mInvoice.addLine(line);

        // The model gets the line first. updateFormatter and the new row then see it, and
        // updateLines rebinds all rows.
        updateFormatter();
        addLineView(line);
        updateLines();

        // May show the one-time swipe tip built from the first row.
        startLineDeletionTips();
    }

    private void addLinesView(List<Line> lines) {
        for (Line line : lines) {
            addLineView(line);
        }
    }

    private void addLineView(Line line) {
        // Deleted lines stay in the invoice's list but get no row, so the row count can be lower
        // than the line count.
        if (!line.isDeleted()) {
            LineView lineView = new LineView(getActivity(),
                    line,
                    mInvoice.getCurrency(),
                    mInvoice.isShowProductReference(),
                    mInvoice.isShowUnit());
            lineView.setOnClickListener(this::lineClicked);
            addSwipeDismissTouchListener(lineView, line);

            // The row goes to index displayOrder - 1 in both the layout and lineViews. A line with
            // order 3 needs two rows already present; otherwise List.add throws
            // IndexOutOfBoundsException.
            linesLayout.addView(lineView, line.getDisplayOrder() - 1);
            lineViews.add(line.getDisplayOrder() - 1, lineView);

            // Hides the lines container when no row is left.
            showHideLines();
            updateAmounts();
        }
    }

    private void showHideLines() {
        if (lineViews.isEmpty()) {
            linesLayout.setVisibility(View.GONE);
        } else {
            linesLayout.setVisibility(View.VISIBLE);
        }
    }

    private void lineClicked(View view) {
        // The tag holds the Line last bound by addSwipeDismissTouchListener or updateLines.
        Line line = (Line) view.getTag();
        FirebaseEvent.getInstance().setLineServerId(line.getLineId());
        FirebaseEvent.editInvoiceLineClicked(FirebaseEvent.getInstance().getDocumentServerId(), FirebaseEvent.getInstance().getLineServerId());

        Intent intent = getLineEditionIntent();
        // The existing line goes to the editor, and the edited copy returns to the activity under
        // REQUEST_UPDATE_LINE.
        intent.putExtra("line", line);

        requireActivity().startActivityForResult(intent, BaseActivity.REQUEST_UPDATE_LINE);
    }

    public void updateLine(Line line) {
        // The model is replaced first so that updateFormatter and the row refresh read the edited
        // quantity and values.
        mInvoice.updateLine(line);
        updateFormatter();

        updateLineView(line);
        updateLines();
    }

    private void updateLineView(Line line) {
        int counter = line.getDisplayOrder() - 1;
        // Re-registering the touch listener makes a later swipe carry the edited Line as its token
        // instead of the old object.
        addSwipeDismissTouchListener(lineViews.get(counter), line);
        lineViews.get(counter).updateUILine();

        updateAmounts();
    }

    private void updateLines() {
        // i walks the invoice's list, while each row is found by the line's displayOrder - 1, so
        // both orders must agree.
        for (int i = 0, j = mInvoice.getLineList().size(); i < j; i++) {
            Line line = mInvoice.getLineList().get(i);
            if (!line.isDeleted()) {
                //get the description of the currently selected language
                if (line.getProduct() != null) {
                    // A product description in the document language replaces the line's text only
                    // when it is non-empty; otherwise the typed description stays.
                    LocalizedDescription ldesc = line.getProduct().getLocalizedDescription(mInvoice.getLanguage());
                    if (ldesc != null && !StringUtils.isEmpty(ldesc.getDescription())) {
                        line.setDescription(ldesc.getDescription());
                        mInvoice.getLineList().set(i, line);
                    }
                }

                int counter = line.getDisplayOrder() - 1;
                // Each row gets the line, the tag and the current reference, unit and currency
                // settings, so settings changes reach every row.
                lineViews.get(counter).updateLine(line);
                lineViews.get(counter).setTag(line);
                lineViews.get(counter).updateShowReference(mInvoice.isShowProductReference());
                lineViews.get(counter).updateShowUnit(mInvoice.isShowUnit());
                lineViews.get(counter).updateCurrency(mInvoice.getCurrency());
                lineViews.get(counter).updateUILine();
            }
        }
        updateAmounts();
    }

    public void removeLine(Line line) {
        // The row is removed first, with the index taken from the line's displayOrder, and the
        // line is then removed from the model.
        removeLineView(line);
        mInvoice.removeLine(line);

        updateFormatter();
        updateLines();
    }

    private void removeLineView(Line line) {
        int counter = line.getDisplayOrder() - 1;
        View view = lineViews.get(counter);
        linesLayout.removeView(view);
        // Removing by object shifts every later row down one index in lineViews.
        lineViews.remove(view);

        showHideLines();
    }

    private void updateFormatter() {
        // Starts at two decimals and only grows. If the quantities are formatted as 1.5 and 2.125
        // with a dot separator, the splits give fractions of 1 and 3 digits, so the minimum
        // becomes 3.
        int decimals = 2;
        for (int i = 0; i < mInvoice.getLineList().size(); i++) {
            // The locale separator is quoted because a dot would otherwise act as a regex wildcard
            // in split.
            String[] res = StringAmountUtils.formatQuantity(mInvoice.getLineList().get(i).getQuantity()).split(Pattern.quote(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator())));
            if (res.length > 1) {
                if (res[1].length() > decimals) {
                    decimals = res[1].length();
                }
            }
        }
        mFormatter.setMinimumFractionDigits(decimals);
    }

    /**
     * Also rebinds the line and the tag, which is why updateLineView calls it after an edit.
     */
    private void addSwipeDismissTouchListener(LineView lineView, Line line) {
        lineView.updateLine(line);
        lineView.setTag(line);
        lineView.setOnTouchListener(new SwipeDismissTouchListener(lineView, line, new SwipeDismissTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(Object token) {
                // Every row can be swiped away.
                return true;
            }

            @Override
            public void onDismiss(View view, Object token) {
                // The swiped line is kept so the snackbar's cancel action can pass the same object
                // back to addLine. Each later swipe overwrites it.
                lineDeleted = (Line) token;
                // The line id is set only for this deletion event and cleared right after.
                FirebaseEvent.getInstance().setLineServerId(lineDeleted.getLineId());
                FirebaseEvent.deleteLineFromInvoice(FirebaseEvent.getInstance().getDocumentServerId(), FirebaseEvent.getInstance().getLineServerId());
                FirebaseEvent.getInstance().setLineServerId(null);

                removeLine(lineDeleted);
                // The cancel action re-adds the line through addLine, which rebuilds its row and
                // the totals.
                Snackbar snackBar = Snackbar.make(rootView, getString(R.string.line_deleted), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.cancel), view1 -> addLine(lineDeleted))
                        .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                snackBar.getView().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.very_light_gray));
                TextView textView = snackBar.getView().findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
                snackBar.show();
            }
        }));
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                 TOTAL AMOUNTS CONFIGURATION                               **
     **                                                                                           **
     ***********************************************************************************************/

    private void updateAmounts() {
        // The totals rows are rebuilt from scratch each time, in this order: global discount, net,
        // one row per tax rate, extra taxes, tax reductions, down payment. The top total is
        // updated last.
        taxLayout.removeAllViews();

        // The discount row appears only for a non-zero rate that also passes
        // GlobalDiscountValidation.
        if (mInvoice.getDiscountRate() != 0 && new GlobalDiscountValidation(mInvoice.getDiscountRate()).validate()) {
            GlobalDiscountAmountView discountView = new GlobalDiscountAmountView(getActivity());
            discountView.updateGlobalDiscount(mInvoice.formattedDiscountRate(), mInvoice.formattedDiscountAmount());
            taxLayout.addView(discountView);
        }
        NetAmountView netAmountView = new NetAmountView(getActivity(), mInvoice.getTotalSubNetAmount(), mInvoice.getCurrency());
        taxLayout.addView(netAmountView);

        int taxRateSize = mInvoice.getTaxRates().size();
        // Subtotals are shown when the invoice has more than one rate. The count includes rates
        // that get no row, so two rates where one has code BEVATNONE still show a subtotal on the
        // single visible row.
        boolean showSubTotal = taxRateSize > 1;
        for (int i = 0; i < taxRateSize; i++) {
            TaxRate taxRate = mInvoice.getTaxRates().get(i);

            if (!taxRate.getCode().equals("BEVATNONE")) {
                TaxAmountView taxView = new TaxAmountView(getActivity(), taxRate, mInvoice.getCurrency(), showSubTotal);
                taxLayout.addView(taxView);
            }
        }

        for (ExtraTax extraTax : mInvoice.getExtraTaxes()) {
            ExtraTaxAmountView extraTaxView = new ExtraTaxAmountView(getActivity(), extraTax, mInvoice.getCurrency());
            taxLayout.addView(extraTaxView);
        }

        for (TaxReduction taxReduction : mInvoice.getTaxReductions()) {
            TaxReductionAmountView taxView = new TaxReductionAmountView(getActivity(), taxReduction, mInvoice.getCurrency());
            taxLayout.addView(taxView);
        }

        // The down payment row, with the remaining balance, appears only for a non-zero amount
        // that passes DownPaymentValidation.
        if (mInvoice.getDownPayment() != 0 && new DownPaymentValidation(mInvoice.getDownPayment()).validate()) {
            DownPaymentAmountView downPaymentView = new DownPaymentAmountView(getActivity());
            downPaymentView.updateDownPayment(
                    mInvoice.formattedDownPayment(),
                    mInvoice.formattedBalance(false),
                    mInvoice.getCurrency());
            taxLayout.addView(downPaymentView);
        }

        totalAmountTop.updateTotalAmount(mInvoice.formatTotalAmount(false), mInvoice.getCurrency());
        // Each rebuild also re-checks the invoice and updates the host's menu buttons.
        validate();
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                 DOCUMENT SETTINGS                                        **
     **                                                                                           **
     ***********************************************************************************************/

    public void updateDocumentSettings(String language, Currency currency, boolean showReference, boolean showUnit, boolean showAmountsVatIncluded) {
        // The settings are applied before the totals are recomputed. The rows, down payment
        // currency and summary are then refreshed, in that order.
        mInvoice.setLanguage(language);
        mInvoice.setCurrency(currency);
        mInvoice.setShowProductReference(showReference);
        mInvoice.setShowUnit(showUnit);
        mInvoice.setShowAmountsVatIncluded(showAmountsVatIncluded);

        mInvoice.calculateTotals();
        updateLines();
        updateDownPayment();
        updateAmounts();
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                 LINE DELETION TIPS                                        **
     **                                                                                           **
     ***********************************************************************************************/

    private void startLineDeletionTips() {
        try {
            // Shown only for documents without an invoice id, and only once per user. The flag is
            // stored before the tip is scheduled, so a failed capture does not retry.
            if (mInvoice.getInvoiceId() == null && !UserData.isLineDeletionShowed()) {
                UserData.setLineDeletionShowed(true);
                Handler handler = new Handler(Looper.getMainLooper());
                // Runs 500 ms later on the main looper. Exceptions thrown inside this runnable are
                // not caught by the surrounding try, because it executes after the method has
                // returned.
                handler.postDelayed(() -> requireActivity().runOnUiThread(() -> {
                    Bitmap capture = ImageUtils.takeScreenshot(requireActivity().getWindow().getDecorView());
                    int[] location = new int[2];
                    // Both the position and the height come from the first row, so at least one
                    // row must exist when the runnable fires.
                    lineViews.get(0).getLocationInWindow(location);

                    // The arrow is 16 pixels shorter than the row and drawn 8 pixels below the
                    // row's top, leaving an equal inset above and below.
                    int height = lineViews.get(0).getHeight() - 16;
                    Bitmap arrow = CanvasUtils.drawArrow(capture.getWidth(), height);

                    // A copy of the screenshot with the arrow drawn over it is what gets saved and
                    // passed to the tip screen.
                    Bitmap result = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), capture.getConfig());

                    Canvas canvas = new Canvas(result);
                    canvas.drawBitmap(capture, new Matrix(), null);
                    canvas.drawBitmap(arrow, 0, location[1] + 8, null);

                    String name = "line_screen" + StringUtils.formatDateToFilename(Calendar.getInstance());
                    String path = FileHelper.saveBitmapToInternalStorage(getActivity(), result, name);
                    // No screenshot was written, so the tip is not shown.
                    if (path == null) return;

                    Intent intent = new Intent(getActivity(), LineDeletionTipsActivity.class);
                    intent.putExtra("screenshot", path);
                    startActivity(intent);

                }), 500);
            }
        } catch (Exception exception) {
            Logger.save(TAG, "startLineDeletionTips", exception.getMessage());
        }
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                 GLOBAL DISCOUNT CONFIGURATION                             **
     **                                                                                           **
     ***********************************************************************************************/

    private void initGlobalDiscount(View rootView) {
        // A discount entered in the view goes straight into the invoice and rebuilds the totals.
        globalDiscount = rootView.findViewById(R.id.globalDiscount);
        globalDiscount.setOnGlobalDiscountChangeListener(d -> {
            mInvoice.addGlobalDiscount(d);
            updateAmounts();
        });
    }

    private void updateGlobalDiscount() {
        // Pushes the invoice's discount rate into the view when the form is filled.
        globalDiscount.setGlobalDiscount(mInvoice.getDiscountRate());
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                 DOWN PAYMENT CONFIGURATION                                **
     **                                                                                           **
     ***********************************************************************************************/

    private void initDownPayment(View rootView) {
        // A down payment entered in the view goes straight into the invoice and rebuilds the
        // totals.
        downPayment = rootView.findViewById(R.id.downPayment);
        downPayment.setOnDownPaymentChangeListener(d -> {
            mInvoice.addDownPayment(d);
            updateAmounts();
        });
    }

    private void updateDownPayment() {
        // The currency is pushed along with the amount, so updateDocumentSettings calls this after
        // a currency change.
        downPayment.setDownPayment(mInvoice.getDownPayment());
        downPayment.setCurrency(mInvoice.getCurrency());
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                 IRPF CONFIGURATION                                        **
     **                                                                                           **
     ***********************************************************************************************/

    private void showTaxReductionDialog() {
        // The chosen reduction t arrives in the callback. The current irpf is always removed from
        // the invoice first, and the result is then added back.
        if (getActivity() != null) {
            DialogTaxReductionListFragment dialog = new DialogTaxReductionListFragment(t -> {
                mInvoice.removeTaxReduction(irpf);
                // A null choice clears the reduction. One with a non-zero documentId is handed to
                // AsyncDBTaxReduction before the field is reset.
                if (t == null) {
                    if (irpf != null && irpf.getDocumentId() != 0) {
                        new AsyncDBTaxReduction(irpf, aLong -> {
                        }).execute();
                    }
                    irpf = null;
                } else {
                    if (irpf != null) {
                        // A reduction not yet tied to a stored document is swapped for the chosen
                        // one. A stored one keeps its identity and takes the new code and value.
                        if (irpf.getDocumentId() == 0) {
                            irpf = t;
                        } else {
                            irpf.setCode(t.getCode());
                            irpf.setValue(t.getValue());
                        }
                    } else {
                        irpf = t;
                    }
                }
                // The current irpf is added back to the invoice, then the row detail and the
                // totals are refreshed.
                mInvoice.addTaxReduction(irpf);
                updateIRPF();
                updateAmounts();
            });
            dialog.show(getActivity().getFragmentManager(), "dialogTaxReductionListFragment");
        }
    }

    private void updateIRPF() {
        if (irpf == null) {
            irpfLayout.setDetail(null);
        } else {
            // The row detail is the text that ResourcesUtils resolves for the reduction's code;
            // with no reduction the detail is cleared.
            irpfLayout.setDetail(ResourcesUtils.getString(getContext(), irpf.getCode()));
        }
    }

    /***********************************************************************************************
     **                                                                                           **
     **                                 SURCHARGE EQUIVALENT CONFIGURATION                        **
     **                                                                                           **
     ***********************************************************************************************/

    private void updateSurchargeEquivalent() {
        // The switch is checked exactly when a surcharge is bound.
        surchargeEquivalentLayout.setSwitchChecked(surchargeEquivalent != null);
    }

    /***********************************************************************************************
     **                                                                                           **
     **                               MENU BAR BUTTONS VALIDATION                                 **
     **                                                                                           **
     ***********************************************************************************************/

    @Override
    public void validate() {
        // Hosts that do not implement MenuBarButtonsActionable get no button updates.
        if (getActivity() instanceof MenuBarButtonsActionable) {
            if (isValid()) {
                ((MenuBarButtonsActionable) getActivity()).enableMenuBarButtons(this);
            } else {
                ((MenuBarButtonsActionable) getActivity()).disableMenuBarButtons(this);
            }
        }
    }

    @Override
    public boolean isValid() {
        // Delegates the whole check to InvoiceValidation on the current invoice.
        return new InvoiceValidation(mInvoice).validate();
    }

}

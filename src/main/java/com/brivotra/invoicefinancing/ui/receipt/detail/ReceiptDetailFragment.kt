/*
 * Renders one receipt's category, price, supplier, date, refundable status, note and up to two
 * attachment thumbnails. The receipt travels in the fragment arguments, so a recreated instance
 * reads the same data. onCreateView binds the views, fills them, and loads thumbnails through an
 * ImageLoader while collecting them in the images list. Tapping a thumbnail opens
 * PreviewImageActivity with that list and the tapped index, and onDestroy clears the loader's
 * cache.
 */
package com.brivotra.invoicefinancing.ui.receipt.detail

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.KBConnexionV1Request
import com.brivotra.invoicefinancing.imageLoader.core.ImageLoader
import com.brivotra.invoicefinancing.imageLoader.model.ImageModel
import com.brivotra.invoicefinancing.model.business.ExpenseCategory
import com.brivotra.invoicefinancing.model.business.Receipt
import com.brivotra.invoicefinancing.ui.previewImage.PreviewImageActivity
import com.brivotra.invoicefinancing.ui.view.ProgressImageLoaderSquareView

import java.io.Serializable

/**
 * View receipt fragment
 */

class ReceiptDetailFragment() : Fragment(), View.OnClickListener {

    /**
     * Stores the receipt as a Serializable argument. The no-arg primary constructor is the one the
     * fragment manager uses when it recreates the fragment.
     */
    constructor(receipt: Receipt) : this() {
        arguments = Bundle().apply { putSerializable(ARG_RECEIPT, receipt) }
    }

    // Read from the arguments, so the copy the fragment manager recreates has it too.
    val receipt: Receipt by lazy { requireArguments().getSerializable(ARG_RECEIPT) as Receipt }

    companion object {
        private const val ARG_RECEIPT = "receipt"

        /**
         * These match indices in images: the main thumbnail is added first and the annex second.
         * onClick sends one of them as selectedPreviewPosition.
         */
        private const val IMAGE = 0
        private const val ANNEX = 1
    }

    /**
     * Filled by updatePhotos in attachment order, then passed whole to the preview screen.
     */
    private val images = ArrayList<ImageModel>()
    private lateinit var linearLayoutImages: LinearLayout
    private lateinit var categoryPriceLayout: LinearLayout
    private lateinit var receiptPrice: TextView
    private lateinit var categoryButton: Button
    private lateinit var receiptDateText: TextView
    private lateinit var receiptSupplier: TextView
    private lateinit var receiptNote: TextView
    private lateinit var receiptRefundable: TextView
    private lateinit var imgAnnex: ProgressImageLoaderSquareView
    private lateinit var imgImage: ProgressImageLoaderSquareView
    private lateinit var imageLoader: ImageLoader

    override fun onDestroy() {
        // imageLoader is only assigned in onCreateView, so this relies on the view having been
        // created.
        imageLoader.clearCache()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_receipt_detail, container, false).apply {
            categoryPriceLayout = findViewById(R.id.categoryPriceLayout)
            val linearLayoutSupplierDate = findViewById<LinearLayout>(R.id.linear_layout_supplier_date)
            linearLayoutImages = findViewById(R.id.linear_layout_images)
            categoryButton = findViewById(R.id.categoryButton)
            receiptPrice = findViewById(R.id.receiptPrice)
            receiptSupplier = findViewById(R.id.receiptSupplier)
            receiptDateText = findViewById(R.id.receiptDateText)
            receiptRefundable = findViewById(R.id.receiptRefundable)
            receiptNote = findViewById(R.id.receiptNote)
            imgImage = findViewById(R.id.imgImage)
            imgAnnex = findViewById(R.id.imgAnnex)
            // Both thumbnails share this fragment's onClick, which tells them apart by view id.
            imgAnnex.setOnClickListener(this@ReceiptDetailFragment)
            imgImage.setOnClickListener(this@ReceiptDetailFragment)

            //if the receipt is scanned and is not ok -> no details to show
            if (receipt.isScan && !receipt.isStatusOk) {
                receiptPrice.visibility = View.GONE
                linearLayoutSupplierDate.visibility = View.GONE
            } else {
                //update information
                receiptPrice.visibility = View.VISIBLE
                linearLayoutSupplierDate.visibility = View.VISIBLE
                updateSupplier()
                updateDate()
                updatePrice()
            }
        }

        //init imageLoader for images
        initImageLoader()

        updateCategoryView()
        updateRefundable()
        updateNote()
        updatePhotos()
        return view
    }

    /**
     * Initialize the imageLoader
     */
    private fun initImageLoader() {
        imageLoader = ImageLoader.getInstance(activity, true)
        //request to dl
        imageLoader.setConnexionRequest(KBConnexionV1Request())
    }

    /**
     * display the category view
     */
    private fun updateCategoryView() {
        val expenseCategory: ExpenseCategory? = receipt.expenseCategory
        if (expenseCategory != null) {
            // The tint comes from the category's background colour; with no category, the else
            // branch tints the layout gray.
            categoryPriceLayout.backgroundTintList =ColorStateList.valueOf(receipt.expenseCategory.getBackgroundColor().getColorRes())
            //category name
            if (expenseCategory.mainLocalizedDescription != null) {
                categoryButton.text = expenseCategory.mainLocalizedDescription.description
            }
            //category icon
            categoryButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                expenseCategory.getThumbnail(context).iconRes,
                0,
                0
            )
        } else {
            // In both branches the icon goes in the top drawable slot, above the button text.
            categoryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.others, 0, 0)
            categoryPriceLayout.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
            categoryButton.setText(R.string.other)
        }
    }

    /**
     * Display the price of the receipt
     */
    private fun updatePrice() {
        receiptPrice.text = receipt.priceWithCurrency
    }

    /**
     * Display the supplier of the receipt
     */
    private fun updateSupplier() {
        receiptSupplier.text = receipt.supplier
    }

    /**
     * Display the Date of the receipt
     */
    private fun updateDate() {
        receiptDateText.text = receipt.getDateFormatted()
    }

    /**
     * Display the Refundable status of the receipt
     */
    private fun updateRefundable() {
        receiptRefundable.setText(receipt.refundableFormatted)
    }

    /**
     * Display the Note of the receipt
     */
    private fun updateNote() {
        // A null note and an empty note both hide the view.
        if (receipt.note.isNullOrEmpty()) {
            receiptNote.visibility = View.GONE
        } else {
            receiptNote.visibility = View.VISIBLE
            receiptNote.text = receipt.note
        }
    }

    /**
     * Display the photos if the receipt contains at least one attachment
     */
    private fun updatePhotos() {
        // The attachment list must be non-null, as must the fileName and file of each attachment
        // shown; a null here throws NullPointerException.
        val attachmentList = receipt.attachmentList!!
        val showPhotos = attachmentList.isNotEmpty()
        if (showPhotos) {
            //load attachment
            receipt.attachmentList[0].apply {
                images.add(ImageModel(fileName!!, file!!))
                imageLoader.displaysThumbnailImage(images[0], imgImage)
            }
            // The annex is filled only when there are exactly two attachments. With one, or with
            // three or more, the annex is hidden and only the first is shown. For example, three
            // attachments leave images holding one entry.
            if (receipt.attachmentList.size == 2) {
                //we have 2 attachments
                receipt.attachmentList[1].apply {
                    images.add(ImageModel(fileName!!, file!!))
                    imageLoader.displaysThumbnailImage(images[1], imgAnnex)
                }
            } else {
                imgAnnex.visibility = View.GONE
            }
        } else {
            // With no attachments, the whole image row is hidden.
            linearLayoutImages.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // Any view other than imgAnnex, which here means imgImage, opens the preview at index 0.
        val position = when (v.id) {
            R.id.imgAnnex -> ANNEX
            else -> IMAGE
        }
        //details
        Intent(activity, PreviewImageActivity::class.java).apply {
            // The whole list goes as one Serializable extra, alongside the tapped index.
            putExtra("previewList", images as Serializable)
            putExtra("selectedPreviewPosition", position)
            startActivity(this)
        }
    }
}

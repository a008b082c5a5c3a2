/*
 * Renders one Purchase, given to the constructor, as a detail screen. onCreateView inflates the
 * layout and binds every view into the lateinit fields. It then fills, in order, the total and
 * status, the creditor and dates, the child and parent expense categories, and an attachment
 * pager. Each fill step reads only the held purchase and the bound views, so binding has to come
 * first.
 */
package com.brivotra.invoicefinancing.ui.purchase.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.imageLoader.ImageLoaderPagerAdapter
import com.brivotra.invoicefinancing.imageLoader.model.ImageModel
import com.brivotra.invoicefinancing.model.business.Purchase
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment
import com.brivotra.invoicefinancing.util.DimenUtils
import com.brivotra.invoicefinancing.util.StringUtils
import kotlin.math.abs

class PurchaseDetailFragment(private val purchase: Purchase) : BaseFragment() {

    private lateinit var viewPager: ViewPager
    private lateinit var purchaseStatus: TextView
    private lateinit var purchaseTotal: TextView
    private lateinit var purchaseTotalLabel: TextView
    private lateinit var purchaseCreditor: TextView
    private lateinit var purchaseDate: TextView
    private lateinit var purchaseDueDate: TextView
    private lateinit var purchaseChildCategoryTitle: TextView
    private lateinit var purchaseParentCategoryTitle: TextView
    private lateinit var purchaseChildCategoryIcon: ImageView
    private lateinit var purchaseParentCategoryIcon: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_purchase_detail, container, false)
        // Must run before the init calls below: they write to the lateinit views, which throw
        // UninitializedPropertyAccessException if still unbound.
        initViews(rootView)
        initTotal()
        initDetails()
        initCategories()
        initAttachments()

        return rootView
    }

    private fun initViews(rootView: View) {
        purchaseTotal = rootView.findViewById(R.id.purchaseTotal)
        purchaseStatus = rootView.findViewById(R.id.purchaseStatus)
        purchaseTotalLabel = rootView.findViewById(R.id.purchaseTotalLabel)
        purchaseCreditor = rootView.findViewById(R.id.purchaseCreditor)
        purchaseDate = rootView.findViewById(R.id.purchaseDate)
        purchaseDueDate = rootView.findViewById(R.id.purchaseDueDate)
        purchaseChildCategoryTitle = rootView.findViewById(R.id.purchaseChildCategoryTitle)
        purchaseParentCategoryTitle = rootView.findViewById(R.id.purchaseParentCategoryTitle)
        purchaseChildCategoryIcon = rootView.findViewById(R.id.purchaseChildCategoryIcon)
        purchaseParentCategoryIcon = rootView.findViewById(R.id.purchaseParentCategoryIcon)
        viewPager = rootView.findViewById(R.id.pager_purchase)
    }

    private fun initTotal() {
        // Status derives three things from the purchase's status, document type, due and payment
        // dates: the label under the total, the upper-case status name and the badge background.
        val status = Status(purchase.status, purchase.documentType, purchase.dueDate, purchase.paymentDate, resources)
        // The shown sign comes from isCreditNote, not from the stored amount. A stored -250 or 250
        // shows as 250 for an ordinary purchase and as -250 for a credit note.
        var totalAmount = abs(purchase.totalAmount)
        if (purchase.isCreditNote) {
            totalAmount *= -1
        }
        // The purchase's currency is resolved through StringUtils to the currency code that
        // formatAmount uses for the displayed total.
        val currencyCode = StringUtils.getCurrency(purchase.currency).currencyCode
        purchaseTotal.text = totalAmount.formatAmount(currencyCode)
        purchaseTotalLabel.text = status.documentDueDateInformation
        purchaseStatus.text = status.statusNameUpperCase
        purchaseStatus.background = status.getDrawableAllCorner()
    }

    private fun initDetails() {
        purchaseCreditor.text = purchase.creditorName
        purchaseDate.text = StringUtils.formatDateToDayMonthFullYear(purchase.date)
        purchaseDueDate.text = StringUtils.formatDateToDayMonthFullYear(purchase.dueDate)
    }

    private fun initCategories() {
        val expenseCategory = purchase.expenseCategory
        // Safe call: with no child category the parent is null too, so both category rows end up
        // hidden.
        val parentExpenseCategory = expenseCategory?.parentExpenseCategory

        if (expenseCategory == null) {
            purchaseChildCategoryTitle.visibility = View.GONE
            purchaseChildCategoryIcon.visibility = View.GONE
        } else {
            // Without a main localized description, the title keeps whatever text the layout gave
            // it, while the icon and its tint are still set.
            if (expenseCategory.mainLocalizedDescription != null) {
                purchaseChildCategoryTitle.text = expenseCategory.mainLocalizedDescription?.description
            }
            purchaseChildCategoryIcon.setImageResource(expenseCategory.getThumbnail(this.context).iconRes)
            purchaseChildCategoryIcon.setColorFilter(expenseCategory.backgroundColor.colorRes)
        }
        // A child category with no parent hides only the parent row and leaves the child row
        // visible.
        if (parentExpenseCategory == null) {
            purchaseParentCategoryTitle.visibility = View.GONE
            purchaseParentCategoryIcon.visibility = View.GONE
        } else {
            if (parentExpenseCategory.mainLocalizedDescription != null) {
                purchaseParentCategoryTitle.text = parentExpenseCategory.mainLocalizedDescription?.description
            }
            purchaseParentCategoryIcon.setImageResource(parentExpenseCategory.getThumbnail(this.context).iconRes)
            purchaseParentCategoryIcon.setColorFilter(parentExpenseCategory.backgroundColor.colorRes)
        }
    }

    private fun initAttachments() {
        val documentAttachmentList = purchase.attachmentList

        // Attachments map one-to-one, in list order, to ImageModel pages built from file name and
        // file. An empty list hides the pager and no adapter is attached.
        if (documentAttachmentList.isNotEmpty()) {
            val imagesModel: MutableList<ImageModel> = ArrayList()
            for (documentAttachment in documentAttachmentList) {
                imagesModel.add(
                    ImageModel(
                        documentAttachment.fileName,
                        documentAttachment.file
                    )
                )
            }
            // The padding is 16 converted by DimenUtils against the hosting activity, then handed
            // to the adapter together with the white colour resource.
            val padding = DimenUtils.convertDpToPixel(16, activity)
            val imageLoaderPagerAdapter =
                ImageLoaderPagerAdapter(
                    supportFragmentManager,
                    imagesModel,
                    R.color.white,
                    padding
                )
            viewPager.adapter = imageLoaderPagerAdapter
        } else {
            viewPager.visibility = View.GONE
        }
    }
}

/*
 * Stores a document line's product locally and, when the network is up, sends it to the server,
 * showing progress and outcome in a sync banner. init must run first: it binds the views and sets
 * context, and every network callback returns early while context is still null. saveProduct
 * copies the line's fields into its product, saves it through AsyncDBProduct, and in that callback
 * posts a product that has no productId or puts one that has it. The post and put listeners
 * replace line.product with the returned product and switch the banner between loading, success
 * and failure states, and the success state slides the banner away.
 */
package com.brivotra.invoicefinancing.ui.document.line

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.ProductPostListener
import com.brivotra.invoicefinancing.api.services.ProductPutListener
import com.brivotra.invoicefinancing.api.services.postProduct
import com.brivotra.invoicefinancing.api.services.putProduct
import com.brivotra.invoicefinancing.dao.room.task.product.AsyncDBProduct
import com.brivotra.invoicefinancing.dao.room.task.product.listerner.AsyncUpdateProductListener
import com.brivotra.invoicefinancing.model.business.Line
import com.brivotra.invoicefinancing.model.business.LocalizedDescription
import com.brivotra.invoicefinancing.model.business.Product
import com.google.android.material.textfield.TextInputEditText

/**
 * The nullable listener gets updateSaveButton after every local save and productSaved only after a
 * successful post, never after a put.
 */
class SyncLayout(private val listener: ProductSync?) {

    /**
     * Stays null until init runs, so the post and put callbacks skip all view work before the
     * views are bound.
     */
    private var context: Context? = null
    private lateinit var syncProductLayout: View
    private lateinit var lineReferenceEdit: TextInputEditText
    private lateinit var syncImage: ImageView
    private lateinit var syncText: TextView
    private lateinit var syncProgress: ProgressBar
    /**
     * Set by each saveProduct call; the database and network callbacks read and replace the
     * product of whichever line was passed last.
     */
    private lateinit var line: Line

    fun init(rootView: View) {
        context = rootView.context
        syncProductLayout = rootView.findViewById(R.id.syncProductLayout)
        lineReferenceEdit = rootView.findViewById(R.id.lineReferenceEdit)
        syncImage = rootView.findViewById(R.id.syncImage)
        syncText = rootView.findViewById(R.id.syncText)
        syncProgress = rootView.findViewById(R.id.syncProgress)
    }

    /**
     * The order matters: setupLine must fill the product before fetchProduct hands it to the
     * database task.
     */
    fun saveProduct(line: Line, isNetworkActive: Boolean, localizedDescription: LocalizedDescription?) {
        this.line = line

        setupLine(localizedDescription)

        fetchProduct(isNetworkActive)
    }

    private fun fetchProduct(isNetworkActive: Boolean) {
        // The product returned by the database callback replaces line.product, so postProduct or
        // putProduct sends that returned instance.
        AsyncDBProduct(line.product, AsyncUpdateProductListener { product ->

            this.line.product = product
            listener?.updateSaveButton()
            // Without its listener, the cleared animation's end no longer hides the banner.
            syncProductLayout.animation?.setAnimationListener(null)
            // Also drops any slide-out still pending from an earlier success, so the banner stays
            // on screen for this save.
            syncProductLayout.clearAnimation()
            syncProductLayout.visibility = View.VISIBLE

            // Offline, the product is only saved locally and no post or put is started.
            if (isNetworkActive) {
                // For example, a brand-new Product() from setupLine has no productId and is
                // posted, while a product that already has one is put.
                if (this.line.product.productId == null) {
                    postProduct(this.line.product, postListener)
                } else {
                    putProduct(this.line.product, putListener)
                }
            }
        }).execute()
    }

    /**
     * Only a line without a product gets a new Product; otherwise the existing one is overwritten
     * in place. When productCategory is null, the product keeps whatever category ids it already
     * had.
     */
    private fun setupLine(localizedDescription: LocalizedDescription?) {
        if (line.product == null) {
            line.product = Product()
        }

        lineReferenceEdit.error = null

        line.product.reference = line.reference
        line.product.setMainLocalizedDescription(localizedDescription)
        if (line.productCategory != null) {
            line.product.productCategoryId = line.productCategory.id
            line.product.productCategoryServerId = line.productCategory.productCategoryId
        }
        line.product.unit = line.unit
        line.product.unitPrice = line.unitPrice
        line.product.taxRate = line.taxRate
        // Flags the product for sending even when the network is off and no request is made.
        line.product.isMustBeSent = true
    }

    /**
     * Handles the create request: sending shows the spinner, success stores the returned product
     * and notifies the listener, and failure or no connection shows the warning state.
     */
    private val postListener = object : ProductPostListener {
        override fun onPostProductSending(productId: Long) {
            if (context == null) return
            showSyncLoading()
        }

        override fun onPostProductSuccess(product: Product) {
            if (context == null) return

            // If the returned product carries a productId, the next saveProduct for this line
            // takes the put branch.
            line.product = product
            listener?.productSaved()
            showSyncSuccessMessage()
        }

        override fun onPostProductFail(product: Product) {
            if (context == null) return
            showSyncFailMessage()
        }

        override fun noInternetConnection() {
            if (context == null) return
            showSyncFailMessage()
        }
    }

    /**
     * Handles the update request the same way as postListener, except that success does not call
     * productSaved.
     */
    private val putListener = object : ProductPutListener {
        override fun onPutProductSending(productId: Long) {
            if (context == null) return

            showSyncLoading()
        }

        override fun onPutProductSuccess(product: Product) {
            if (context == null) return
            line.product = product
            showSyncSuccessMessage()
        }

        override fun onPutProductFail(product: Product) {
            if (context == null) return
            showSyncFailMessage()
        }

        override fun noInternetConnection() {
            if (context == null) return
            showSyncFailMessage()
        }
    }


    /**
     * The spinner takes the icon's place, and the text shows the sending message.
     */
    private fun showSyncLoading() {
        syncImage.visibility = View.GONE
        syncProgress.visibility = View.VISIBLE

        syncText.setText(R.string.sync_sending_message)
    }

    /**
     * Shows a green tick and the sent message, then starts the delayed slide-out.
     */
    private fun showSyncSuccessMessage() {
        syncProgress.visibility = View.GONE
        syncImage.visibility = View.VISIBLE
        syncImage.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_ok_circle
            )
        })
        context?.let { context ->
            syncImage.setColorFilter(ContextCompat.getColor(context, R.color.green))
        }

        syncText.setText(R.string.sync_product_sent_message)

        // Slide the sync banner out after a delay, then hide it
        val translate = TranslateAnimation(0.0f, -10000f, 0f, 0f)
        // The slide waits 3000 ms and then runs for 1000 ms, so the banner moves 10000 px left
        // between about 3 s and 4 s after success.
        translate.duration = 1000
        translate.startOffset = 3000

        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // After the animation ends the view returns to its original position, so hiding it
                // here keeps the banner from reappearing.
                syncProductLayout.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        syncProductLayout.startAnimation(translate)
    }

    /**
     * Shows an orange warning icon; no animation is started, so the failure banner stays visible
     * until the next save or success.
     */
    private fun showSyncFailMessage() {
        syncProgress.visibility = View.GONE
        syncImage.visibility = View.VISIBLE
        context?.let { context ->
            syncImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_warning
                )
            )
        }
        context?.let { context ->
            syncImage.setColorFilter(ContextCompat.getColor(context, R.color.orange))
        }

        syncText.setText(R.string.sync_fail_message)
    }
}

/*
 * Checks that purchases and receipts from the `Backend` store reach their list screens, and that a
 * tapped row opens its detail activity. Each test signs in, opens the main page and waits for the
 * rows to load. It then starts the activity Robolectric recorded for the tap and checks what that
 * screen shows: an attachment image for a purchase, and the image preview for a receipt.
 */
package com.brivotra.invoicefinancing.ui.purchase

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.imageLoader.model.ImageModel
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.openMainPage
import com.brivotra.invoicefinancing.ui.previewImage.PreviewImageActivity
import com.brivotra.invoicefinancing.ui.purchase.detail.PurchaseDetailActivity
import com.brivotra.invoicefinancing.ui.receipt.detail.ReceiptDetailActivity
import com.brivotra.invoicefinancing.ui.restored
import com.brivotra.invoicefinancing.ui.tap
import com.brivotra.invoicefinancing.ui.texts
import com.brivotra.invoicefinancing.ui.await
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Purchases and receipts: read from the server into their lists, opened in their details. */
@RunWith(RobolectricTestRunner::class)
class PurchasesAndReceiptsTest {

    @get:Rule
    val backend = Backend.active()

    @Before
    fun newDatabase() = freshDatabase()

    private fun list(activity: Activity) = activity.findViewById<ListView>(R.id.listview)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun thePurchasesComeFromTheServerAndOneOpensWithItsAttachment() {
        val company = backend.signIn()
        val main = openMainPage(9)
        // Three purchases produce only two distinct creditors, so one creditor appears on two
        // rows.
        await { list(main)?.adapter?.count == 3 }
        val creditors = list(main).texts(R.id.tv_purchase_creditor_fullname)
        assertEquals(setOf("Paperworks Ltd", "Rail Travel"), creditors.toSet())

        // The row is located by its number, built as "#P-" followed by the second stored
        // purchase's Id.
        val row = list(main).texts(R.id.tv_purchase_number).indexOf("#P-" + company.purchases[1]["Id"].asString)
        list(main).tap(row)
        val detail = Robolectric.buildActivity(PurchaseDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        await { detail.findViewById<TextView>(R.id.purchaseCreditor)?.text?.toString() == "Rail Travel" }
        // Only the digits are kept, so currency signs and separators don't matter; the total must
        // read 10467 once they are stripped.
        assertEquals("10467", detail.text(R.id.purchaseTotal).filter { it.isDigit() })
        val pager = detail.findViewById<ViewPager>(R.id.pager_purchase)
        // The pager shows one page for each attachment, and this purchase has a single attachment.
        assertEquals(1, pager.adapter!!.count)
        // The page shows the attachment as an image of its own size (Robolectric stands in 100 x 100 for what it can't read).
        await { pager.findViewById<ImageView>(R.id.img_loader)?.drawable is BitmapDrawable }
        val shown = (pager.findViewById<ImageView>(R.id.img_loader).drawable as BitmapDrawable).bitmap
        // The same file is fetched from the test server: the stored path without its "files/"
        // prefix, appended to the `files()` base URL.
        val served = ImageIO.read(URL(backend.server.files() + company.purchases[1]["Attachments"].asJsonArray[0].asString.removePrefix("files/")))
        assertEquals(listOf(served.width, served.height), listOf(shown.width, shown.height))
    }

    @Test
    fun theReceiptsComeFromTheServerAndTheImageOfOneOpensInThePreview() {
        val company = backend.signIn()
        // Checked receipts: the statuses the list shows by default.
        synchronized(backend.store) { company.receipts.forEach { it.addProperty("Status", "OK") } }
        val main = openMainPage(10)
        await { list(main)?.adapter?.count == 2 }
        val suppliers = list(main).texts(R.id.lblSupplier)
        assertEquals(setOf("Station cafe", "Copy shop"), suppliers.toSet())

        list(main).tap(suppliers.indexOf("Copy shop"))
        // The controller is kept so the same screen can be recreated from its saved state below.
        val showing = Robolectric.buildActivity(ReceiptDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val detail = showing.get()
        await { detail.findViewById<TextView>(R.id.receiptSupplier)?.text?.toString() == "Copy shop" }
        // Brought back after its process ended, the screen shows the same receipt.
        assertEquals("Copy shop", showing.restored().findViewById<TextView>(R.id.receiptSupplier).text.toString())
        detail.findViewById<View>(R.id.imgImage).performClick()

        val preview = shadowOf(detail).nextStartedActivity
        assertEquals(PreviewImageActivity::class.java.name, preview.component?.className)
        // The preview receives its images as a parcelable list, and this receipt contributes a
        // PNG.
        val images = preview.getParcelableArrayListExtra<ImageModel>(PreviewImageActivity.ARG_PREVIEW_LIST)!!
        assertEquals(true, images[0].imageUrl!!.endsWith(".png"))
        val previewActivity = Robolectric.buildActivity(PreviewImageActivity::class.java, preview).setup().get()
        // The preview pager has one page for each image in that list.
        assertEquals(1, previewActivity.findViewById<ViewPager>(R.id.image_preview_pager).adapter!!.count)
    }
}

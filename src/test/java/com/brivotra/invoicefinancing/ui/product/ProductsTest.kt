/*
 * Drives the product screens through Robolectric while `Backend` serves a company whose store the
 * tests fill and read. Each test starts from a fresh local database and a signed-in company. It
 * seeds the store, opens an activity and polls with `await` until the asynchronous load or send
 * shows up. The result is then checked in three places: the views, the local database through
 * `db`, and the store. Every store access is wrapped in `synchronized(backend.store)`, because the
 * app reads and writes that store while the test is running.
 */
package com.brivotra.invoicefinancing.ui.product

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import backend.Store
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.TaxRate
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.db
import com.brivotra.invoicefinancing.ui.dialog.DialogTaxRateListFragment
import com.brivotra.invoicefinancing.ui.dialogOf
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.openMainPage
import com.brivotra.invoicefinancing.ui.product.detail.ProductDetailActivity
import com.brivotra.invoicefinancing.ui.product.edition.ProductEditionActivity
import com.brivotra.invoicefinancing.ui.product.list.ProductsListActivity
import com.brivotra.invoicefinancing.ui.productCategory.ProductCategoriesListActivity
import com.brivotra.invoicefinancing.ui.pullToRefresh
import com.brivotra.invoicefinancing.ui.tap
import com.brivotra.invoicefinancing.ui.texts
import com.brivotra.invoicefinancing.ui.await
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Products and their categories against the backend replacement: the list refreshed from the
 * server, the picker, the detail, and the edition form that saves and sends a product.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsTest {

    /**
     * A fresh backend rule for each test; `signIn` returns the company whose data the app will
     * see.
     */
    @get:Rule
    val backend = Backend.active()

    /**
     * Runs before every test, so rows synced by one test never count toward another test's
     * expected sizes.
     */
    @Before
    fun newDatabase() = freshDatabase()

    /**
     * Adds a product straight to the server store, outside the app. It always uses tax code VAT21
     * and the company's first category, which the detail screen shows as "Services".
     */
    private fun serverProduct(company: Store.Company, reference: String, description: String, price: Double) = synchronized(backend.store) {
        // The reference and description go into the JSON text as given. The price is written as a
        // bare number, so 80.0 arrives as 80.0.
        backend.store.saveProduct(company, null, JsonParser.parseString("""{"reference":"$reference","unitPrice":$price,
            "descriptions":["$description"],"taxRateCode":"VAT21","productCategoryId":"${company.productCategories[0]["id"].asString}"}""").asJsonObject)
    }

    /**
     * Returns null while no stored product has this reference, which lets callers poll until the
     * app's post arrives.
     */
    private fun serverProductWith(company: Store.Company, reference: String): JsonObject? = synchronized(backend.store) {
        company.products.values.firstOrNull { it["reference"].asString == reference }
    }

    /**
     * Every list screen used here exposes its rows under the same `R.id.listview` id.
     */
    private fun list(activity: Activity) = activity.findViewById<ListView>(R.id.listview)

    /**
     * Reads a view's text as a String, so whole strings can be compared in assertions.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theListIsRefreshedFromTheServerAndATapOpensTheProduct() {
        // The product is on the server before the app starts, so it can only reach the list
        // through the first sync.
        val company = backend.signIn()
        serverProduct(company, "H-1", "Consulting hour", 80.0)
        val main = openMainPage(7)
        // The safe calls allow for the list or its adapter not existing yet while the page is
        // still loading.
        await { list(main)?.adapter?.count == 1 }
        // Taken before the refresh, so the assertion below can prove the same local row survived
        // it.
        val id = list(main).adapter.getItemId(0)

        serverProduct(company, "D-1", "Design day", 500.0)
        main.pullToRefresh()
        await { list(main).adapter.count == 2 }
        assertEquals(setOf("Consulting hour", "Design day"), list(main).texts(R.id.rowProductDescription).toSet())
        // The refresh updates the product's own row.
        assertEquals(id, list(main).adapter.getItemId(list(main).texts(R.id.rowProductDescription).indexOf("Consulting hour")))

        // Found by description, not by position, because the order of the two rows is not
        // asserted.
        list(main).tap(list(main).texts(R.id.rowProductDescription).indexOf("Consulting hour"))
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        await { detail.text(R.id.productDescription) == "Consulting hour" }
        assertEquals(listOf("Services", "21%"), listOf(detail.text(R.id.productCategory), detail.text(R.id.productTaxRate)))
        // Cutting at either '.' or ',' makes the check independent of the locale's decimal
        // separator. For example, "80.00" and "80,00" both become "80".
        assertEquals("80", detail.text(R.id.productUnitPrice).substringBefore('.').substringBefore(','))
    }

    @Test
    fun thePickerReturnsTheTappedProductsId() {
        val company = backend.signIn()
        serverProduct(company, "H-1", "Consulting hour", 80.0)
        // Started with no extras, the list acts as a picker that returns a result rather than
        // opening the detail.
        val picker = Robolectric.buildActivity(ProductsListActivity::class.java).setup().get()
        await { list(picker)?.adapter?.count == 1 }

        list(picker).tap(0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The 0 default means a missing extra fails at the database lookup instead of passing
        // silently.
        val id = shadowOf(picker).resultIntent.getLongExtra(ProductsListActivity.PRODUCT_ID, 0)
        assertEquals("H-1", db { it.getProduct(id).reference })
    }

    @Test
    fun aNewProductWithACommaPriceACategoryAndATaxRateIsSavedPostedAndShown() {
        val company = backend.signIn()
        val main = openMainPage(7)
        // Waits for the four server tax rates to be stored locally, because the rate dialog later
        // reads them from the database.
        await { list(main)?.adapter != null && db { it.taxRateDao().allTaxRates.size } == 4 }
        main.findViewById<View>(R.id.btn_add).performClick()
        val form = Robolectric.buildActivity(ProductEditionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        form.findViewById<EditText>(R.id.edit_product_reference).setText("T-9")
        form.findViewById<EditText>(R.id.edit_product_description).setText("Training session")
        val price = form.findViewById<EditText>(R.id.edit_product_unit_price)
        // The price field gets focus first so that moving focus to the unit field below counts as
        // leaving it.
        price.requestFocus()
        price.setText("12,5")
        // Leaving the field shows the price with its currency.
        form.findViewById<EditText>(R.id.edit_product_unit).apply { requestFocus(); setText("hour") }
        // The category comes from the category list.
        form.findViewById<Button>(R.id.btn_product_category).performClick()
        // The category screen is started for a result. Robolectric does not deliver that result by
        // itself, so it is handed back to the form with `receiveResult` below.
        val started = shadowOf(form).nextStartedActivityForResult
        val categories = Robolectric.buildActivity(ProductCategoriesListActivity::class.java, started.intent).setup().get()
        await { list(categories)?.adapter?.count == 3 }
        val names = list(categories).texts(R.id.tv_product_category_description)
        // The "none" entry comes first, then the store's categories. "Goods" is at store index 1,
        // which the posted `productCategoryId` is checked against below.
        assertEquals(listOf(form.getString(R.string.none_category), "Goods", "Services"), names)
        list(categories).tap(names.indexOf("Goods"))
        shadowOf(form).receiveResult(started.intent, shadowOf(categories).resultCode, shadowOf(categories).resultIntent)
        assertEquals("Goods", form.text(R.id.btn_product_category))
        form.findViewById<Button>(R.id.btn_product_tax_rate).performClick()
        val rates = form.dialogOf<DialogTaxRateListFragment>().findViewById<ListView>(R.id.lv_dialog_simple_list)
        // Five entries means the four stored rates plus one extra row at position 0.
        await { rates.adapter?.count == 5 }
        // The search starts at 1 to skip the extra row and picks the first rate whose code is
        // VAT12.
        rates.tap((1 until 5).first { (rates.adapter.getItem(it) as TaxRate).code == "VAT12" })

        shadowOf(form).clickMenuItem(R.id.action_product_done)
        await { form.isFinishing }
        val shown = shadowOf(form).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, shown.component?.className)
        // Saving opens the new product's detail. Its "productId" extra is the local row id.
        val saved = db { it.getProduct(shown.getLongExtra("productId", 0)) }
        // The typed "12,5" was stored as 12.5, so the comma was read as the decimal separator.
        assertEquals(listOf("T-9", 12.5, "hour", "Goods", "Training session"),
            listOf(saved.reference, saved.unitPrice, saved.unit, saved.productCategory.description, saved.localizedDescriptions[0].description))
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shown).setup().get()
        await { detail.text(R.id.productDescription) == "Training session" }
        assertEquals("12%", detail.text(R.id.productTaxRate))
        await { serverProductWith(company, "T-9") != null }
        val posted = serverProductWith(company, "T-9")!!
        // On the server the price reads back as "12.5", and the category is the store's second
        // one, "Goods".
        assertEquals(listOf("12.5", company.productCategories[1]["id"].asString, "VAT12"),
            listOf("unitPrice", "productCategoryId", "taxRateCode").map { posted[it].asString })
        // Sent, the product is the server's one.
        await { db { it.getProduct(saved.id).productId } == posted["id"].asString }
    }

    @Test
    fun editingAProductFromTheServerPutsTheChange() {
        val company = backend.signIn()
        serverProduct(company, "H-1", "Consulting hour", 80.0)
        val picker = Robolectric.buildActivity(ProductsListActivity::class.java).setup().get()
        await { list(picker)?.adapter?.count == 1 }
        val id = list(picker).adapter.getItemId(0)

        // Given a product id and request code 301, the edition screen loads that product instead
        // of starting an empty form.
        val form = Robolectric.buildActivity(ProductEditionActivity::class.java,
            Intent().putExtra(ARG_PRODUCT_ID, id).putExtra(ARG_REQUEST_CODE, 301)).setup().get()
        val price = form.findViewById<EditText>(R.id.edit_product_unit_price)
        // The fields are filled asynchronously, so the form is polled until the reference appears.
        await { form.text(R.id.edit_product_reference) == "H-1" }
        assertEquals("Consulting hour", form.text(R.id.edit_product_description))
        price.setText("95,25")
        shadowOf(form).clickMenuItem(R.id.action_product_done)
        await { form.isFinishing }

        // The form returns RESULT_OK together with the id of the product it edited.
        assertEquals(Activity.RESULT_OK to id, shadowOf(form).resultCode to shadowOf(form).resultIntent.getLongExtra(ARG_PRODUCT_ID, 0))
        await { serverProductWith(company, "H-1")!!["unitPrice"].asDouble == 95.25 }
        // The store still has exactly one product, so the edit changed the existing product (95,25
        // became 95.25) rather than posting a new one.
        assertEquals(1, synchronized(backend.store) { company.products.size })
    }

    @Test
    fun aRateTheServerAddsBeforeTheOthersIsStoredBesideThemAtTheNextStart() {
        val company = backend.signIn()
        openMainPage(7)
        await { db { it.taxRateDao().allTaxRates.size } == 4 }
        synchronized(backend.store) {
            // The new rate goes in at index 0, ahead of the four already synced, and takes a fresh
            // id from `nextId`.
            company.taxRates.add(0, JsonParser.parseString("""{"id":"${company.nextId()}","code":"VAT9","value":0.09,"description":"9%"}""").asJsonObject)
        }
        // Opening the main page again triggers the sync that picks up the added rate.
        openMainPage(7)
        await { db { it.taxRateDao().allTaxRates.size } == 5 }
        // Comparing id-to-code maps checks that every rate kept its own server id, whatever order
        // the server sends them in.
        assertEquals(company.taxRates.associate { it["id"].asString to it["code"].asString },
            db { it.taxRateDao().allTaxRates.associate { it.taxRateId to it.code } })
    }

    @Test
    fun aProductSavedWithNoVatRateKeepsNone() {
        val company = backend.signIn()
        serverProduct(company, "H-1", "Consulting hour", 80.0)
        val main = openMainPage(7)
        // This waits for both the product row and the four rates, so the refresh below runs with
        // the rates already stored.
        await { list(main)?.adapter?.count == 1 && db { it.taxRateDao().allTaxRates.size } == 4 }
        val id = list(main).adapter.getItemId(0)
        // Fetched again once the rates are stored, the product has its rate.
        main.pullToRefresh()
        await { db { it.getProduct(id).taxRate?.code } == "VAT21" }
        val form = Robolectric.buildActivity(ProductEditionActivity::class.java,
            Intent().putExtra(ARG_PRODUCT_ID, id).putExtra(ARG_REQUEST_CODE, 301)).setup().get()
        await { form.text(R.id.btn_product_tax_rate) == "21%" }

        form.findViewById<Button>(R.id.btn_product_tax_rate).performClick()
        val rates = form.dialogOf<DialogTaxRateListFragment>().findViewById<ListView>(R.id.lv_dialog_simple_list)
        await { rates.adapter?.count == 5 }
        // Position 0 is the extra row, not a rate. Choosing it clears the rate, and the button
        // falls back to its title text.
        rates.tap(0)
        assertEquals(form.getString(R.string.choice_tax_rate_title), form.text(R.id.btn_product_tax_rate))
        shadowOf(form).clickMenuItem(R.id.action_product_done)
        await { form.isFinishing }

        // This passes once `taxRateCode` is either missing (`?.` gives null, and null != false) or
        // holds JSON null.
        await { serverProductWith(company, "H-1")!!["taxRateCode"]?.isJsonNull != false }
        // With no rate, the local row keeps 0 for the rate id and null for the server id.
        assertEquals(0L to null, db { it.productDao().getProduct(id).let { row -> row.taxRateId to row.taxRateServerId } })
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, Intent().putExtra("productId", id)).setup().get()
        await { detail.text(R.id.productDescription) == "Consulting hour" }
        // A product without a tax rate shows "-" in the rate field.
        assertEquals("-", detail.text(R.id.productTaxRate))
    }
}

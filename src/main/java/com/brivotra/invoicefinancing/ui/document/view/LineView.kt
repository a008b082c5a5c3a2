/*
 * Renders one document line as a horizontal row showing reference, quantity with optional unit,
 * description, unit price and total price, each amount formatted with the row's currency code. The
 * five-argument constructor stores the line, currency and both display flags, then inflates and
 * binds at once. The other constructors only inflate, so updateLine and updateCurrency must be
 * called before updateUILine, or reading the unset lateinit fields throws. The update setters only
 * store their value, and the row changes on screen only at the next updateUILine call.
 */
package com.brivotra.invoicefinancing.ui.document.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.model.business.Line
import com.brivotra.invoicefinancing.model.locale.Currency

class LineView : LinearLayout {

    private lateinit var lineReference: TextView

    private lateinit var line: Line

    private lateinit var lineQuantity: TextView

    private lateinit var lineDescription: TextView

    private lateinit var linePrice: TextView

    private lateinit var totalPrice: TextView

    private lateinit var currency: Currency

    /**
     * Both display flags start hidden unless the five-argument constructor or a setter turns them
     * on.
     */
    private var isShowReference: Boolean = false
    private var isShowUnit: Boolean = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(
        context: Context,
        line: Line,
        currency: Currency,
        showProductReference: Boolean,
        showUnit: Boolean
    ) : super(context) {
        this.line = line
        this.currency = currency
        this.isShowReference = showProductReference
        this.isShowUnit = showUnit
        init()
        updateUILine()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Runs from every constructor, and must run before updateUILine, which writes to the label
     * fields assigned here.
     */
    private fun init() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.row_doc_edition_line, this, true)
        // Makes each row fill its parent's width and size its height to its content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lineReference = findViewById(R.id.lineReferenceLabel)
        lineQuantity = findViewById(R.id.lineQuantityLabel)
        lineDescription = findViewById(R.id.lineDescriptionLabel)
        linePrice = findViewById(R.id.linePrice)
        totalPrice = findViewById(R.id.totalPrice)
    }

    fun updateUILine() {
        lineReference.visibility = if (isShowReference) View.VISIBLE else View.GONE
        lineReference.text = line.reference
        val quantity = line.quantity.toInt()
        // The unit is appended only when units are enabled and the line has a non-empty unit, so
        // quantity 3 with unit "kg" shows "3 x kg", otherwise "3 x ".
        lineQuantity.text = if (!isShowUnit || line.unit.isNullOrEmpty()) "$quantity x " else "$quantity x ${line.unit}"

        lineDescription.text = line.description

        linePrice.text = line.unitPrice.formatAmount(currency.code)

        totalPrice.text = line.price.formatAmount(currency.code)
    }

    fun updateLine(line: Line) {
        this.line = line
    }

    fun updateCurrency(currency: Currency) {
        this.currency = currency
    }

    fun updateShowReference(isShowReference: Boolean) {
        this.isShowReference = isShowReference
    }

    fun updateShowUnit(isShowUnit: Boolean) {
        this.isShowUnit = isShowUnit
    }
}

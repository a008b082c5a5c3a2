/*
 * Lets the user pick or type recipients and turns each one into a removable chip inside a
 * FlexboxLayout. initView must run first: it stores the chip container and listener, installs an
 * empty ContactAdapter, and hooks item clicks and focus loss so that both paths end in
 * addChipToGroup. Each chip is coloured by whether the contact's email passes the address check,
 * and the listener hears about an addition only for a valid address. addPhoneContact adds
 * suggestions to the adapter afterwards.
 */
package com.brivotra.invoicefinancing.ui.send.mail

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.Contact
import com.brivotra.invoicefinancing.util.StringUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip

class ContactsAutoCompleteTextView(context: Context, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(context, attrs), AdapterView.OnItemClickListener {

    /**
     * Set only in initView; because it is lateinit, adding a chip before initView has run throws.
     */
    lateinit var chipGroup: FlexboxLayout
    var listener: ContactsAutoCompleteTextViewListener? = null

    /**
     * Init the view
     */
    fun initView(chipGroup: FlexboxLayout, listener: ContactsAutoCompleteTextViewListener) {

        this.chipGroup = chipGroup
        this.listener = listener

        val contactAdapter = ContactAdapter(context, R.layout.row_contacts_item, arrayListOf())

        // Set item click listener on auto complete box to add chip in flow layout
        onItemClickListener = this@ContactsAutoCompleteTextView

        // When the edit text lose the focus add the chip into the flow
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Text that was never picked from the list becomes a chip when focus leaves the
                // field; blank input is ignored, and the field is cleared once the chip is added.
                if (text.isNotBlank()) {
                    val rawText = text.toString()
                    val mailFormatted =
                        if (rawText.isValidEmail()) rawText.replace(" ", "") else rawText
                    addChipToGroup(Contact(rawText, mailFormatted))
                    setText(null)
                }
            }
        }
        setAdapter(contactAdapter)
    }


    /**
     * Add a chip into flow layout
     */
    private fun addChipToGroup(contact: Contact) {
        val chip = LayoutInflater.from(context).inflate(
            R.layout.chip_layout,
            chipGroup,
            false
        ) as Chip
        chip.text = contact.name
        chip.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (StringUtils.isValidEmail(contact.email)) R.color.primary else R.color.red
                )
            )
        )
        chip.setOnCloseIconClickListener {
            chipGroup.removeView(chip)
            listener?.contactRemoved(contact)
        }
        // Inserts before the current last child, so that child stays at the end; with an empty
        // group the index is -1, which ViewGroup treats as append.
        chipGroup.addView(chip, chipGroup.childCount - 1)
        if (StringUtils.isValidEmail(contact.email)) listener?.contactAdded(contact)
    }

    /**
     * Add a clicked item into chip group
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        setText(null)
        val contact = parent.getItemAtPosition(position)
        addChipToGroup(contact as Contact)
    }

    /**
     * Add the contact to the flow layout
     */
    fun addContact(contact: Contact) {
        addChipToGroup(contact)
    }

    /**
     * Add the contacts to the adapter
     */
    fun addPhoneContact(contact: Contact) {
        val adapter = this.adapter as ContactAdapter
        adapter.addContact(contact)
        // While the user is typing, the list is refiltered with commas and spaces stripped, so the
        // new contact can appear among the open suggestions; for example "an, " is filtered as
        // "an".
        if (hasFocus()) {
            this.text.toString().replace(",", "").replace(" ", "").let {
                adapter.filter.filter(it)
            }
        }
    }
}

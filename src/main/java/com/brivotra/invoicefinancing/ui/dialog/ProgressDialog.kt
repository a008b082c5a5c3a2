/*
 * Displays a progress layout in a dialog the user cannot cancel, so it stays until the caller
 * dismisses it.
 */
package com.brivotra.invoicefinancing.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivotra.invoicefinancing.R

class ProgressDialog(private val text: String? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        val cardDialogLayout = inflater.inflate(R.layout.dialog_progress, null)

        // Without a text argument, dialog_tv_download keeps the text from the layout.
        if (null != text) {
            cardDialogLayout.findViewById<TextView>(R.id.dialog_tv_download).text = text
        }

        val dialog = AlertDialog.Builder(activity as Context).setView(cardDialogLayout).setCancelable(false).create()
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}

/*
 * Shows a modal dialog that cannot be closed by cancelling, by tapping outside or with the back
 * key. Its only exit is the OK button, which logs out and restarts at LaunchActivity. The click
 * launches a coroutine on the fragment's own scope, so logoutTask runs before the new activity
 * starts and the dialog is dismissed.
 */
package com.brivotra.invoicefinancing.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.account.logoutTask
import com.brivotra.invoicefinancing.ui.auth.launch.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DialogReconnect : DialogFragment() {
    /**
     * The Main dispatcher keeps the activity start and the dismiss that follow logoutTask on the
     * UI thread.
     */
    private val scope : CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        val cardDialogLayout = inflater.inflate(R.layout.dialog_reconnect, null)

        val okButton = cardDialogLayout.findViewById<Button>(R.id.btn_ok_warning)
        okButton.setOnClickListener {
            scope.launch {
                logoutTask(requireContext())

                val nextActivityIntent = Intent(activity as Context, LaunchActivity::class.java)
                // CLEAR_TASK with NEW_TASK clears the existing task, so LaunchActivity becomes its
                // only activity and back cannot return to the earlier screens.
                nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(nextActivityIntent)
                this@DialogReconnect.dismiss()
            }
        }
        val dialog = AlertDialog.Builder(activity as Context, R.style.AppTheme_NoActionBarDialog)
            .setView(cardDialogLayout).setCancelable(false).create()
        dialog.setCanceledOnTouchOutside(false)
        // Block the back key so the dialog cannot be dismissed
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        return dialog
    }
}

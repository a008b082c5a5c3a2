/*
 * Shows a blocking, non-cancelable loading dialog over the list fragment. Both methods do nothing
 * when the fragment has no activity or is not added, and they run the dialog work through
 * runOnUiThread.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.old;

import android.app.ProgressDialog;

import com.brivotra.invoicefinancing.R;

public abstract class OldProgressableFragment extends OldRefreshableFragment {

    private ProgressDialog mProgressDialog;

    protected void showProgressDialog() {
        if ((getActivity() != null && isAdded())) {
            getActivity().runOnUiThread(() -> {
                // Dismissing any earlier dialog first keeps repeated show calls to a single
                // visible dialog.
                if (mProgressDialog != null) mProgressDialog.dismiss();
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setMessage(getString(R.string.message_request_loading));
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
            });
        }
    }

    protected void hideProgressDialog() {
        if (getActivity() != null && isAdded()) {
            if (mProgressDialog != null) {
                getActivity().runOnUiThread(() -> mProgressDialog.dismiss());
            }
        }
    }
}

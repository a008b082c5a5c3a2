/*
 * Helpdesk screen that inflates fragment_helpdesk and wires three buttons through IntentActionsKt
 * helpers: one opens a mail app with the support address, one opens a phone dialer with the
 * support number, and one opens the app's Google Play page.
 */
package com.brivotra.invoicefinancing.ui.helpdesk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.util.IntentActionsKt;

public class HelpdeskFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_helpdesk, container, false);
        // requireActivity runs at click time and throws if the fragment is no longer attached.
        view.findViewById(R.id.btn_helpdesk_mail).setOnClickListener(v -> IntentActionsKt.launchMailActivity(requireActivity(), getString(R.string.email_support)));
        view.findViewById(R.id.btn_helpdesk_call).setOnClickListener(v -> IntentActionsKt.launchPhoneActivity(requireActivity(), getString(R.string.call_support)));
        view.findViewById(R.id.btn_helpdesk_rate_app).setOnClickListener(v -> IntentActionsKt.launchGooglePlayPage(requireActivity()));
        return view;
    }

}

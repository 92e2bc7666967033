/*
 * Shows the terms-of-use text with an accept button; a tap records acceptance through the
 * presenter and then asks the navigation controller to open the next auth chain page, taken from
 * the intent the host activity was started with. Both collaborators are field-injected in
 * onCreate, before onCreateView sets the click listener that uses them.
 */
package com.application.aware.safetylink.screens.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentTermOfUseBinding;

import javax.inject.Inject;

/** The terms-of-use page of the auth chain: accepting them carries on to the next page. */
public class AuthChainTermOfUseFragment extends Fragment {

    @Inject
    TermOfUsePresenter presenter;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before onCreateView, because the click listener set
        // there calls both injected fields.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTermOfUseBinding binding = FragmentTermOfUseBinding.inflate(inflater, container, false);
        binding.termOfUseText.setText(R.string.terms_of_use_text);
        binding.iAcceptBtn.setOnClickListener(v -> {
            presenter.acceptTermsOfUse();
            // Acceptance is recorded first, since navigateNext finishes the host activity; it
            // reads EXTRA_NEXT_PAGES from that activity's intent, and a missing or empty list
            // leads to MAIN.
            authChainNavigationController.navigateNext(requireActivity());
        });
        return binding.getRoot();
    }
}

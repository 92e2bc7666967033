package com.application.aware.safetylink.screens.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.databinding.FragmentTermOfUseBinding;

import javax.inject.Inject;

// GAP: the terms-of-use page (text, accept button, navigateNext) is not written yet.
public class AuthChainTermOfUseFragment extends Fragment {

    @Inject
    TermOfUsePresenter presenter;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentTermOfUseBinding.inflate(inflater, container, false).getRoot();
    }
}

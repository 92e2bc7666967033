package com.application.aware.safetylink.screens.preferences.escalation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.EscalationsRepository;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;
import com.lanneza.android.lanneza.databinding.FragmentEscalationsBinding;

import javax.inject.Inject;

// GAP: the escalation contacts form (load, edit, save, navigateNext) is not written yet.
public class EscalationsFragment extends Fragment {

    @Inject
    EscalationsRepository escalationsRepository;

    @Inject
    EscalationsPresenter presenter;

    @Inject
    AuthChainNavigationController authChainNavigationController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentEscalationsBinding.inflate(inflater, container, false).getRoot();
    }
}

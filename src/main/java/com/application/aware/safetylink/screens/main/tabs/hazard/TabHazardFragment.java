package com.application.aware.safetylink.screens.main.tabs.hazard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.main.tabs.BaseTabFragment;
import com.lanneza.android.lanneza.databinding.TabFragmentHazardBinding;

import javax.inject.Inject;

/**
 * Hazard tab.
 */
public class TabHazardFragment extends BaseTabFragment {
    @Inject
    TabHazardPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // GAP: hazard tab behaviour (start/cancel hazard, duration, comments)
        return TabFragmentHazardBinding.inflate(inflater, container, false).getRoot();
    }
}

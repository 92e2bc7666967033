package com.application.aware.safetylink.screens.main.tabs.assist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.main.tabs.BaseTabFragment;
import com.lanneza.android.lanneza.databinding.TabFragmentAssistBinding;

import javax.inject.Inject;

/**
 * Assist tab.
 */
public class TabAssistFragment extends BaseTabFragment {
    @Inject
    TabAssistPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // GAP: TabAssistView behaviour (start/cancel assist, timer, comments)
        return TabFragmentAssistBinding.inflate(inflater, container, false).getRoot();
    }
}

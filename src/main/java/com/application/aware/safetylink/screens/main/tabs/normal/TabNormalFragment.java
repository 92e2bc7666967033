/*
 * Normal tab: one check-in button. Its label follows the presenter's 10-code flag, and its click
 * asks the main content to send the ON state.
 */
package com.application.aware.safetylink.screens.main.tabs.normal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.screens.main.tabs.BaseTabFragment;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.TabFragmentNormalBinding;

import javax.inject.Inject;

/**
 * Normal (ON) tab: check-in.
 */
public class TabNormalFragment extends BaseTabFragment {
    @Inject
    TabNormalPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads mPresenter.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabFragmentNormalBinding binding = TabFragmentNormalBinding.inflate(inflater, container, false);
        // With 10 codes on, the button shows the ON state's code10Text; otherwise it shows the
        // localized check-in string.
        binding.buttonCheckin.setText(mPresenter.is10CodesAvailable() ? MONITOR_CENTER_STATE.ON.code10Text : getString(R.string.check_in));
        // getMainContent is looked up on each click rather than captured when the view is created.
        binding.buttonCheckin.setOnClickListener(v -> getMainContent().onButtonCheckInClicked(MONITOR_CENTER_STATE.ON));
        return binding.getRoot();
    }
}

/*
 * Builds the hazard tab's view: a duration spinner backed by the presenter, and two buttons that
 * each hand a state to the main content, HAZARD to start and ON to cancel. setHazardStarted swaps
 * which of the two controls is visible.
 */
package com.application.aware.safetylink.screens.main.tabs.hazard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.screens.main.tabs.BaseTabFragment;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.TabFragmentHazardBinding;

import javax.inject.Inject;

/**
 * Hazard tab: the duration (minutes) and the start button; in hazard mode the cancel button. The
 * main content sends the hazard (or, to cancel, a check-in) with the comment of the current state.
 */
public class TabHazardFragment extends BaseTabFragment {
    @Inject
    TabHazardPresenter mPresenter;
    private TabFragmentHazardBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because the view setup reads
        // mPresenter.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = TabFragmentHazardBinding.inflate(inflater, container, false);
        // One label, in 10-code form or not as the presenter reports, fills both the start and
        // cancel button templates.
        String hazard = MONITOR_CENTER_STATE.HAZARD.toString(mPresenter.is10CodesAvailable());
        mBinding.buttonHazard.setText(String.format(getString(R.string.tab_button_template), hazard));
        mBinding.buttonCancel.setText(String.format(getString(R.string.cancel_mode_title), hazard));
        mBinding.hazardSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, mPresenter.getDurations()));
        // Selects the stored duration. The shown presenter implementation returns only listed
        // values, so a stored "60" gives position 1.
        mBinding.hazardSpinner.setSelection(mPresenter.getDurations().indexOf(mPresenter.getDuration()));
        mBinding.hazardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was built from, so it maps
                // straight back to a minutes string.
                mPresenter.setDuration(mPresenter.getDurations().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mBinding.buttonHazard.setOnClickListener(v -> getMainContent().onButtonCheckInClicked(MONITOR_CENTER_STATE.HAZARD));
        mBinding.buttonCancel.setOnClickListener(v -> getMainContent().onButtonCheckInClicked(MONITOR_CENTER_STATE.ON));
        // Each new view starts in the not-started layout until setHazardStarted(true) is called.
        setHazardStarted(false);
        return mBinding.getRoot();
    }

    public void setHazardStarted(boolean started) {
        // mBinding stays null until onCreateView runs. A call made earlier is ignored, and the new
        // view then starts in the not-started layout.
        if (mBinding != null) {
            mBinding.layoutHazard.setVisibility(started ? View.GONE : View.VISIBLE);
            mBinding.buttonCancel.setVisibility(started ? View.VISIBLE : View.GONE);
        }
    }
}

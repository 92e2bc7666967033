/*
 * Shows band test-mode activity. The fragment binds the presenter in onStart and unbinds it in
 * onStop, and the presenter reports back through showTestModeActivity. The progress bar follows
 * the testMode flag, and the label and icon show the last real alarm request.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentCompanionTestModeBinding;

import javax.inject.Inject;

/**
 * The band test screen: a progress bar while test mode runs, and the last alarm asked for.
 */
public class CompanionTestModeFragment extends Fragment implements CompanionTestModeView {

    @Inject
    CompanionTestModePresenter presenter;

    private FragmentCompanionTestModeBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCompanionTestModeBinding.inflate(inflater, container, false);
        mBinding.statusImage.setImageResource(R.drawable.emergency_notification_icon);
        // The icon is set once but stays hidden until the first alarm other than NULL arrives.
        mBinding.statusImage.setVisibility(View.GONE);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.bind(this);
    }

    @Override
    public void onStop() {
        // Unbinding here means no updates reach the view while the screen is stopped.
        presenter.unbind();
        super.onStop();
    }

    @Override
    public void showTestModeActivity(boolean testMode, CalAMP_Constants.ALONE_ACTION_TYPE action) {
        mBinding.progress.setVisibility(testMode ? View.VISIBLE : View.GONE);
        // NULL means no alarm was requested, so the previous label and icon stay as they were.
        // Only the progress bar tracks each update.
        if (action != CalAMP_Constants.ALONE_ACTION_TYPE.NULL) {
            mBinding.description.setText(action.label);
            mBinding.statusImage.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Drives the main screen's safety timer dial, check-in button, sign-off date and time, and manual
 * location rows, and forwards taps to MainContentPresenter. onCreateView registers the fragment as
 * timer-click, UI-update, user-data and overdue listener and binds it as the view; onDestroyView
 * removes the same four and unbinds, so these calls must stay paired. The monitor state held in
 * mState decides what the check-in button sends and whether the sign-off and location rows show.
 * Sign-off time and location are read from the user_data shared preferences. Most view changes go
 * through onUi, which posts them to the activity's UI thread.
 */
package com.application.aware.safetylink.screens.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.DialogResultListener;
import com.application.aware.safetylink.core.common.Dialog_YesNoOK;
import com.application.aware.safetylink.core.common.UtilitiesTime;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.sign.SignActivity;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.SignOnFragment;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObserver;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.screens.main.timer.SafetyTimerImpl;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentContentMainBinding;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Safety timer dial, check-in button, sign-off time and manual location of the main screen.
 */
public class MainContentFragment extends Fragment implements MainContentView,
        SafetyTimer.OnSafetyTimeClickListener, DialogResultListener, SafetyTimer.UIUpdatesListener,
        SignInfo.UIUpdatesListener, SignOffOverdueStatusObserver {
    /**
     * Set in onCreate and used from onCreateView onward.
     */
    @Inject
    MainContentPresenter mPresenter;
    @Inject
    ConfigurationRepository mConfigurationRepository;
    /**
     * The user_data qualifier picks the preferences that hold SIGN_OFF_TIME and MANUAL_LOCATION,
     * both read by updateSignOffInfo.
     */
    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;

    private FragmentContentMainBinding mBinding;
    /**
     * Starts as OFF, which hides the sign-off and location rows until the two-argument
     * handleTimerTypeChange supplies a state. Being a field, it outlives view recreation.
     */
    private MONITOR_CENTER_STATE mState = MONITOR_CENTER_STATE.OFF;
    /**
     * Replaced by each showDialog call, so it holds only the latest dialog.
     */
    private Dialog_YesNoOK mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentContentMainBinding.inflate(inflater, container, false);
        // The progress circle stays hidden until toggleProgress(true).
        mBinding.checkinCircle.setVisibility(View.GONE);
        // The lambda reads mState when the button is tapped, not when the view is created.
        mBinding.checkIn.setOnClickListener(v -> onButtonCheckInClicked(mState));
        mBinding.playPauseButton.setOnClickListener(mPresenter::safetyTimerClicked);
        // The label depends on whether 10-codes are available, and it is chosen once, when the
        // view is created.
        mBinding.signOff.setText(MONITOR_CENTER_STATE.SIGN_OFF_TIMER.toString(mPresenter.is10CodesAvailable()));
        mBinding.changeTime.setOnClickListener(v -> {
            mPresenter.trackSignOffInfoClicked();
            openSignOffForm(false);
        });
        // Every new view registers these again; onDestroyView drops them, so a recreated view does
        // not add duplicates.
        mPresenter.addSafetyTimeClickListener(this);
        mPresenter.addUIUpdatesListener(this);
        mPresenter.addUserDataUpdatesListener(this);
        mPresenter.addSignOffOverdueStatusObserver(this);
        mPresenter.bind(this);
        // Fills the rows with whatever mState holds now; on first creation that is OFF, so both
        // rows start hidden.
        updateSignOffInfo();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        mPresenter.removeSafetyTimeClickListener(this);
        mPresenter.removeUIUpdatesListener(this);
        mPresenter.removeUserDataUpdatesListener(this);
        mPresenter.removeSignOffOverdueStatusObserver(this);
        mPresenter.unbind();
        super.onDestroyView();
    }

    /**
     * Sends for the given state with the comment of the current one: ON or ASSIST a check-in,
     * HAZARD a hazard. The dial's button passes the current monitor state.
     */
    public void onButtonCheckInClicked(MONITOR_CENTER_STATE state) {
        mPresenter.onButtonCheckInClicked(state);
    }

    @Override
    public boolean isChangingConfigurations() {
        // Returns false when the fragment has no activity, rather than throwing.
        return getActivity() != null && getActivity().isChangingConfigurations();
    }

    @Override
    public void toggleProgress(boolean show) {
        onUi(() -> mBinding.checkinCircle.setVisibility(show ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showEmptyCommentsError() {
        showSnackBar(getString(R.string.empty_comments_error));
    }

    @Override
    public void openSignOffForm(boolean isNeedUpdateSignOff) {
        // Extras mark the sign form as a change opened from this screen; the change-time tap
        // passes false for the sign-off update flag.
        startActivity(new Intent(requireContext(), SignActivity.class).putExtra(SignOnFragment.KEY_CHANGE, true)
                .putExtra(SignOnFragment.FROM_MAIN_CONTENT, true).putExtra(SignOnFragment.IS_NEED_UPDATE_SIGN_OFF, isNeedUpdateSignOff));
    }

    @Override
    public void showSnackBar(String message) {
        onUi(() -> Snackbar.make(mBinding.getRoot(), message, Snackbar.LENGTH_LONG).show());
    }

    @Override
    public void showEmptyLocationError() {
        showSnackBar(getString(R.string.manual_location_required));
    }

    @Override
    public void showExtendSignOffMessage() {
        showSnackBar(getString(R.string.extend_sign_off_message));
    }

    @Override
    public void onCheckInClicked() {
        // The check_in string fills the placeholder in the success template.
        showSnackBar(String.format(getString(R.string.sent_successfully_template), getString(R.string.check_in)));
    }

    @Override
    public void showDialogWithResult(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String message) {
        // Token 1 marks this OK-only result dialog; onDialogResult does not forward that token.
        // The title is built from the action's label.
        onUi(() -> showDialog(String.format(getString(R.string.send_request_error), actionType.label), message,
                Dialog_YesNoOK.DialogType.OK, 1));
    }

    @Override
    public void handleTimerTypeChange(BaseMainContentPresenterImpl.ViewType viewType, boolean signOffTimeValid) {
        // mState is set first, so the updateSignOffInfo call below sees the new state.
        mState = viewType.getMonitorCenterState();
        // The presenter's timer type can still read STOPPED here after the timer was enabled
        // again, so only the stop itself (below) shows on play/pause.
        showTimerType(viewType);
        updateSignOffInfo();
    }

    /**
     * While signed on, the stored sign-off date and time and the stored manual location.
     */
    private void updateSignOffInfo() {
        onUi(() -> {
            // A value of 0 means no sign-off time is stored. For example, state ON with time 0
            // leaves the sign-off row hidden, although its date and time texts are still set.
            long signOffTime = userSharedPreferences.getLong(UserOptions.SIGN_OFF_TIME, 0);
            String location = userSharedPreferences.getString(UserOptions.MANUAL_LOCATION, "");
            boolean signedOn = MONITOR_CENTER_STATE.isOn(mState);
            mBinding.signOffLayout.setVisibility(signedOn && signOffTime > 0 ? View.VISIBLE : View.GONE);
            // The text is formatted even while the row is hidden, so it is already current when
            // the row appears.
            mBinding.signOffDate.setText(UtilitiesTime.formatDate(signOffTime, getActivity()));
            mBinding.signOffTime.setText(UtilitiesTime.formatTime(signOffTime, false, getActivity()));
            // An empty stored location hides its row, even while signed on.
            mBinding.locationLayout.setVisibility(signedOn && !location.isEmpty() ? View.VISIBLE : View.GONE);
            mBinding.locationAddress.setText(location);
        });
    }

    @Override
    public void onSignOffOverdueStatusChanged(boolean isOverdue) {
        onUi(() -> mBinding.signOffWarning.setVisibility(isOverdue ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onUserDataUpdated() {
        // Each of the user-data and sign-state callbacks redraws the same rows from preferences
        // and mState; the boolean they receive does not affect visibility.
        updateSignOffInfo();
    }

    @Override
    public void onSignedStateUpdated(boolean signed) {
        updateSignOffInfo();
    }

    @Override
    public void updateSignedState(boolean signedOn) {
        updateSignOffInfo();
    }

    @Override
    public void showSnackBarNotification(String text) {
        showSnackBar(text);
    }

    @Override
    public void handleTimerTypeChange(BaseMainContentPresenterImpl.ViewType viewType) {
        // Unlike the two-argument form, this leaves mState and the sign-off rows untouched.
        showTimerType(viewType);
        if (viewType.getTimerType() == BaseMainContentPresenterImpl.TIMER_TYPE.STOPPED) {
            updateUISafetyTimerEnabledState(false, viewType);
        }
    }

    private void showTimerType(BaseMainContentPresenterImpl.ViewType viewType) {
        onUi(() -> {
            // HAZARD gets its own label; every other state shows the safety timer label.
            mBinding.safetyTimer.setText(viewType.getMonitorCenterState() == MONITOR_CENTER_STATE.HAZARD
                    ? getString(R.string.hazard) : getString(R.string.safety_timer));
            // The selected state of the dial marks the overdue timer type.
            mBinding.circularProgressbar.setSelected(viewType.getTimerType() == BaseMainContentPresenterImpl.TIMER_TYPE.OVERDUE);
        });
    }

    @Override
    public void updateUISafetyTimerEnabledState(boolean isTimerSet, BaseMainContentPresenterImpl.ViewType viewType) {
        onUi(() -> {
            // Any pending progress circle is hidden. The button is selected when no timer is set;
            // for example, isTimerSet false gives selected true.
            mBinding.checkinCircle.setVisibility(View.GONE);
            mBinding.playPauseButton.setSelected(!isTimerSet);
        });
    }

    @Override
    public void setProgress(int max, int progress, int secondaryProgress) {
        // Max is set first, so the progress values that follow are taken against the new range.
        mBinding.circularProgressbar.setMax(max);
        mBinding.circularProgressbar.setProgress(progress);
        mBinding.circularProgressbar.setSecondaryProgress(secondaryProgress);
    }

    @Override
    public void updateTimeViews(long seconds) {
        // For example, 3725 seconds shows 01:02:05. Hours are not wrapped, so 90000 seconds shows
        // 25 hours.
        mBinding.hours.setText(String.format(Locale.US, "%02d", seconds / 3600));
        mBinding.minutes.setText(String.format(Locale.US, "%02d", seconds / 60 % 60));
        mBinding.seconds.setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    @Override
    public void refreshComment() {
        // Goes through the host activity, which must be a BaseMainActivity, so that the comment
        // part of the screen reloads.
        onUi(() -> ((BaseMainActivity) requireActivity()).refreshComment());
    }

    @Override
    public void onPlayPauseButtonClicked(boolean shouldAutosign) {
        mPresenter.playPauseButtonClick(shouldAutosign);
    }

    @Override
    public void disableSafetyTime() {
        // When disabling is allowed, the user is asked; otherwise the answer is reported as No
        // without a dialog.
        if (mPresenter.disableTimerAllowed()) {
            askSafetyTimer(SafetyTimerImpl.PROMPT_AREYOUSURE_DISABLE_SAFETY, R.string.cancel_mode_template);
        } else {
            // Not offered: the dial is released as after a No.
            mPresenter.onDialogResult(Dialog_YesNoOK.NO_CLICKED, SafetyTimerImpl.PROMPT_AREYOUSURE_DISABLE_SAFETY, requireContext());
        }
    }

    @Override
    public void enableSafetyTime() {
        askSafetyTimer(SafetyTimerImpl.PROMPT_AREYOUSURE_ENABLE_SAFETY, R.string.tab_button_template);
    }

    private void askSafetyTimer(int token, int template) {
        // The token travels with the dialog and comes back in onDialogResult, where it tells the
        // presenter which prompt was answered.
        onUi(() -> showDialog(getString(R.string.safety_timer),
                String.format(getString(template), getString(R.string.safety_timer)), Dialog_YesNoOK.DialogType.YES_NO, token));
    }

    private void showDialog(String title, String message, Dialog_YesNoOK.DialogType type, int token) {
        // Each call makes a new dialog with this fragment as the result listener.
        mDialog = new Dialog_YesNoOK(this, requireContext());
        mDialog.adviseUser(title, message, type, token, null);
    }

    @Override
    public void onDialogResult(int buttonResult, int token, Context context, CalAMP_Constants.ALONE_ACTION_TYPE actionType) {
        if (token != 1) {
            // The safety timer prompts: the timer sends the enable or disable on a Yes.
            mPresenter.onDialogResult(buttonResult, token, context);
        }
    }

    private void onUi(Runnable runnable) {
        // When there is no activity or no binding yet, the update is dropped silently.
        if (getActivity() != null && mBinding != null) {
            getActivity().runOnUiThread(runnable);
        }
    }
}

/*
 * Drives the emergency tab, which shows a countdown until an emergency is sent automatically, the
 * elapsed time once in emergency, and start and cancel buttons. An injected presenter holds the
 * logic and calls back into this fragment through TabEmergencyView and the timer and mode listener
 * interfaces. Those listeners are registered when the view is created and removed when it is
 * destroyed. Becoming visible asks the presenter to configure the UI and checks the launching
 * intent for an instant-emergency request, while being hidden stops the countdown. When the
 * countdown reaches zero, the fragment itself starts the emergency, and dialog answers are routed
 * back to the presenter.
 */
package com.application.aware.safetylink.screens.main.tabs.emergency;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.DialogResultListener;
import com.application.aware.safetylink.core.common.Dialog_YesNoOK;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.screens.main.tabs.BaseTabFragment;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.TabFragmentEmergencyBinding;

import javax.inject.Inject;

import timber.log.Timber;

public class TabEmergencyFragment extends BaseTabFragment implements DialogResultListener, TabEmergencyView, SafetyTimer.EmergencyTimerUIUpdatesListener, EmergencyModeCoordinator.EmergencyModeUpdatesListener {
    /**
     * Token given to the cancel-confirmation dialog; onDialogResult compares the returned token
     * with it to choose the cancel path.
     */
    private static final int PROMPT_CANCEL_EMERGENCY_WARNING = 1;
    private TabFragmentEmergencyBinding mBinding;
    /**
     * Holds the most recently created dialog. Each new dialog replaces it, and it is cancelled in
     * onDestroy and after every dialog result.
     */
    private Dialog_YesNoOK dialog;

    @Inject
    protected TabEmergencyPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApp) requireActivity().getApplication()).getInjector().getActivityComponent(this).inject(this);
        mPresenter.bind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = TabFragmentEmergencyBinding.inflate(inflater, container, false);

        // Must follow inflation because updateLabels writes into mBinding views.
        updateLabels();

        // Registered here and removed in onDestroyView, so timer and mode callbacks only reach
        // this fragment while its binding exists.
        mPresenter.addEmergencyTimerUIUpdatesListener(this);
        mPresenter.addEmergencyModeUpdatesListener(this);

        setupListeners();

        return mBinding.getRoot();
    }

    private void setupListeners() {
        mBinding.buttonCancel.setOnClickListener(this::onButtonCancelClicked);
        mBinding.buttonEmergency.setOnClickListener(this::onButtonStartEmergencyClicked);
    }

    @Override
    public void onDestroyView() {
        Timber.tag(TabEmergencyFragment.class.getName()).i("onDestroyView");

        super.onDestroyView();

        // Stops the countdown, because its tick callback writes to the binding and, at zero,
        // starts an emergency.
        mPresenter.stopTillEmergencyTimer();

        mPresenter.removeEmergencyTimerUIUpdatesListener(this);
        mPresenter.removeEmergencyModeUpdatesListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLabels();

        // onHiddenChanged is not called on resume, so the visible state is reapplied here, but
        // only when the tab is actually shown.
        if (!isHidden()) {
            handleVisibilityStateChange(true);
        }
    }

    private void updateLabels() {
        // The emergency display name depends on whether 10-codes are available. The same name is
        // inserted into all three templated labels.
        String emergencyName = MONITOR_CENTER_STATE.EMERGENCY.toString(mPresenter.is10CodesAvailable());

        mBinding.buttonEmergency.setText(String.format(getString(R.string.start_emergency), emergencyName));
        mBinding.timeInEmergencyText.setText(String.format(getString(R.string.time_in_template), emergencyName));
        mBinding.timeTillEmergencyText.setText(String.format(getString(R.string.time_till_emergency_send), emergencyName));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        handleVisibilityStateChange(!hidden);
    }

    /**
     * Visible means the presenter refreshes the UI and a pending instant-emergency intent is
     * handled. Hidden stops the countdown so it cannot auto-start an emergency while the tab is
     * not shown.
     */
    private void handleVisibilityStateChange(boolean isPageVisible) {
        if (isPageVisible) {
            mPresenter.configureUI();
            processCompanionIntent();
        } else {
            mPresenter.stopTillEmergencyTimer();
        }
    }

    protected void processCompanionIntent() {
        if (getActivity() == null) {
            return;
        }

        Intent intent = getActivity().getIntent();

        if (intent == null) {
            return;
        }

        // Both flags default to false. They are removed right after reading so later resumes or
        // tab switches with the same activity intent do not start a second emergency. Only when
        // both are true is an emergency started, with a null comment.
        boolean companionRequested = intent.getBooleanExtra("companion_requested", false);
        boolean instantEmergency = intent.getBooleanExtra("instant_emergency", false);

        intent.removeExtra("companion_requested");
        intent.removeExtra("instant_emergency");

        if (companionRequested && instantEmergency) {
            mPresenter.onButtonStartEmergencyClicked(null);
        }
    }

    @Override
    public void onDestroy() {
        // Closes any open dialog before the fragment is torn down; the presenter is unbound last.
        Utils.cancelDialogs(dialog);

        super.onDestroy();

        mPresenter.unbind();
    }

    // UI Handlers
    private void onButtonStartEmergencyClicked(View view) {
        // Starts the emergency with the comment currently stored in the presenter.
        mPresenter.onButtonStartEmergencyClicked(mPresenter.getComment());
    }

    private void onButtonCancelClicked(View view) {
        // A new dialog is built on each click with this fragment as its listener. The YES/NO
        // answer comes back through onDialogResult with PROMPT_CANCEL_EMERGENCY_WARNING as the
        // token.
        dialog = new Dialog_YesNoOK(this, getContext());

        dialog.adviseUser(
                String.format(
                        getString(R.string.cancel_mode_title),
                        MONITOR_CENTER_STATE.EMERGENCY.toString(mPresenter.is10CodesAvailable())
                ),
                String.format(
                        getString(R.string.cancel_mode_template),
                        MONITOR_CENTER_STATE.EMERGENCY.toString(mPresenter.is10CodesAvailable())
                ),
                Dialog_YesNoOK.DialogType.YES_NO,
                PROMPT_CANCEL_EMERGENCY_WARNING,
                null
        );
    }

    @Override
    public void changeUIForEmergencyStarted() {
        // Swaps the countdown for the elapsed-time display and the start button for the
        // emergency-mode layout. Colouring is skipped when the fragment has no context.
        mBinding.timeTillEmergencyLayout.setVisibility(View.GONE);
        mBinding.timeInEmergencyLayout.setVisibility(View.VISIBLE);

        mBinding.buttonEmergency.setVisibility(View.GONE);
        mBinding.layoutModeEmergency.setVisibility(View.VISIBLE);

        updateLabels();

        if (getContext() != null) {
            int timerColor = ContextCompat.getColor(getContext(), R.color.tab_emergency_selected);

            mBinding.timeInEmergencyText.setTextColor(timerColor);
            mBinding.timeInEmergency.setTextColor(timerColor);
        }
    }

    @Override
    public void changeUIForEmergencyCancelled() {
        // Reverses changeUIForEmergencyStarted: the countdown and start button return, and the
        // countdown text is greyed.
        mBinding.timeInEmergencyLayout.setVisibility(View.GONE);
        mBinding.timeTillEmergencyLayout.setVisibility(View.VISIBLE);

        mBinding.buttonEmergency.setVisibility(View.VISIBLE);
        mBinding.layoutModeEmergency.setVisibility(View.GONE);

        updateLabels();

        if (getContext() != null) {
            int timerColor = ContextCompat.getColor(getContext(), android.R.color.darker_gray);

            mBinding.timeTillEmergencyText.setTextColor(timerColor);
            mBinding.timeTillEmergency.setTextColor(timerColor);
        }
    }

    @Override
    public void onSendClicked() {
        // The message is the emergency display name directly followed by the sent_successfully
        // string.
        tryToDisplaySnackBar(MONITOR_CENTER_STATE.EMERGENCY.toString(mPresenter.is10CodesAvailable()) + getString(R.string.sent_successfully), getResources().getDimension(R.dimen.main_screen_bottom_snackbar_padding));
    }

    @Override
    public void showSnackBar(String errorMessage) {
        if (getActivity() != null) {
            // Posted to the UI thread because this can be called off the main thread. It is
            // dropped when the fragment has no activity.
            getActivity().runOnUiThread(() -> tryToDisplaySnackBar(errorMessage, getResources().getDimension(R.dimen.main_screen_bottom_snackbar_padding)));
        }
    }

    @Override
    public void clearComments() {
        // Resets the stored comment to an empty string.
        this.mPresenter.setComment("");
    }

    @Override
    public void updateUIEmergencyTimer(long ms) {
        // Ignores ticks while the fragment is not attached. A negative value shows the start text
        // instead of a formatted interval.
        if (!isAdded()) {
            return;
        }

        if (ms < 0) {
            mBinding.timeInEmergency.setText(getString(R.string.time_start));
            return;
        }

        String formatedText = Utilities.formatInterval(ms);
        mBinding.timeInEmergency.setText(formatedText);
    }

    @Override
    public void updateUITillEmergencyTimer(long ms) {
        // At zero or below, the start text is shown, the countdown is stopped first so it cannot
        // fire again, and then the emergency is started with the stored comment. For example, a
        // tick of 0 ms triggers the start, while 1500 ms only updates the text.
        if (ms <= 0L) {
            mBinding.timeTillEmergency.setText(getString(R.string.time_start));
            this.mPresenter.stopTillEmergencyTimer();
            mPresenter.onButtonStartEmergencyClicked(mPresenter.getComment());
        } else {
            String formatedText = Utilities.formatInterval(ms);

            mBinding.timeTillEmergency.setText(formatedText);
        }
    }

    @Override
    public void onStartEmergencyClicked() {
        mPresenter.onButtonStartEmergencyClicked(mPresenter.getComment());
    }

    @Override
    public void showDialogWithResult(final CalAMP_Constants.ALONE_ACTION_TYPE actionType, final String message) {
        // Shows an OK-only error dialog on the UI thread. The action type is forwarded so
        // onDialogResult can tell whether an emergency send failed.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (getContext() != null) {
                    dialog = new Dialog_YesNoOK(TabEmergencyFragment.this, getContext());

                    dialog.adviseUser(String.format(
                            getString(R.string.send_request_error),
                            Utils.getAloneActionTypeText(actionType, mPresenter.is10CodesAvailable())),
                            message,
                            Dialog_YesNoOK.DialogType.OK,
                            1,
                            actionType
                    );
                }
            });
        }
    }

    @Override
    public void callEmergency(final String aboutNumber) {
        if (getContext() != null && getActivity() != null) {
            Intent dialIntent;

            // With CALL_PHONE granted, ACTION_CALL places the call directly; otherwise ACTION_DIAL
            // only opens the dialer with the number filled in.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                dialIntent = new Intent(Intent.ACTION_CALL);
            } else {
                dialIntent = new Intent(Intent.ACTION_DIAL);
            }

            final Uri numberUri = Uri.parse("tel:" + aboutNumber);

            dialIntent.setData(numberUri);

            // If no app handles the intent, a snackbar is shown instead. A SecurityException from
            // starting the call is shown to the user and recorded in Crashlytics.
            try {
                if (Utils.isActionAvailable(getContext(), dialIntent)) {
                    startActivity(dialIntent);
                } else {
                    showSnackBar(getString(R.string.error_no_phone_clients));
                }
            } catch (SecurityException e) {
                showSnackBar(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void showManualLocationWarning() {
        showSnackBar(getString(R.string.manual_location_warning));
    }

    @Override
    public void onDialogResult(int whichButton, int token, Context context, CalAMP_Constants.ALONE_ACTION_TYPE actionType) {
        // Every answer first cancels the presenter's pending send. On YES the cancel-prompt token
        // cancels the emergency; otherwise an EMERGENCY action type retries the start.
        mPresenter.cancelSendMessage();

        if (whichButton == Dialog_YesNoOK.YES_CLICKED) {
            mPresenter.emergencyCanceledDialog(false);

            if (token == PROMPT_CANCEL_EMERGENCY_WARNING) {
                mPresenter.onButtonCancelClicked(mPresenter.getComment(), true);
            } else if (CalAMP_Constants.ALONE_ACTION_TYPE.EMERGENCY.equals(actionType)) {
                onButtonStartEmergencyClicked(null);
            }
        }

        // Cancels the dialog held in the field, then reports to the presenter that the dialog was
        // closed.
        dialog.cancel();
        mPresenter.emergencyCanceledDialog(true);
    }
}

/*
 * The sign-off screen. On create it initialises the presenter for sign-off, takes the stored
 * manual location from the returned bundle, and reports the screen for tracking. Confirm sends the
 * trimmed comments to the presenter's signOff. The presenter then answers through the loading
 * methods, showDialogWithResult and onSignCompleted. A location picked in the chooser arrives
 * through onActivityResult.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.common.DialogResultListener;
import com.application.aware.safetylink.core.common.Dialog_YesNoOK;
import com.application.aware.safetylink.screens.location.ManualLocationFragment;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.FragmentSignOffBinding;

import java.util.Objects;

/**
 * Fragment to perform the SignOff from the Client
 */
public class SignOffFragment extends BaseSignFragment implements DialogResultListener {
    /**
     * Valid only between onCreateView and onDestroyView; it is nulled after, so click handlers
     * must not outlive the view.
     */
    private FragmentSignOffBinding mBinding;
    /**
     * The latest error dialog, or null if none was shown; onDialogResult and onDestroy cancel it.
     */
    private Dialog_YesNoOK dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false selects sign-off mode; the returned bundle carries the stored manual location
        // under MANUAL_LOCATION.
        manualLocation = init(false).getString(UserOptions.MANUAL_LOCATION);
        signPresenter.trackScreen(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSignOffBinding.inflate(inflater, container, false);
        mBinding.signoffManualLocation.setText(manualLocation);
        mBinding.signoffConfirmButton.setOnClickListener(v -> {
            Bundle data = new Bundle();
            // Objects.toString with "" turns a null text into an empty string, and trim drops the
            // spaces, so "  late " is sent as "late".
            data.putString(UserOptions.COMMENTS, Objects.toString(mBinding.signoffComments.getText(), "").trim());
            signPresenter.signOff(data, getActivity());
        });
        mBinding.signoffCloseButton.setOnClickListener(v -> {
            // Closes first and then reports the close to tracking.
            closeSignScreen();
            signPresenter.trackCloseButton();
        });
        // Passes the text currently shown to the chooser as its starting value.
        mBinding.manualLocationChosedLayout.setOnClickListener(v -> chooseLocation(mBinding.signoffManualLocation.getText().toString()));
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared after the superclass has told the presenter and cancelled the
        // loading dialog.
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        Utils.cancelDialogs(dialog);
        super.onDestroy();
    }

    @Override
    public void showInputError(String property, String message) {
    }

    @Override
    public void showDialogWithResult(CalAMP_Constants.ALONE_ACTION_TYPE aloneActionType, String errMessage) {
        // Stops early when detached; the context is checked again on the UI thread before the
        // dialog is built.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (getContext() != null) {
                // This fragment is passed as the result listener, so the dialog's button comes
                // back to onDialogResult below.
                dialog = new Dialog_YesNoOK(this, getContext());
                dialog.adviseUser(String.format(getString(R.string.send_request_error),
                                Utils.getAloneActionTypeText(aloneActionType, signPresenter.is10CodesAvailable())),
                        errMessage, Dialog_YesNoOK.DialogType.OK, 1, null);
            }
        });
    }

    @Override
    public void onDialogResult(int buttonSelected, int id, Context context, CalAMP_Constants.ALONE_ACTION_TYPE aloneActionType) {
        // Any button first cancels the presenter's pending send, then closes the dialog.
        signPresenter.cancelSendMessage();
        dialog.cancel();
    }

    /** Quits the app (service and screens) when the configuration asks for it, otherwise goes back. */
    @Override
    public void onSignCompleted(Double latitude, Double longitude) {
        // The app quits only when the presenter asks for it and an activity is still attached;
        // otherwise the screen goes back.
        if (signPresenter.isNeedToQuitAfterSignOff() && getActivity() != null) {
            Utils.stopService(getActivity());
            getActivity().finishAffinity();
        } else {
            navigateBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches chooseLocation. Only the field is updated, and onCreateView
        // copies it into the text when the view is built again.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            manualLocation = data.getStringExtra(ManualLocationFragment.EXTRA_LOCATION_ADDED);
        }
    }
}

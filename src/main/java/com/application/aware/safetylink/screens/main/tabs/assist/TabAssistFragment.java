/*
 * Fragment of the assist tab, driven by an injected TabAssistPresenter. onCreateView inflates the
 * layout, labels the buttons with the assist name, shows the not-started layout, registers with
 * the presenter's assist timer and then binds; onDestroyView undoes both. The presenter calls back
 * through TabAssistView, and most of those callbacks hop to the UI thread. The cancel button first
 * asks for a Yes/No confirmation, whose answer comes back in onDialogResult.
 */
package com.application.aware.safetylink.screens.main.tabs.assist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.DialogResultListener;
import com.application.aware.safetylink.core.common.Dialog_YesNoOK;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.screens.main.tabs.BaseTabFragment;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.lanneza.android.lanneza.R;
import com.lanneza.android.lanneza.databinding.TabFragmentAssistBinding;

import javax.inject.Inject;

/**
 * Assist tab: start assist with the tab's comment; in assist mode the time in assist and cancel
 * (after a Yes).
 */
public class TabAssistFragment extends BaseTabFragment implements TabAssistView, DialogResultListener,
        SafetyTimer.AssistTimerUIUpdatesListener {
    /**
     * Token of the cancel confirmation. onDialogResult ignores results with any other token, such
     * as the 0 used by the error dialog.
     */
    private static final int PROMPT_CANCEL_ASSIST = 1;
    @Inject
    TabAssistPresenter mPresenter;
    private TabFragmentAssistBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because every view step there uses
        // mPresenter.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = TabFragmentAssistBinding.inflate(inflater, container, false);
        String assist = MONITOR_CENTER_STATE.ASSIST.toString(mPresenter.is10CodesAvailable());
        mBinding.buttonAssist.setText(String.format(getString(R.string.tab_button_template), assist));
        mBinding.timeInAssistLabel.setText(String.format(getString(R.string.time_in_template), assist));
        // The comment is read from the presenter at click time, not when the view is built.
        mBinding.buttonAssist.setOnClickListener(v -> mPresenter.onButtonStartAssistClicked(mPresenter.getComment()));
        mBinding.buttonCancel.setOnClickListener(v -> new Dialog_YesNoOK(this, getContext()).adviseUser(
                String.format(getString(R.string.cancel_mode_title), assist),
                String.format(getString(R.string.cancel_mode_template), assist),
                Dialog_YesNoOK.DialogType.YES_NO, PROMPT_CANCEL_ASSIST, null));
        changeUIForAssistCancelled();
        // Registered before bind; onDestroyView removes it before unbind, the reverse of this
        // order.
        mPresenter.addAssistTimerUIUpdatesListener(this);
        mPresenter.bind(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        mPresenter.removeAssistTimerUIUpdatesListener(this);
        mPresenter.unbind();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tab switching hides and shows pages rather than recreating them, so this is where the
        // presenter refreshes the UI each time the tab becomes visible.
        if (!hidden) {
            mPresenter.configureUI();
        }
    }

    @Override
    public void onDialogResult(int buttonResult, int token, Context context, CalAMP_Constants.ALONE_ACTION_TYPE actionType) {
        if (token == PROMPT_CANCEL_ASSIST) {
            // Analytics runs for both answers. Only Yes goes on to send the cancel, with
            // isSmsAvailable fixed to true.
            mPresenter.assistCanceledDialog(buttonResult == Dialog_YesNoOK.YES_CLICKED);
            if (buttonResult == Dialog_YesNoOK.YES_CLICKED) {
                mPresenter.onButtonCancelClicked(mPresenter.getComment(), true);
            }
        }
    }

    @Override
    public void updateUIAssistTimer(long ms) {
        // Timer ticks that arrive after the fragment is detached are dropped. A negative ms shows
        // the start text instead of an interval.
        if (isAdded()) {
            mBinding.timeInAssist.setText(ms < 0 ? getString(R.string.time_start) : Utilities.formatInterval(ms));
        }
    }

    @Override
    public void showSnackBar(String message) {
        if (getActivity() != null) {
            // Posted to the UI thread so the presenter may call this from any thread; with no
            // activity the message is dropped.
            getActivity().runOnUiThread(() -> tryToDisplaySnackBar(message, getResources().getDimension(R.dimen.main_screen_bottom_snackbar_padding)));
        }
    }

    @Override
    public void toggleProgress(boolean show) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Both buttons are disabled while a request is in progress and enabled again when
                // show is false.
                mBinding.buttonAssist.setEnabled(!show);
                mBinding.buttonCancel.setEnabled(!show);
            });
        }
    }

    @Override
    public void clearComments() {
        mPresenter.setComment("");
    }

    @Override
    public void onCheckInClicked() {
        showSnackBar(String.format(getString(R.string.sent_successfully_template), getString(R.string.check_in)));
    }

    @Override
    public void onSendClicked() {
        showSnackBar(MONITOR_CENTER_STATE.ASSIST.toString(mPresenter.is10CodesAvailable()) + getString(R.string.sent_successfully));
    }

    @Override
    public void showDialogWithResult(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String message) {
        if (getActivity() != null) {
            // Token 0 goes to the dialog, so onDialogResult receives this result but skips it.
            getActivity().runOnUiThread(() -> new Dialog_YesNoOK(this, getContext()).adviseUser(
                    String.format(getString(R.string.send_request_error), actionType.label), message,
                    Dialog_YesNoOK.DialogType.OK, 0, actionType));
        }
    }

    @Override
    public void changeUIForAssistCancelled() {
        setAssistStarted(false);
    }

    @Override
    public void changeUIForAssistStarted() {
        setAssistStarted(true);
    }

    private void setAssistStarted(boolean started) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // When started is true the start button is hidden and the assist-mode layout is
                // shown; false does the reverse.
                mBinding.buttonAssist.setVisibility(started ? View.GONE : View.VISIBLE);
                mBinding.layoutModeAssist.setVisibility(started ? View.VISIBLE : View.GONE);
            });
        }
    }
}

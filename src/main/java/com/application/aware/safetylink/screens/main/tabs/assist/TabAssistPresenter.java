/*
 * Abstract contract of the assist tab's presenter, bound to a TabAssistView through
 * BaseServicePresenter, which also receives the Context. The fragment depends on this type rather
 * than on a concrete presenter. It covers comment storage, the start and cancel actions, and
 * registration for assist-timer ticks and sign-on status.
 */
package com.application.aware.safetylink.screens.main.tabs.assist;

import android.content.Context;

import com.application.aware.safetylink.screens.base.BaseServicePresenter;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

public abstract class TabAssistPresenter extends BaseServicePresenter<TabAssistView> {

    protected TabAssistPresenter(Context context) {
        super(context);
    }

    public abstract boolean is10CodesAvailable();

    public abstract String getComment();

    public abstract void setComment(String comment);

    public abstract void cancelSendMessage();

    public abstract void onButtonStartAssistClicked(String comment);

    /**
     * The fragment calls this only after a Yes in the cancel dialog, passing true for
     * isSmsAvailable.
     */
    public abstract void onButtonCancelClicked(String comment, boolean isSmsAvailable);

    public abstract void addAssistTimerUIUpdatesListener(SafetyTimer.AssistTimerUIUpdatesListener listener);

    public abstract void removeAssistTimerUIUpdatesListener(SafetyTimer.AssistTimerUIUpdatesListener listener);

    public abstract void addSignOnStatusListener(SafetyTimer.MonitorStatusListener listener);

    public abstract void removeSignOnStatusListener(SafetyTimer.MonitorStatusListener listener);

    public abstract void configureUI();

    public abstract void cancelAssistMode();

    public abstract void startAssistMode();

    /**
     * The fragment calls this with true after Yes and with false for any other answer.
     */
    public abstract void assistCanceledDialog(boolean isStartNextAvailable);
}

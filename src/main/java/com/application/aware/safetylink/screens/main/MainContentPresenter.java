/*
 * Contract for the presenter behind MainContentFragment. It binds a MainContentView through
 * BaseServicePresenter and is itself a listener for safety timer UI updates. The fragment
 * registers itself through the add methods in onCreateView and removes itself through the matching
 * remove methods in onDestroyView. Taps on the check-in button, the play/pause button and the
 * timer, along with the timer dialog answers, arrive here.
 */
package com.application.aware.safetylink.screens.main;

import android.content.Context;
import android.view.View;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.screens.base.BaseServicePresenter;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObserver;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;

public abstract class MainContentPresenter extends BaseServicePresenter<MainContentView>
        implements SafetyTimer.SafetyTimerUIUpdatesListener {

    protected MainContentPresenter(Context context) {
        // The context is handed to BaseServicePresenter unchanged.
        super(context);
    }

    public abstract void onMainScreenLeft();

    public abstract void safetyTimerClicked(View view);

    /**
     * MainContentFragment passes its shouldAutosign flag as this argument.
     */
    public abstract void playPauseButtonClick(boolean isPaused);

    public abstract void toggleProgress(boolean isShow);

    public abstract void startSafetyTimer();

    public abstract void stopSafetyTimer();

    /**
     * Receives the fragment's current mState when the check-in button is tapped.
     */
    public abstract void onButtonCheckInClicked(MONITOR_CENTER_STATE monitorState);

    public abstract boolean isSafetyTimerEqualRemainingTimeUntilSignOff();

    /**
     * The fragment uses this to pick the sign-off label's wording.
     */
    public abstract boolean is10CodesAvailable();

    public abstract String getComment();

    public abstract void onHazardDurationUpdate(String duration);

    public abstract int getHazardTimerDurationFromUser();

    public abstract BaseMainContentPresenterImpl.ViewType getViewTypeForDisabled();

    public abstract int getSafetyTimerDurationSeconds();

    public abstract int getHazardTimerDurationSeconds();

    public abstract void setStartSafetyTimeMillisToCurrentTime();

    public abstract long getSafetyTimeMs();

    public abstract long getHazardTimeMs();

    public abstract void addSafetyTimerUIUpdatesListener(SafetyTimer.SafetyTimerUIUpdatesListener listener);

    public abstract void removeSafetyTimerUIUpdatesListener(SafetyTimer.SafetyTimerUIUpdatesListener listener);

    public abstract void addUIUpdatesListener(SafetyTimer.UIUpdatesListener listener);

    public abstract void removeUIUpdatesListener(SafetyTimer.UIUpdatesListener listener);

    public abstract void addSignOffOverdueStatusObserver(SignOffOverdueStatusObserver observer);

    public abstract void removeSignOffOverdueStatusObserver(SignOffOverdueStatusObserver observer);

    public abstract void addSafetyTimeClickListener(SafetyTimer.OnSafetyTimeClickListener listener);

    public abstract void removeSafetyTimeClickListener(SafetyTimer.OnSafetyTimeClickListener listener);

    public abstract void addUserDataUpdatesListener(SignInfo.UIUpdatesListener listener);

    public abstract void removeUserDataUpdatesListener(SignInfo.UIUpdatesListener listener);

    /**
     * Receives Yes or No together with the prompt's token. The fragment also sends No here when
     * disabling is not allowed and no prompt is shown.
     */
    public abstract void onDialogResult(int whichButton, int token, Context context);

    public abstract void addHazardTimerUIUpdatesListener(SafetyTimer.HazardTimerUIUpdatesListener listener);

    public abstract void removeHazardTimerUIUpdatesListener(SafetyTimer.HazardTimerUIUpdatesListener listener);

    /**
     * When this returns false, the fragment skips the disable prompt.
     */
    public abstract boolean disableTimerAllowed();

    public abstract void trackTimerStopButtonClicked();

    public abstract void trackTimerStartButtonClicked();

    /**
     * Package-private, so only classes in this package can call it; the fragment calls it on the
     * change-time tap.
     */
    abstract void trackSignOffInfoClicked();

    abstract void trackManualLocationClicked();
}

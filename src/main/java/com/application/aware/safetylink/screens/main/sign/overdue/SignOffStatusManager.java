/*
 * The constructor registers this object with both SignInfo and SafetyTimer, so those two keep it
 * alive and call it back. Each callback re-reads the stored sign-off time and compares it with the
 * clock. Observers are called only when the overdue result flips. A new observer is given the
 * current state at once.
 */
package com.application.aware.safetylink.screens.main.sign.overdue;

import android.content.SharedPreferences;

import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells observers when the stored sign-off time has passed, and when that ends. Re-checked on
 * every sign-off status tick of the safety timer and on every sign info update.
 */
public class SignOffStatusManager implements SignOffOverdueStatusObservable,
        SafetyTimer.SignOffStatusUpdatesListener, SignInfo.UIUpdatesListener {

    private final SharedPreferences mUserSharedPreferences;
    private final List<SignOffOverdueStatusObserver> mObservers = new CopyOnWriteArrayList<>();
    /**
     * Starts false, so observers hear nothing until a check first finds the time passed.
     */
    private boolean mOverdue;

    public SignOffStatusManager(SharedPreferences userSharedPreferences, SignInfo signInfo, SafetyTimer safetyTimer) {
        mUserSharedPreferences = userSharedPreferences;
        signInfo.addUIUpdatesListener(this);
        safetyTimer.addSignOffExpirationListener(this);
    }

    @Override
    public void addObserver(SignOffOverdueStatusObserver observer) {
        mObservers.add(observer);
        // Sends the current state right away, on the caller's thread, so the new observer does not
        // wait for the next change.
        observer.onSignOffOverdueStatusChanged(mOverdue);
    }

    @Override
    public void removeObserver(SignOffOverdueStatusObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void onSignOffStatusUpdate() {
        long signOffTime = mUserSharedPreferences.getLong(UserOptions.SIGN_OFF_TIME, 0);
        // 0 and TIME_DISABLED mean there is no sign-off time.
        boolean overdue = signOffTime != 0 && signOffTime != MonitorCenterState.TIME_DISABLED
                && signOffTime <= System.currentTimeMillis();
        // Only a flip notifies: repeated ticks that stay overdue stay silent.
        if (overdue != mOverdue) {
            mOverdue = overdue;
            for (SignOffOverdueStatusObserver observer : mObservers) {
                observer.onSignOffOverdueStatusChanged(overdue);
            }
        }
    }

    @Override
    public void onUserDataUpdated() {
        onSignOffStatusUpdate();
    }

    @Override
    public void onSignedStateUpdated(boolean signed) {
        onSignOffStatusUpdate();
    }
}

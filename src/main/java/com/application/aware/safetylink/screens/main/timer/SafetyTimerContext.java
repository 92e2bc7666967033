package com.application.aware.safetylink.screens.main.timer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Timer state held by LanneZaService (one per service instance). Times are wall-clock
 * milliseconds; 0 means "not running". The safety timer start is also written to the "timer"
 * preferences the caller passes in.
 */
public class SafetyTimerContext {
    /**
     * Key in the "timer" preferences. The constructor opens that file by name while the other
     * methods use the SharedPreferences passed in, so both must be the same file for the removal
     * to reach the stored start.
     */
    private static final String START_SAFETY_TIME = "start_safety_time";

    /**
     * Can be non-zero while mSafetyRunning is false, when only
     * setStartSafetyTimeMillisToCurrentTime was called.
     */
    private long mStartSafetyTime;
    private boolean mSafetyRunning;
    private long mStartHazardTime;
    private boolean mHazardRunning;
    private long mStartAssistTime;
    private boolean mAssistRunning;
    /**
     * The emergency timers have no running flag: a non-zero time is itself the running state.
     */
    private long mStartEmergencyTime;
    /**
     * An absolute end time (now + millis), not a start time.
     */
    private long mEndTillEmergencyTime;

    /**
     * A new service starts with no timer running, so a safety start left in the "timer"
     * preferences by an earlier process is dropped.
     */
    public SafetyTimerContext(Context context) {
        context.getSharedPreferences("timer", Context.MODE_PRIVATE).edit().remove(START_SAFETY_TIME).apply();
    }

    /* Safety timer: the start is written to the preferences the caller holds. */

    /**
     * Running from startSafetyTimer to stopSafetyTimer; moving the start alone does not start it.
     */
    public synchronized boolean isSafetyTimerRunning() {
        return mSafetyRunning;
    }

    public synchronized long getStartSafetyTimeMillis() {
        return mStartSafetyTime;
    }

    public synchronized void startSafetyTimer(SharedPreferences sp) {
        mSafetyRunning = true;
        setStartSafetyTimeMillisToCurrentTime(sp);
    }

    public synchronized void setStartSafetyTimeMillisToCurrentTime(SharedPreferences sp) {
        mStartSafetyTime = System.currentTimeMillis();
        // apply() writes in the background. The field is already set, so readers of this object
        // see the new start at once.
        sp.edit().putLong(START_SAFETY_TIME, mStartSafetyTime).apply();
    }

    public synchronized void stopSafetyTimer(SharedPreferences sp) {
        mSafetyRunning = false;
        mStartSafetyTime = 0;
        sp.edit().remove(START_SAFETY_TIME).apply();
    }

    /* Hazard timer */

    public synchronized boolean isHazardTimerRunning() {
        return mHazardRunning;
    }

    public synchronized long getStartHazardTimeMillis() {
        return mStartHazardTime;
    }

    public synchronized void updateStartHazardTimeMillisToCurrentTime() {
        mStartHazardTime = System.currentTimeMillis();
    }

    /**
     * Keeps a start set by updateStartHazardTimeMillisToCurrentTime just before.
     */
    public synchronized boolean startHazardTimer() {
        if (mHazardRunning) {
            return false;
        }
        mHazardRunning = true;
        if (mStartHazardTime == 0) {
            mStartHazardTime = System.currentTimeMillis();
        }
        return true;
    }

    public synchronized boolean stopHazardTimer() {
        if (!mHazardRunning) {
            return false;
        }
        mHazardRunning = false;
        // Cleared so the next start takes the current time, unless
        // updateStartHazardTimeMillisToCurrentTime runs in between.
        mStartHazardTime = 0;
        return true;
    }

    /* Assist timer: stopping keeps the start so the elapsed time stays shown until it is removed. */

    public synchronized boolean isAssistTimerRunning() {
        return mAssistRunning;
    }

    public synchronized boolean startAssistTimer() {
        if (mAssistRunning) {
            return false;
        }
        mAssistRunning = true;
        // Unlike the hazard timer, every start resets the start time to now.
        mStartAssistTime = System.currentTimeMillis();
        return true;
    }

    public synchronized boolean stopAssistTimer() {
        if (!mAssistRunning) {
            return false;
        }
        mAssistRunning = false;
        return true;
    }

    public synchronized void removeStartAssistTimeMillis() {
        mStartAssistTime = 0;
    }

    /**
     * Elapsed assist time in ms, or -1 when there is no start time.
     */
    public synchronized long getAssistTime() {
        // Example: a start at 1000 and a current time of 4500 give 3500. After stopAssistTimer the
        // value keeps growing, because it is measured against the clock.
        return mStartAssistTime == 0 ? -1 : System.currentTimeMillis() - mStartAssistTime;
    }

    /* Emergency timer */

    public synchronized boolean isEmergencyTimerRunning() {
        return mStartEmergencyTime != 0;
    }

    public synchronized boolean startEmergencyTimer() {
        if (mStartEmergencyTime != 0) {
            return false;
        }
        mStartEmergencyTime = System.currentTimeMillis();
        return true;
    }

    public synchronized boolean stopEmergencyTimer() {
        if (mStartEmergencyTime == 0) {
            return false;
        }
        mStartEmergencyTime = 0;
        return true;
    }

    /**
     * Elapsed emergency time in ms, or -1 when the emergency timer is not running.
     */
    public synchronized long getEmergencyTime() {
        return mStartEmergencyTime == 0 ? -1 : System.currentTimeMillis() - mStartEmergencyTime;
    }

    /* Countdown until an emergency is sent */

    public synchronized boolean isTillEmergencyTimerRunning() {
        return mEndTillEmergencyTime != 0;
    }

    public synchronized boolean startTillEmergencyTimer(long millis) {
        if (mEndTillEmergencyTime != 0) {
            return false;
        }
        // Example: now 10000 and millis 30000 give an end of 40000. A millis of 0 or less makes
        // the countdown due at once.
        mEndTillEmergencyTime = System.currentTimeMillis() + millis;
        return true;
    }

    public synchronized boolean stopTillEmergencyTimer() {
        if (mEndTillEmergencyTime == 0) {
            return false;
        }
        mEndTillEmergencyTime = 0;
        return true;
    }

    /**
     * Remaining ms until the emergency is sent (0 or less when due).
     */
    public synchronized long getTillEmergencyTime() {
        // When the countdown is not running the end is 0, so this returns a large negative value.
        // Check isTillEmergencyTimerRunning first.
        return mEndTillEmergencyTime - System.currentTimeMillis();
    }
}

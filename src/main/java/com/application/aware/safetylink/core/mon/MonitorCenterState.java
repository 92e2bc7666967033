/*
 * Holds one snapshot of the monitoring centre's view of the worker and compares snapshots by value
 * through equals and hashCode. copyFromCheckNotifications adopts a new snapshot and lets each
 * timer monitor react to changed times, while checkForNotifications runs the monitors on a
 * periodic tick; both return the most urgent notification state raised. The timer monitors are
 * built lazily from the injected factory and kept for the life of the instance, so their state
 * carries across calls.
 */
package com.application.aware.safetylink.core.mon;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.timerstate.TimerStateMonitor;
import com.application.aware.safetylink.core.mon.timerstate.TimerStateMonitorFactory;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The monitoring centre's view of the worker: state, the action it answers, acceptance, and the
 * sign-off, safety and hazard times (wall-clock ms; 0 = none, TIME_DISABLED = safety timer off).
 * The service's instance also runs the timer warning/overdue notifications.
 */
public class MonitorCenterState {
    /**
     * Sentinel stored in a timer field to mark that timer as switched off; isTimeValid rejects it
     * as well as 0, and isTimeDisabled matches only this value.
     */
    public static final long TIME_DISABLED = 946684800000L;

    /**
     * Declaration order is urgency order, since moreUrgent compares ordinals: OVERDUE beats
     * WARNING, and WARNING beats IDLE.
     */
    public enum NotificationState {
        IDLE, WARNING, OVERDUE
    }

    @Inject
    TimerStateMonitorFactory mTimerStateMonitorFactory;
    @Inject
    TabPageFactory mTabPageFactory;

    public MONITOR_CENTER_STATE monitorState;
    public CalAMP_Constants.ALONE_ACTION_TYPE actionRequested = CalAMP_Constants.ALONE_ACTION_TYPE.NULL;
    public boolean monitorAccepts;
    public SafetyTimerMode safetyTimerMode = SafetyTimerMode.UNKNOWN;
    public long signOffTimeMs;
    public long safetyTimeMs;
    public long hazardTimeMs;
    public long safetyTimerDurationMs;
    private List<TimerStateMonitor> mTimerStateMonitors;

    public MonitorCenterState(MONITOR_CENTER_STATE state, Context context) {
        monitorState = state;
        // Injection fills the timer factory and the tab page factory, which isUseAllowed and the
        // timer methods need.
        MyApp.getComponent().inject(this);
    }

    public long getTimeMs(MONITOR_CENTER_STATE timer) {
        // Only the sign-off, safety and hazard states have times; any other state gives 0, so
        // isTimeValid is false for it.
        switch (timer) {
            case SIGN_OFF_TIMER:
                return signOffTimeMs;
            case SAFETY_TIMER:
                return safetyTimeMs;
            case HAZARD_TIMER:
                return hazardTimeMs;
            default:
                return 0;
        }
    }

    public boolean isTimeValid(MONITOR_CENTER_STATE timer) {
        long time = getTimeMs(timer);
        // Example: a safetyTimeMs of 0 or TIME_DISABLED gives false, and any other value gives
        // true, including times already past.
        return time != 0 && time != TIME_DISABLED;
    }

    public boolean isTimeDisabled(MONITOR_CENTER_STATE timer) {
        return getTimeMs(timer) == TIME_DISABLED;
    }

    public long getSafetyTimerDurationMs() {
        return safetyTimerDurationMs;
    }

    public String getMonitorStatus(boolean use10Codes) {
        return monitorState.toString(use10Codes);
    }

    public boolean isOn() {
        return MONITOR_CENTER_STATE.isOn(monitorState);
    }

    /** The companion may raise alarms only while monitored and when emergency mode is allowed. */
    public boolean isUseAllowed() {
        return isOn() && mTabPageFactory.isModeAllowed(MONITOR_CENTER_STATE.EMERGENCY);
    }

    /**
     * Copies the eight value fields but not the injected factories or the monitor list, so each
     * instance keeps its own monitors.
     */
    public void copyFrom(MonitorCenterState other) {
        monitorState = other.monitorState;
        actionRequested = other.actionRequested;
        monitorAccepts = other.monitorAccepts;
        safetyTimerMode = other.safetyTimerMode;
        signOffTimeMs = other.signOffTimeMs;
        safetyTimeMs = other.safetyTimeMs;
        hazardTimeMs = other.hazardTimeMs;
        safetyTimerDurationMs = other.safetyTimerDurationMs;
    }

    public void updateTimerStateNotifications(SharedPreferences sp, Context context, Class<?> activityToOpen) {
        // the Timer warnings switch may have changed
        List<Long> warningTimes = mTimerStateMonitorFactory.getWarningTimes();
        for (TimerStateMonitor monitor : getTimerStateMonitors()) {
            monitor.setWarningTimes(warningTimes);
            monitor.updateTimerStateNotifications(sp, context, activityToOpen);
        }
    }

    /** Runs every timer monitor; returns the most urgent notification raised. */
    public NotificationState checkForNotifications(SharedPreferences sp, long intervalMs, Context context, Class<?> activityToOpen) {
        NotificationState result = NotificationState.IDLE;
        for (TimerStateMonitor monitor : getTimerStateMonitors())
            result = moreUrgent(result, monitor.handleStateChange(sp, intervalMs, context, activityToOpen));
        return result;
    }

    /** Takes the values of newState and lets the timer monitors react to changed times. */
    public NotificationState copyFromCheckNotifications(SharedPreferences sp, MonitorCenterState newState, Context context, Class<?> activityToOpen) {
        // The copy comes first so the monitors read the new times from this instance.
        copyFrom(newState);
        NotificationState result = NotificationState.IDLE;
        for (TimerStateMonitor monitor : getTimerStateMonitors())
            result = moreUrgent(result, monitor.handleStateChange(sp, this, context, activityToOpen));
        return result;
    }

    private List<TimerStateMonitor> getTimerStateMonitors() {
        // Built once on first use and reused afterwards.
        if (mTimerStateMonitors == null)
            mTimerStateMonitors = mTimerStateMonitorFactory.createTimerStateMonitors();
        return mTimerStateMonitors;
    }

    private static NotificationState moreUrgent(NotificationState a, NotificationState b) {
        // On a tie the first argument is kept.
        return b.ordinal() > a.ordinal() ? b : a;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MonitorCenterState)) return false;
        MonitorCenterState other = (MonitorCenterState) o;
        // Compares the same eight fields that copyFrom copies; hashCode hashes the same set, so
        // equal snapshots hash alike.
        return monitorState == other.monitorState && actionRequested == other.actionRequested
                && monitorAccepts == other.monitorAccepts && safetyTimerMode == other.safetyTimerMode
                && signOffTimeMs == other.signOffTimeMs && safetyTimeMs == other.safetyTimeMs
                && hazardTimeMs == other.hazardTimeMs && safetyTimerDurationMs == other.safetyTimerDurationMs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(monitorState, actionRequested, monitorAccepts, safetyTimerMode, signOffTimeMs,
                safetyTimeMs, hazardTimeMs, safetyTimerDurationMs);
    }
}

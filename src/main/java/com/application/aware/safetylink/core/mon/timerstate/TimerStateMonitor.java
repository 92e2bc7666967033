/*
 * Contract for one timer's watcher: canHandle picks the state it follows, and the two
 * handleStateChange overloads react either to an elapsed tick or to a new MonitorCenterState, each
 * returning the notification state it reached.
 */
package com.application.aware.safetylink.core.mon.timerstate;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.MonitorCenterState.NotificationState;

import java.util.List;

/**
 * Watches one timer of the monitor center state and posts its warning/overdue notifications.
 */
public interface TimerStateMonitor {
    boolean canHandle(MONITOR_CENTER_STATE state);

    void updateTime(long timeMs);

    void setWarningTimes(List<Long> warningTimes);

    long getTimeMs();

    boolean isTimeValid();

    NotificationState getCurrentState();

    NotificationState handleStateChange(SharedPreferences sp, long intervalMs, Context context, Class<?> activityToOpen);

    NotificationState handleStateChange(SharedPreferences sp, MonitorCenterState monitorState, Context context, Class<?> activityToOpen);

    /**
     * MonitorCenterState calls this after setWarningTimes, so it sees the current warning offsets.
     */
    void updateTimerStateNotifications(SharedPreferences sp, Context context, Class<?> activityToOpen);
}

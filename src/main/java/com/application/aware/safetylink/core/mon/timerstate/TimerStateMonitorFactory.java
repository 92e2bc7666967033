package com.application.aware.safetylink.core.mon.timerstate;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds the safety and hazard timer monitors. Warning offsets (before expiry) are kept in
 * ascending order, because a monitor takes the first offset that matches.
 */
public class TimerStateMonitorFactory {
    /**
     * Two and ten minutes before expiry. Keep the list ascending, as the class comment requires.
     */
    private static final List<Long> WARNING_TIMES = Arrays.asList(2 * 60_000L, 10 * 60_000L);

    private final SharedPreferences mSharedPreferences;

    public TimerStateMonitorFactory(ConfigurationRepository configRepo, SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    /**
     * Warnings are posted only while the user keeps monitor notifications on; overdue always is.
     */
    public List<Long> getWarningTimes() {
        if (!mSharedPreferences.getBoolean(UserOptions.MONITOR_NOTIFICATIONS, UserOptions.MONITOR_NOTIFICATIONS_DEFAULT)) {
            return Collections.emptyList();
        }
        return WARNING_TIMES;
    }

    public List<TimerStateMonitor> createTimerStateMonitors() {
        // Each monitor gets the offsets current at creation. Later changes reach it through
        // setWarningTimes.
        return Arrays.asList(new SafetyTimerStateMonitor(getWarningTimes()), new HazardTimerStateMonitor(getWarningTimes()));
    }
}

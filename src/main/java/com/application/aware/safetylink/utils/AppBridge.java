package com.application.aware.safetylink.utils;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;

/**
 * Lets the service tell the rest of the app about monitor-centre state reports.
 */
public interface AppBridge {
    /**
     * Implementations get each state exactly as passed. This interface adds no filtering of
     * repeats.
     */
    void onMonitorCenterState(MONITOR_CENTER_STATE state);
}

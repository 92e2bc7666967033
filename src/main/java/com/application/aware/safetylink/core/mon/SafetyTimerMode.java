package com.application.aware.safetylink.core.mon;

/** Whether the monitoring centre runs the safety timer for this worker (byte order on the link). */
public enum SafetyTimerMode {
    /**
     * Do not reorder or insert values, because the position is what goes on the link.
     */
    UNKNOWN, ENABLED, DISABLED
}

package com.application.aware.safetylink.core.mon;

/**
 * Settings the monitoring centre sends for the link: how long to wait for its answers and how
 * often to report the location while monitored.
 */
public class MonitorCenterConfigurationInformation {
    public long monitorTimeoutMs;
    public long locationReportIntervalMs;

    /**
     * Copies both values. A null other throws NullPointerException.
     */
    public void CopyFrom(MonitorCenterConfigurationInformation other) {
        monitorTimeoutMs = other.monitorTimeoutMs;
        locationReportIntervalMs = other.locationReportIntervalMs;
    }
}

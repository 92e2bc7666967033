/*
 * Monitor block of the configuration: the default shift length in hours, which may be fractional
 * such as 7.5, and the centre's phone number.
 */
package com.application.aware.safetylink.data.models;

public class Monitor {
    private double defaultShiftHours;
    private String monitorCenterPhoneNumber;

    public double getDefaultShiftHours() {
        return defaultShiftHours;
    }

    public String getMonitorCenterPhoneNumber() {
        return monitorCenterPhoneNumber;
    }
}

package com.application.aware.safetylink.screens.preferences.companion;

public interface DeviceScanView {
    /**
     * False also when no scan could start at all.
     */
    void showScanning(boolean scanning);

    /** A device the scan found; it may be reported more than once. */
    void addDevice(String name, String address);
}

package com.application.aware.safetylink.screens.preferences.companion;

/**
 * Runs the Bluetooth LE scan behind DeviceScanFragment and stores the band the user picks.
 */
public abstract class DeviceScanPresenter {

    /** Starts a Bluetooth LE scan that reports to view. */
    public abstract void bind(DeviceScanView view);

    /** Stops the scan. */
    public abstract void unbind();

    /** Makes the device the companion band and has the service reconfigure it. */
    public abstract void selectDevice(String name, String address);
}

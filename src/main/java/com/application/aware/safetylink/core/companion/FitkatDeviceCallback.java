package com.application.aware.safetylink.core.companion;

import android.bluetooth.BluetoothDevice;

/**
 * Events from the band driver (FitkatDevice), called on the Bluetooth callback thread.
 */
public interface FitkatDeviceCallback {
    void deviceBatteryChange(BluetoothDevice device, int batteryLevel);

    void deviceCommandComplete(BluetoothDevice device, boolean success, String command);

    /**
     * Comes before service discovery. Commands are written only after discovery has found the
     * command characteristic.
     */
    void deviceConnected(BluetoothDevice device);

    void deviceReady(BluetoothDevice device);

    void deviceDisconnected(BluetoothDevice device);

    void deviceSOS(BluetoothDevice device);

    /**
     * Discovery or notification setup failed, and the connection is left open.
     */
    void deviceCriticalError(BluetoothDevice device);
}

package com.application.aware.safetylink.core.companion;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.application.aware.safetylink.MyApp;

import timber.log.Timber;

/**
 * Bluetooth LE driver for the companion band (one band at a time). Connection events go to the
 * FitkatDeviceCallback given to getInstance.
 */
public class FitkatDevice {
    private static final String TAG = "FitkatDevice";

    public enum NotificationMessageType {
        LowBattery,
        MonitorCommunicationsFailed,
        MonitorCommunicationsRestored,
        Overdue,
        OverdueWarning,
        LanneZaMessage
    }

    private static FitkatDevice sInstance;

    private volatile FitkatDeviceCallback mCallback;
    private BluetoothGatt mGatt;
    private volatile boolean mConnected;
    private volatile boolean mReady;
    /** Unknown until the band's services are read, and a band is treated as legacy until then. */
    private volatile boolean mLegacyDevice = true;

    public volatile int batteryLevel = -1;
    public volatile int batteryLevelPercentage = -1;

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnected = true;
                mCallback.deviceConnected(gatt.getDevice());
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mConnected = false;
                mReady = false;
                mCallback.deviceDisconnected(gatt.getDevice());
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // GAP: detect the band generation (legacy or not) from its GATT services.
                mReady = true;
                mCallback.deviceReady(gatt.getDevice());
            } else {
                mCallback.deviceCriticalError(gatt.getDevice());
            }
        }
        // GAP: characteristic notifications (battery level, SOS button, command acknowledgements)
        // must call deviceBatteryChange, deviceSOS and deviceCommandComplete.
    };

    private FitkatDevice() {
    }

    public static synchronized FitkatDevice getInstance(FitkatDeviceCallback callback) {
        if (sInstance == null) {
            sInstance = new FitkatDevice();
        }
        sInstance.mCallback = callback;
        return sInstance;
    }

    public synchronized boolean connectToDevice(String macAddress) {
        Context context = MyApp.getAppContext();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        disconnectFromDevice();
        try {
            mGatt = adapter.getRemoteDevice(macAddress).connectGatt(context, false, mGattCallback);
        } catch (SecurityException e) {
            Timber.tag(TAG).e(e, "No Bluetooth permission");
        }
        return mGatt != null;
    }

    public synchronized void disconnectFromDevice() {
        if (mGatt != null) {
            try {
                mGatt.disconnect();
                mGatt.close();
            } catch (SecurityException e) {
                Timber.tag(TAG).e(e, "No Bluetooth permission");
            }
            mGatt = null;
        }
        mConnected = false;
        mReady = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public boolean isConnectedActive() {
        return mConnected && mReady;
    }

    public boolean isLegacyDevice() {
        return mLegacyDevice;
    }

    /**
     * Connections go straight to the stored address, so no scan is run or held.
     */
    public void scanStartLock() {
    }

    public void scanStopUnlock() {
    }

    public String getBluetoothDeviceName(BluetoothDevice device) {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return device.getAddress();
        }
    }

    /**
     * Commands: Battery, UpdateTime, DisableAllFunction, EnableAllFunction, NotificationMessage
     * (data: NotificationMessageType), EnableAllNotifications, DisableAllNotifications, Shutdown,
     * FactoryReset. Completion is reported through deviceCommandComplete.
     */
    public void sendCommand(String command, Object data) {
        // GAP: write the band's command characteristic for each command (companion band protocol).
        Timber.tag(TAG).d("Command %s (%s) not sent: band protocol missing", command, data);
    }

    public synchronized void release() {
        disconnectFromDevice();
        scanStopUnlock();
    }
}

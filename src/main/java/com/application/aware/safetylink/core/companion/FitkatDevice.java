package com.application.aware.safetylink.core.companion;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.application.aware.safetylink.MyApp;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import timber.log.Timber;

/**
 * Bluetooth LE driver for the companion band (one band at a time). Connection events go to the
 * FitkatDeviceCallback given to getInstance.
 * <p>
 * Band protocol: one GATT service {@link #SERVICE} with a command characteristic {@link #COMMAND}
 * the app writes and a notify characteristic {@link #EVENT} the band answers on (notifications
 * switched on through its client configuration descriptor). A command is one opcode byte and its
 * payload; the band answers each with [opcode][status, 0 = done], the Battery answer followed by
 * the charge in percent. On its own the band sends [0x80] when its SOS button is pressed and
 * [0x81][percent] when its charge changes.
 * <pre>
 *   0x01 Battery                  0x06 EnableAllNotifications
 *   0x02 UpdateTime [4 bytes local time, seconds since 1970, big-endian]
 *   0x03 DisableAllFunction       0x07 DisableAllNotifications
 *   0x04 EnableAllFunction        0x08 Shutdown
 *   0x05 NotificationMessage [NotificationMessageType ordinal]   0x09 FactoryReset
 * </pre>
 */
public class FitkatDevice {
    private static final String TAG = "FitkatDevice";
    private static final long CONNECT_TIMEOUT = 10_000;

    /**
     * Must match the band exactly. If the service or either characteristic is missing, discovery
     * reports deviceCriticalError.
     */
    public static final UUID SERVICE = UUID.fromString("5a0b0001-6c7a-4e1d-9f3a-2b8c4d6e8f10");
    public static final UUID COMMAND = UUID.fromString("5a0b0002-6c7a-4e1d-9f3a-2b8c4d6e8f10");
    public static final UUID EVENT = UUID.fromString("5a0b0003-6c7a-4e1d-9f3a-2b8c4d6e8f10");
    /**
     * Client configuration descriptor. Writing ENABLE_NOTIFICATION_VALUE to it makes the band push
     * EVENT notifications.
     */
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Command names in opcode order (opcode = index + 1). */
    public static final List<String> COMMANDS = Arrays.asList("Battery", "UpdateTime", "DisableAllFunction",
            "EnableAllFunction", "NotificationMessage", "EnableAllNotifications", "DisableAllNotifications",
            "Shutdown", "FactoryReset");
    /**
     * Unsolicited opcodes sit above the command range 1..9, so they never clash with command
     * answers.
     */
    public static final int SOS = 0x80;
    public static final int BATTERY = 0x81;

    /**
     * The ordinal is sent as the payload byte, so the order of these constants is part of the band
     * protocol. Reordering or inserting one changes what the band receives.
     */
    public enum NotificationMessageType {
        LowBattery,
        MonitorCommunicationsFailed,
        MonitorCommunicationsRestored,
        Overdue,
        OverdueWarning,
        LanneZaMessage
    }

    /**
     * One shared driver. getInstance replaces its callback, so only the most recent caller gets
     * events.
     */
    private static FitkatDevice sInstance;

    private volatile FitkatDeviceCallback mCallback;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mCommand;
    /**
     * volatile because the Bluetooth callback thread writes these and connectToDevice and the
     * status queries read them on other threads.
     */
    private volatile boolean mConnected;
    private volatile boolean mReady;

    /**
     * Raw byte from the band, 0..255. The percentage copy keeps it only within 0..100, otherwise
     * -1. Both stay -1 until the first report.
     */
    public volatile int batteryLevel = -1;
    public volatile int batteryLevelPercentage = -1;

    /**
     * Runs on the Bluetooth callback thread and holds the FitkatDevice lock only where it takes it
     * explicitly.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Events of a connection the app has already closed are dropped.
            if (!isCurrent(gatt)) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The connecting thread goes on once FitkatThread knows of the connection.
                mCallback.deviceConnected(gatt.getDevice());
                // connectToDevice waits on this same monitor, and notifyAll wakes it.
                synchronized (FitkatDevice.this) {
                    mConnected = true;
                    FitkatDevice.this.notifyAll();
                }
                // Discovery starts once connectToDevice can return, so the caller learns of
                // readiness later, through deviceReady.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // mGatt is left in place. Only disconnectFromDevice or a new connectToDevice
                // closes it.
                mConnected = false;
                mReady = false;
                mCallback.deviceDisconnected(gatt.getDevice());
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (!isCurrent(gatt)) {
                return;
            }
            BluetoothGattService service = gatt.getService(SERVICE);
            BluetoothGattCharacteristic event = service == null ? null : service.getCharacteristic(EVENT);
            mCommand = service == null ? null : service.getCharacteristic(COMMAND);
            // A failed discovery, a missing characteristic or a refused notification setup ends
            // setup for this connection. The connection itself stays open.
            if (status != BluetoothGatt.GATT_SUCCESS || event == null || mCommand == null
                    || !gatt.setCharacteristicNotification(event, true)) {
                mCallback.deviceCriticalError(gatt.getDevice());
                return;
            }
            BluetoothGattDescriptor config = event.getDescriptor(CLIENT_CONFIG);
            // With no descriptor there is nothing to write, so readiness is reported at once
            // through the same path.
            if (config == null) {
                onDescriptorWrite(gatt, null, BluetoothGatt.GATT_SUCCESS);
                return;
            }
            // The band counts as ready only once onDescriptorWrite confirms this write.
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(config);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                mCallback.deviceCriticalError(gatt.getDevice());
                return;
            }
            mReady = true;
            mCallback.deviceReady(gatt.getDevice());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            // Ignores notifications from an old connection, from another characteristic, and empty
            // ones.
            if (!isCurrent(gatt) || !EVENT.equals(characteristic.getUuid()) || value == null || value.length == 0) {
                return;
            }
            // Masked to 0..255 so that 0x80 and 0x81 compare as positive ints. The signed byte for
            // 0x80 would be -128.
            int opcode = value[0] & 0xff;
            if (opcode == SOS) {
                mCallback.deviceSOS(gatt.getDevice());
            } else if (opcode == BATTERY && value.length > 1) {
                setBattery(value[1]);
                mCallback.deviceBatteryChange(gatt.getDevice(), batteryLevelPercentage);
            } else if (opcode >= 1 && opcode <= COMMANDS.size() && value.length > 1) {
                if (opcode == 1 && value.length > 2) {
                    setBattery(value[2]);
                }
                // A status byte of 0 means success. The command name is COMMANDS at opcode - 1.
                mCallback.deviceCommandComplete(gatt.getDevice(), value[1] == 0, COMMANDS.get(opcode - 1));
            }
        }
    };

    private FitkatDevice() {
    }

    /**
     * Synchronized so the check sees mGatt as connectToDevice or disconnectFromDevice last set it
     * on another thread.
     */
    private synchronized boolean isCurrent(BluetoothGatt gatt) {
        return gatt == mGatt;
    }

    private void setBattery(byte value) {
        batteryLevel = value & 0xff;
        // Example: byte 0x55 gives 85 and 85 percent. Byte 0xC8 gives 200 and -1.
        batteryLevelPercentage = batteryLevel <= 100 ? batteryLevel : -1;
    }

    /**
     * Always returns the same instance. The callback passed here replaces any earlier one.
     */
    public static synchronized FitkatDevice getInstance(FitkatDeviceCallback callback) {
        if (sInstance == null) {
            sInstance = new FitkatDevice();
        }
        sInstance.mCallback = callback;
        return sInstance;
    }

    /**
     * Blocks for up to CONNECT_TIMEOUT. wait releases the lock meanwhile so the callback can set
     * mConnected. No adapter, Bluetooth off or a malformed address returns false and leaves the
     * current connection untouched.
     */
    public synchronized boolean connectToDevice(String macAddress) {
        Context context = MyApp.getAppContext();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        // The earlier connection is closed first so that its late callbacks fail isCurrent.
        disconnectFromDevice();
        try {
            mGatt = adapter.getRemoteDevice(macAddress).connectGatt(context, false, mGattCallback);
            // The attempt ends when the band answers or after CONNECT_TIMEOUT.
            long end = System.currentTimeMillis() + CONNECT_TIMEOUT;
            // Looping covers spurious wakeups. mGatt becomes null if connectGatt returned null or
            // a disconnect ran while the lock was released.
            while (mGatt != null && !mConnected && System.currentTimeMillis() < end) {
                // At least 1 ms, because wait(0) would wait with no limit.
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
        } catch (SecurityException e) {
            Timber.tag(TAG).e(e, "No Bluetooth permission");
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller. The unfinished attempt is then torn down
            // below.
            Thread.currentThread().interrupt();
        }
        // A timed-out or refused attempt is closed so that a late connection event is not acted
        // on.
        if (!mConnected) {
            disconnectFromDevice();
        }
        return mConnected;
    }

    public synchronized void disconnectFromDevice() {
        BluetoothGatt gatt = mGatt;
        // Cleared before disconnect so that callbacks for this gatt fail isCurrent from here on.
        mGatt = null;
        mCommand = null;
        if (gatt != null) {
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException e) {
                Timber.tag(TAG).e(e, "No Bluetooth permission");
            }
        }
        mConnected = false;
        mReady = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public boolean isConnectedActive() {
        // Being connected is not enough to send commands. Notifications are on only once mReady is
        // set.
        return mConnected && mReady;
    }

    /**
     * Bands of this protocol keep no time of their own, so each takes the phone's (UpdateTime).
     */
    public boolean isLegacyDevice() {
        return true;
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
            // Reading the name needs Bluetooth permission. When that is refused, the address
            // stands in.
            return device.getAddress();
        }
    }

    /**
     * Commands: Battery, UpdateTime, DisableAllFunction, EnableAllFunction, NotificationMessage
     * (data: NotificationMessageType), EnableAllNotifications, DisableAllNotifications, Shutdown,
     * FactoryReset. Completion is reported through deviceCommandComplete.
     */
    public synchronized void sendCommand(String command, Object data) {
        // An unknown name gives indexOf -1, so opcode 0, and nothing is written.
        int opcode = COMMANDS.indexOf(command) + 1;
        byte[] value;
        if (opcode == 2) {
            // Local time is UTC milliseconds plus the zone offset at this instant, including
            // daylight saving, in whole seconds. Example: UTC 1000 s at UTC+2 gives 1000 + 7200 =
            // 8200, sent as 00 00 20 08.
            int seconds = (int) ((System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())) / 1000);
            // Most significant byte first. Each cast keeps the low 8 bits of the shifted value.
            value = new byte[]{2, (byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds};
        } else if (data instanceof NotificationMessageType) {
            // Any command given a NotificationMessageType carries its ordinal as payload. Other
            // data is ignored.
            value = new byte[]{(byte) opcode, (byte) ((NotificationMessageType) data).ordinal()};
        } else {
            value = new byte[]{(byte) opcode};
        }
        // A command not written gets no answer; FitkatThread's command timeout covers it.
        try {
            // Checked in this order, so nothing is written for an unknown name or before discovery
            // has found COMMAND.
            if (opcode == 0 || mCommand == null || !mCommand.setValue(value) || !mGatt.writeCharacteristic(mCommand)) {
                Timber.tag(TAG).d("Command %s not written", command);
            }
        } catch (SecurityException e) {
            Timber.tag(TAG).e(e, "No Bluetooth permission");
        }
    }

    /**
     * Closes the connection. The instance stays and can connect again.
     */
    public synchronized void release() {
        disconnectFromDevice();
        scanStopUnlock();
    }
}

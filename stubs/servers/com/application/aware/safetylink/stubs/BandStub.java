package com.application.aware.safetylink.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.application.aware.safetylink.core.companion.FitkatDevice;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the companion band: the Bluetooth LE peer FitkatDevice talks to, played under
 * Robolectric's Bluetooth shadows with the protocol FitkatDevice documents. It advertises its name
 * (each Bluetooth LE scan the app starts reports it), accepts every connection the app opens to its
 * address, offers the band service, answers each command ([opcode][0], Battery with its charge),
 * and can press SOS, report a new charge and drop the link. It works on its own thread, as a band
 * answers over the air.
 * <pre>
 *   BandStub band = new BandStub("AA:BB:CC:DD:EE:01", "Band");   // also switches Bluetooth on
 *   band.battery = 20; band.pressSos(); band.dropLink();
 *   band.waitFor(FitkatDevice.COMMANDS.indexOf("Battery") + 1, 5000);
 * </pre>
 * Set {@link #answer} false to leave commands unanswered.
 */
public class BandStub {
    public final String address;
    public volatile int battery = 80;
    public volatile boolean answer = true;

    private final ExecutorService mBand = Executors.newSingleThreadExecutor();
    private final List<byte[]> mReceived = new ArrayList<>();
    private volatile BluetoothGatt mGatt;
    private volatile BluetoothGattCallback mApp;
    private BluetoothGattCharacteristic mEvent;

    public BandStub(String address, String name) {
        this.address = address;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        // Its advertisement: the complete local name (AD type 0x09).
        byte[] localName = name.getBytes(StandardCharsets.UTF_8);
        byte[] advertisement = ByteBuffer.allocate(localName.length + 2).put((byte) (localName.length + 1)).put((byte) 0x09)
                .put(localName).array();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -60, 0));
    }

    /** A new connection from the app: offer the service and watch what the app writes. */
    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(FitkatDevice.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(FitkatDevice.COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic event = new BluetoothGattCharacteristic(FitkatDevice.EVENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        event.addDescriptor(new BluetoothGattDescriptor(FitkatDevice.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(command);
        service.addCharacteristic(event);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(event);
        BluetoothGattCallback app = shadow.getGattCallback();
        // Unlike Android, which reports each finished write to the app's onCharacteristicWrite,
        // this wrapper never passes it on. Callbacks not overridden here, such as reads, never
        // reach the app either.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (FitkatDevice.COMMAND.equals(c.getUuid())) {
                    byte[] value = c.getValue().clone();
                    mBand.execute(() -> command(value));
                }
            }
        });
        mBand.execute(() -> {
            mGatt = gatt;
            mApp = app;
            mEvent = event;
            shadow.notifyConnection(address);
        });
    }

    private void command(byte[] value) {
        synchronized (mReceived) {
            mReceived.add(value);
            mReceived.notifyAll();
        }
        if (answer) {
            notifyApp(value[0] == 1 ? new byte[]{1, 0, (byte) battery} : new byte[]{value[0], 0});
        }
    }

    private void notifyApp(byte[] value) {
        if (mGatt != null && shadowOf(mGatt).isConnected()) {
            mEvent.setValue(value);
            mApp.onCharacteristicChanged(mGatt, mEvent);
        }
    }

    public void pressSos() {
        mBand.execute(() -> notifyApp(new byte[]{(byte) FitkatDevice.SOS}));
    }

    /** The band reports a new charge on its own. */
    public void reportBattery(int level) {
        battery = level;
        mBand.execute(() -> notifyApp(new byte[]{(byte) FitkatDevice.BATTERY, (byte) level}));
    }

    /** The band goes out of range; it accepts the app's next connection again. */
    public void dropLink() {
        mBand.execute(() -> shadowOf(mGatt).notifyDisconnection(address));
    }

    public boolean isConnected() {
        return mGatt != null && shadowOf(mGatt).isConnected();
    }

    /** Commands received so far, each [opcode, payload...]. */
    public List<byte[]> getReceived() {
        synchronized (mReceived) {
            return new ArrayList<>(mReceived);
        }
    }

    /** Waits for the first command received with this opcode; null when none came in time. */
    public byte[] waitFor(int opcode, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (mReceived) {
            while (true) {
                for (byte[] value : mReceived) {
                    if (value[0] == opcode) {
                        return value;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                mReceived.wait(left);
            }
        }
    }

    public void stop() {
        mBand.shutdownNow();
    }
}

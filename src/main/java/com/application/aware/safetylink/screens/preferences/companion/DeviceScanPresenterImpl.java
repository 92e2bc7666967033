/*
 * bind looks up the LE scanner, starts a scan and posts a stop on the main thread after
 * SCAN_PERIOD. The timeout and unbind both end in stopScan, which clears the pending stop, stops
 * the scan and tells the view. mView and mScanner are the shared state: results reach the view
 * only while one is bound, and a null scanner means no scan is running.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanneza.android.lanneza.R;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Scans for Bluetooth LE devices for SCAN_PERIOD; the chosen one is stored as "name,address".
 */
public class DeviceScanPresenterImpl extends DeviceScanPresenter {
    private static final String TAG = "DeviceScan";
    /**
     * Scan length in milliseconds, 10 seconds, used as the delay of the posted stop.
     */
    private static final long SCAN_PERIOD = 10000;

    private final Context mContext;
    /**
     * Uses the main looper, so the timed stop runs on the same thread as bind and unbind.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DeviceScanView mView;
    private BluetoothLeScanner mScanner;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String address = result.getDevice().getAddress();
            // Not every advertisement carries a name, and then the address is also used as the
            // label.
            String name = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
            if (mView != null) mView.addDevice(name != null ? name : address, address);
        }
    };

    @Inject
    public DeviceScanPresenterImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void bind(DeviceScanView view) {
        mView = view;
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // No scanner while Bluetooth is off.
        mScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // When no scanner is available, nothing is started and no stop is posted, but mView stays
        // set until unbind.
        if (mScanner == null) {
            view.showScanning(false);
            return;
        }
        view.showScanning(true);
        try {
            mScanner.startScan(mScanCallback);
            // The stop is posted only after startScan succeeds, so a failed start leaves no timer
            // pending.
            mHandler.postDelayed(this::stopScan, SCAN_PERIOD);
        } catch (SecurityException e) {
            Timber.tag(TAG).e(e, "No Bluetooth permission");
            // Cleared so that stopScan does not try to stop a scan that never started.
            mScanner = null;
            view.showScanning(false);
        }
    }

    private void stopScan() {
        // Removes every pending message on this handler, including the timed stop when unbind gets
        // here first, so an old timeout cannot end a later scan.
        mHandler.removeCallbacksAndMessages(null);
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            // Nulling the scanner makes a second call, for example the timeout and then unbind,
            // skip the scanner.
            mScanner = null;
        }
        if (mView != null) mView.showScanning(false);
    }

    @Override
    public void unbind() {
        stopScan();
        // Cleared only after stopScan, so its final showScanning(false) still reaches the view.
        mView = null;
    }

    @Override
    public void selectDevice(String name, String address) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putString(mContext.getString(R.string.preferences_companion_select), name + "," + address).apply();
        CompanionPresenterImpl.reconfigure(mContext);
    }
}

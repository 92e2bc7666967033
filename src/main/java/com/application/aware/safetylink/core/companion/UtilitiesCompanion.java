/*
 * Static helpers that read companion settings from the default shared preferences through the
 * application context, check for Bluetooth LE support, and split a stored "name,address" list
 * entry at its last comma.
 */
package com.application.aware.safetylink.core.companion;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.R;

/**
 * Companion preference helpers. A selected companion is stored as "name,address".
 */
public class UtilitiesCompanion {

    /**
     * @param needBluetooth the device must have Bluetooth LE
     * @param needEnabled   the companion must be switched on in the preferences
     */
    public static boolean isCompanionAllowed(boolean needBluetooth, boolean needEnabled) {
        Context context = MyApp.getAppContext();
        if (needBluetooth) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            // Fails when there is no Bluetooth manager, no adapter, or no Bluetooth LE feature.
            if (manager == null || manager.getAdapter() == null
                    || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                return false;
            }
        }
        // With needEnabled false this returns true without reading preferences; otherwise an unset
        // switch counts as off.
        return !needEnabled || PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.preferences_companion_enabled), false);
    }

    public static String getCompanionDevice() {
        Context context = MyApp.getAppContext();
        // Falls back to the band's string resource when nothing is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.preferences_companion_device), context.getString(R.string.CompanionDeviceFitkatBand));
    }

    /**
     * @return the selected companion's address, or null when none or no valid one is selected
     */
    public static String isCompanionSelectIDValid(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String address = getListItemAddress(sp.getString(context.getString(R.string.preferences_companion_select), ""));
        // An entry with no comma gives an empty address, which checkBluetoothAddress rejects, so
        // the result is null.
        return BluetoothAdapter.checkBluetoothAddress(address) ? address : null;
    }

    public static String getListItemAddress(String item) {
        int comma = item == null ? -1 : item.lastIndexOf(',');
        // Using the last comma lets names contain commas: "Band, A,AA:BB:CC:DD:EE:FF" gives the
        // address "AA:BB:CC:DD:EE:FF".
        return comma < 0 ? "" : item.substring(comma + 1).trim();
    }

    public static String getListItemName(String item) {
        int comma = item == null ? -1 : item.lastIndexOf(',');
        // The same entry gives the name "Band, A". With no comma the whole item is the name, and
        // null gives an empty string.
        return comma < 0 ? (item == null ? "" : item) : item.substring(0, comma).trim();
    }
}

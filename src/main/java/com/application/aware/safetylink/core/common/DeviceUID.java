/*
 * Reads the stored identifier from the device_uid preferences or, on first use, creates and saves
 * one, so every instance in the process sees the same value.
 */
package com.application.aware.safetylink.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Identifier of this installation: created once and kept in the app's private preferences.
 */
public class DeviceUID {
    private static final String PREFS = "device_uid";
    private static final String KEY = "device_id";

    public final String DeviceId;

    public DeviceUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The class-wide lock makes read-then-create one step, so concurrent constructors cannot
        // create two different ids. apply() updates the in-memory preferences at once.
        synchronized (DeviceUID.class) {
            String id = preferences.getString(KEY, null);
            if (id == null) {
                // The result is the first 16 hex digits of a random UUID, uppercased.
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
                preferences.edit().putString(KEY, id).apply();
            }
            DeviceId = id;
        }
    }
}

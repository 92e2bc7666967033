/*
 * Keeps manual locations as a JSON string array in the private manual_locations preferences file.
 * addLocation reads the list, moves or inserts the entry at the front and writes it back, so the
 * list stays newest first with each string once.
 */
package com.application.aware.safetylink.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.MyApp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the entered manual locations as a JSON list in their own preferences file. */
public class ManualLocationsRepositoryImpl implements ManualLocationsRepository {
    private static final String KEY_LOCATIONS = "locations";

    private final Gson mGson = new Gson();

    private SharedPreferences prefs() {
        return MyApp.getAppContext().getSharedPreferences("manual_locations", Context.MODE_PRIVATE);
    }

    @Override
    public List<String> getLocations() {
        String json = prefs().getString(KEY_LOCATIONS, null);
        // Always a new mutable list, empty when nothing has been stored, so callers may change it
        // freely.
        return json == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(mGson.fromJson(json, String[].class)));
    }

    @Override
    public void addLocation(String location) {
        List<String> locations = getLocations();
        // Removes an earlier copy first. For example, [B, A] plus A gives [A, B], not [A, B, A].
        locations.remove(location);
        locations.add(0, location);
        prefs().edit().putString(KEY_LOCATIONS, mGson.toJson(locations)).apply();
    }
}

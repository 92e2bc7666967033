package com.application.aware.safetylink.core.location;

import android.content.SharedPreferences;
import android.location.Location;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * One location fix as reported to the monitoring centre.
 */
public class LocationPosition {
    @Inject
    @Named("user_data")
    SharedPreferences sharedPreferences;

    @Inject
    ConfigurationRepository configRepo;

    private final Location position;

    public LocationPosition(Location location) {
        // Keeps its own copy of the fix, so later changes to the caller's Location do not alter
        // it. A null fix stays null.
        position = location == null ? null : new Location(location);
    }

    public LocationPosition(LocationPosition other) {
        // The copy constructor does not inject, so it carries the injected fields over by hand.
        this(other.position);
        sharedPreferences = other.sharedPreferences;
        configRepo = other.configRepo;
    }

    /**
     * @return the fix, or null when there is none
     */
    public Location GetPosition() {
        return position;
    }
}

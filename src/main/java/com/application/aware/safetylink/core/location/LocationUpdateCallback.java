package com.application.aware.safetylink.core.location;

/**
 * Receives fixes and fix quality from FusedLocationThread.
 */
public interface LocationUpdateCallback {
    /**
     * Called on FusedLocationThread's own looper thread, not the main thread.
     */
    void updateLocation(LocationPosition newLocation, LocationQuality newLocationQuality);

    /**
     * @param available false when no location provider is switched on
     */
    void updateLocationQuality(LocationQuality newLocationQuality, boolean available);
}

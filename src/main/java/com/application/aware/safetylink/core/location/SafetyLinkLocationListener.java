package com.application.aware.safetylink.core.location;

/**
 * Location updates passed on by LanneZaService (on the main thread).
 */
public interface SafetyLinkLocationListener {
    /**
     * Receives each fix together with the quality reported for it.
     */
    void onLocationChange(LocationPosition location, LocationQuality quality);
}

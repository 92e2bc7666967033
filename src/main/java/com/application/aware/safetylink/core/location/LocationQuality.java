package com.application.aware.safetylink.core.location;

/**
 * Quality of the current location fix.
 */
public enum LocationQuality {
    /**
     * Declared from worst to best.
     */
    Failed,
    Medium,
    High
}

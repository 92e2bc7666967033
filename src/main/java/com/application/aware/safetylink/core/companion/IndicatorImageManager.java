package com.application.aware.safetylink.core.companion;

/**
 * States shown by the status indicator icons (GPS, monitor, server, companion).
 */
public class IndicatorImageManager {
    /**
     * The state one indicator icon shows at a time.
     */
    public enum IndicatorState {
        ACTIVE,
        GOOD,
        BAD,
        REQUIRE_ACTION
    }
}

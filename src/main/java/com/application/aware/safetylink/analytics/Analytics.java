package com.application.aware.safetylink.analytics;

/**
 * Receives the app's usage events, built by {@link Events}.
 */
public interface Analytics {
    /**
     * The event is the full text built by Events.
     */
    void trackEvent(String event);
}

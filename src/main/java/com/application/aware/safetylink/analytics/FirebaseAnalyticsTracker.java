package com.application.aware.safetylink.analytics;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The app's {@link Analytics}: writes every event to the log.
 */
public class FirebaseAnalyticsTracker implements Analytics {

    @Inject
    Analytics analytics;

    @Override
    public void trackEvent(String event) {
        // Every event is logged at info level under the "Analytics" tag.
        Timber.tag("Analytics").i(event);
    }
}

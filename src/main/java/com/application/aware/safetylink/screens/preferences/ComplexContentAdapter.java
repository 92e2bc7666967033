package com.application.aware.safetylink.screens.preferences;

import com.application.aware.safetylink.analytics.Analytics;

import javax.inject.Inject;

// GAP: the preference list adapter of PreferencesFragment is not written yet.
public class ComplexContentAdapter {

    @Inject
    Analytics mAnalytics;
}

package com.application.aware.safetylink.screens.preferences.contacts;

import com.application.aware.safetylink.analytics.Analytics;

import javax.inject.Inject;

// GAP: the contacts list adapter is not written yet.
public class ContactsAdapter {

    @Inject
    Analytics mAnalytics;
}

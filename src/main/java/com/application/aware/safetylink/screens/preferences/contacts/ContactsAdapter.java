/*
 * Holds an Analytics field that Dagger fills by field injection.
 */
package com.application.aware.safetylink.screens.preferences.contacts;

import com.application.aware.safetylink.analytics.Analytics;

import javax.inject.Inject;

public class ContactsAdapter {

    @Inject
    Analytics mAnalytics;
}

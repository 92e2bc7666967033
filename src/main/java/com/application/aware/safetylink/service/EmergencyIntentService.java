/*
 * Opens the main screen when a background intent arrives, with the emergency flag taken from the
 * intent. onCreate must run first because it fills the navigation helper from the app component,
 * and onHandleIntent uses that helper to build the activity intent.
 */
package com.application.aware.safetylink.service;

import android.app.IntentService;
import android.content.Intent;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.utils.NavigationIntentHelper;

import javax.inject.Inject;

/**
 * Target of the panic button notification: opens the emergency screen, starting the emergency
 * when the extra "start_emergency" is set.
 */
public class EmergencyIntentService extends IntentService {
    public static final String START_EMERGENCY = "start_emergency";

    @Inject
    NavigationIntentHelper mNavigationIntentHelper;

    public EmergencyIntentService() {
        super("EmergencyIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyApp.getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent and a missing extra both count as false, so the screen opens without
        // raising an emergency.
        boolean startEmergency = intent != null && intent.getBooleanExtra(START_EMERGENCY, false);
        Intent emergency = mNavigationIntentHelper.getIntentForEmergency(this, startEmergency);
        // NEW_TASK is required when starting an activity from a service context.
        emergency.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(emergency);
    }
}

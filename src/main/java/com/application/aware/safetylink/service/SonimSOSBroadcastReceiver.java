/*
 * Opens the main screen with the emergency flag set when the SOS key broadcast arrives. onReceive
 * filters by device and action first. Only after both checks pass does it inject the navigation
 * helper, then it builds and starts the activity from the received context.
 */
package com.application.aware.safetylink.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.utils.NavigationIntentHelper;

import javax.inject.Inject;

/**
 * Opens the emergency screen, starting the emergency, when the SOS key of a Sonim phone is pressed.
 */
public class SonimSOSBroadcastReceiver extends BroadcastReceiver {
    public static final String INTENT_ACTION_SOS_KEY_DOWN = "com.sonim.intent.action.SOS_KEY_DOWN";

    @Inject
    NavigationIntentHelper mNavigationIntentHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other devices and other actions return here, before any injection runs.
        if (!Utilities.isSonim() || !INTENT_ACTION_SOS_KEY_DOWN.equals(intent.getAction()))
            return;
        // Injection happens on each broadcast because a receiver has no onCreate to do it in.
        MyApp.getComponent().inject(this);
        Intent emergency = mNavigationIntentHelper.getIntentForEmergency(context, true);
        // NEW_TASK is required because the receiver's context is not an activity.
        emergency.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(emergency);
    }
}

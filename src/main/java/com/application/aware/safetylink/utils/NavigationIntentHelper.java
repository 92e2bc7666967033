package com.application.aware.safetylink.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.screens.main.BaseMainActivity;
import com.application.aware.safetylink.utils.configuration.UserOptions;

/**
 * Builds the intents that open the app: the main screen while a user is logged in, the login
 * screen otherwise.
 */
public class NavigationIntentHelper {

    /**
     * Boolean extra written by getIntentForEmergency.
     */
    public static final String EXTRA_EMERGENCY = "emergency";

    private final SharedPreferences mUserSharedPreferences;

    public NavigationIntentHelper(SharedPreferences userSharedPreferences) {
        mUserSharedPreferences = userSharedPreferences;
    }

    public Intent getIntentForUsual(Context context) {
        // A missing flag counts as logged out, so a first launch opens the login screen.
        boolean loggedIn = mUserSharedPreferences.getBoolean(UserOptions.IS_LOGGED_IN, false);
        return new Intent(context, loggedIn ? BaseMainActivity.class : LoginActivity.class);
    }

    /**
     * The main screen; startEmergency tells it a new emergency is to be raised.
     */
    public Intent getIntentForEmergency(Context context, boolean startEmergency) {
        // Ignores the login flag and always targets the main screen, even when no one is logged
        // in.
        return new Intent(context, BaseMainActivity.class).putExtra(EXTRA_EMERGENCY, startEmergency);
    }
}

/*
 * Builds the plain strings passed to Analytics.trackEvent. Each factory either returns the given
 * name unchanged or puts a fixed label before its arguments.
 */
package com.application.aware.safetylink.analytics;

import android.content.Context;

/**
 * Factories for the events passed to {@link Analytics#trackEvent(String)}.
 */
public final class Events {

    private Events() {
    }

    public static String just(String name) {
        return name;
    }

    public static String buttonClicked(String name) {
        return name;
    }

    public static String trackScreen(String screenName, String className) {
        // For example, "Home" and "MainActivity" give "Screen_Home (MainActivity)".
        return "Screen_" + screenName + " (" + className + ")";
    }

    public static String checkInButtonClicked(String monitorState) {
        return "Check_In_Button_Clicked: " + monitorState;
    }

    public static String checkInAttempt(Context context) {
        return "Check_In_Attempt";
    }

    public static String checkInSuccess(Context context) {
        return "Check_In_Success";
    }

    public static String enableSafetyTimerDialog(int button, int token) {
        // For example, button 1 and token 5 give "Safety_Timer_Dialog: button 1, token 5".
        return "Safety_Timer_Dialog: button " + button + ", token " + token;
    }

    public static String assistCanceledDialog(boolean isStartNextAvailable) {
        return "Assist_Canceled_Dialog: " + isStartNextAvailable;
    }
}

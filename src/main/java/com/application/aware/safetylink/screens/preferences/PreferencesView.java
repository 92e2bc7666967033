/*
 * Callbacks the preferences presenter uses to end a logout and to show a message.
 */
package com.application.aware.safetylink.screens.preferences;

public interface PreferencesView {
    void finishLogout();

    void showSnackBar(String message);
}

/*
 * Operations the emergency tab screen exposes: switch between the emergency-started and cancelled
 * UI, show a snackbar or result dialog, clear comments, call a number and warn about manual
 * location.
 */
package com.application.aware.safetylink.screens.main.tabs.emergency;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

public interface TabEmergencyView {
    void changeUIForEmergencyStarted();

    void changeUIForEmergencyCancelled();

    void onSendClicked();

    void showSnackBar(String message);

    void clearComments();

    void showDialogWithResult(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String message);

    void callEmergency(String number);

    void showManualLocationWarning();
}

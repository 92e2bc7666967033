/*
 * Commands the main screen's presenter sends to its view: the title, monitoring-center acceptance
 * and state, sign-on progress and outcome, snackbars, retry prompts, calls to the monitoring
 * center and logout. Only the manual-location check returns a value, which tells the caller
 * whether the view has taken over.
 */
package com.application.aware.safetylink.screens.main;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;

public interface MainView {
    void setTitle(String title);

    void setAccepted(boolean accepted, MONITOR_CENTER_STATE state);

    void updateMONState(MONITOR_CENTER_STATE state);

    void handleSignOn(boolean signOffTimeValid);

    void disableSignOn();

    void updateMonitorStatus(String statusText, MONITOR_CENTER_STATE state, boolean isStateChanged);

    void initAfterSignOn();

    void initAfterSignOnFailed();

    /**
     * Returns true when the view takes over because a manual location is needed.
     */
    boolean actionsOnEmptyManualLocationNeeded();

    void showSignLoading();

    void cancelSignLoading();

    void showSnackBar(String msg);

    void promptUserForRetry(String errorMessage);

    void callToMonitoringCenter(String phoneNumber);

    void logout();

    void onSignCompleted(String url);
}

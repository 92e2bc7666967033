/*
 * Lets a companion device thread query the service's monitoring state and flags and ask for
 * indicator status. It also lets the thread report the band's status and test-mode actions,
 * request application state changes, and request server messages built from an action type and
 * parameter pairs.
 */
package com.application.aware.safetylink.core.companion;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;

import java.util.List;

/**
 * What a companion device thread (band, hardware keys) asks of the service.
 */
public interface CompanionDeviceCallback {
    MONITOR_CENTER_STATE getCurrentMonitorState();

    boolean getIsSafetyTimeValid();

    boolean getIsMonitoringOn();

    boolean getIsMonitorSignedIn();

    boolean getIsUseAllowed();

    void requestIndicatorStatus();

    void reportingFitkatStatus(FitkatState.Status status, String text, boolean haveCompanionID);

    void reportingTestModeActivity(boolean isUseAllowed, CalAMP_Constants.ALONE_ACTION_TYPE action);

    boolean requestApplicationStateChange(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String reason);

    int requestSendMessageToServer(CalAMP_Constants.ALONE_ACTION_TYPE actionType, List<ParameterPair> listParameters);
}

/*
 * Defines what a MonitorCenterReporter calls back on the device thread that owns it: reads of the
 * current monitor state and permissions, requests to change application state or to send a message
 * to the server, and updates to the device, test mode and notification.
 */
package com.application.aware.safetylink.core.companion;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.sonim.MonitorCenterReporter;

import java.util.List;

/**
 * What a MonitorCenterReporter asks of the device thread that owns it.
 */
public interface MonitorCenterCallback {
    MONITOR_CENTER_STATE getCurrentMonitorStateMC();

    boolean getIsUseAllowedMC();

    boolean getIsMonitoringOnMC();

    void transmittedMessageErrorMC(boolean cancel);

    boolean requestApplicationStateChange(CalAMP_Constants.ALONE_ACTION_TYPE subType, String message);

    int requestSendMessageToServerMC(CalAMP_Constants.ALONE_ACTION_TYPE type, List<ParameterPair> parameters);

    void updateDeviceMC(MonitorCenterReporter.UPDATE_ACTION action, boolean value);

    void updateTestModeActivityStatus(CalAMP_Constants.ALONE_ACTION_TYPE request);

    void updateNotificationMessage(FitkatDevice.NotificationMessageType type);
}

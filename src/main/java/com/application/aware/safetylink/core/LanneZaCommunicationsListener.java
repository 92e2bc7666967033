/*
 * Callback contract for the monitoring-centre link: link status with a reason, link state,
 * data-connection status, each message from the centre with its decoded content, and each
 * transmission's outcome by message id.
 */
package com.application.aware.safetylink.core;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.communication.CommunicationsState;

/**
 * Receives what the service learns from the monitoring centre link.
 */
public interface LanneZaCommunicationsListener {
    void onCommunicationsStatusChange(CommunicationsState.Status status, String reason);

    void onCommunicationsStateChange(CommunicationsState state);

    void onCommunicationsConnectionStatusChange(ConnectionStatus status);

    void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE messageType, Object data);

    void onCommunicationsTransmitResult(boolean success, int messageId, String reason);
}

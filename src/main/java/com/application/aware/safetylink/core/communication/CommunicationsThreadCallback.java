package com.application.aware.safetylink.core.communication;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

/**
 * What CommunicationsThread reports to its owner (called on the thread itself).
 */
public interface CommunicationsThreadCallback {
    /**
     * Implementations run on the communications thread itself, so slow work here holds up its
     * reads and writes.
     */
    void reportingStatus(CommunicationsState.Status status, String reason);

    void reportingState(CommunicationsState state);

    void reportingTransmitResult(boolean result, int messageId, String reason);

    void SignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE messageType, Object messageObject);
}

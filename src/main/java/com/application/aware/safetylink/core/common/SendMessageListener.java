package com.application.aware.safetylink.core.common;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

/**
 * Results of an ActivitySendMessage request.
 */
public interface SendMessageListener {
    /**
     * requestedActionType may be any object; pass it to getRequestedActionType instead of casting
     * it.
     */
    void sendResult(int code, Object requestedActionType, int answer);

    void onTransmitFailed(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String errorMessage);

    /** The action type carried by a result; NULL (never null) when it is not one. */
    default CalAMP_Constants.ALONE_ACTION_TYPE getRequestedActionType(Object o) {
        return o instanceof CalAMP_Constants.ALONE_ACTION_TYPE ? (CalAMP_Constants.ALONE_ACTION_TYPE) o
                : CalAMP_Constants.ALONE_ACTION_TYPE.NULL;
    }
}

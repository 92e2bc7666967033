package com.application.aware.safetylink.core.calamp;

import android.content.Context;

/**
 * Acknowledged application data message that switches a setting at the monitoring centre on or
 * off: [type, 2 bytes][length = 1][1 = on, 0 = off]. The centre confirms it with a monitor state
 * whose action is SAFETY_ENABLE_DISABLE.
 */
public class CalAMP_GenericChangeInfo extends CalAMP_EventBasic {

    public CalAMP_GenericChangeInfo(CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE type, boolean on, Context context) {
        super(context);
        serviceType = CalAMP_Constants.SERVICE_TYPE.ACKNOWLEDGED;
        messageType = CalAMP_Constants.MESSAGE_TYPE.APPLICATION_DATA;
        // Both the action and event types are SAFETY_ENABLE_DISABLE, so the confirming monitor
        // state can be matched to this message.
        aloneActionType = CalAMP_Constants.ALONE_ACTION_TYPE.SAFETY_ENABLE_DISABLE;
        eventType = CalAMP_Constants.EVENT_CODE_TYPE.SAFETY_ENABLE_DISABLE;
        // Five bytes: the type in 0-1, length 1 in 2-3 and the on/off flag in 4.
        // SAFETY_TIMER_CONTROL gives type 16.
        eventData = new byte[5];
        saveAsShort(type.value, eventData, 0);
        saveAsShort(1, eventData, 2);
        eventData[4] = (byte) (on ? 1 : 0);
    }
}

/*
 * Assembles the whole eventData array in the constructor and also sets the CalAMP_EventBasic
 * fields the sender reads. It first sizes the array from the parameters, then writes the fixed
 * report fields at their offsets when a position exists, and finally appends the parameter list
 * after the count byte.
 */
package com.application.aware.safetylink.core.calamp;

import android.content.Context;
import android.location.Location;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.location.LocationPosition;

import java.util.List;

/**
 * Acknowledged event report: the 40-byte CalAMP event report body (times, position, fix status,
 * event code) followed by the parameter count and each parameter as [type][length, 2 bytes][value].
 */
public class CalAMP_EventReport extends CalAMP_EventBasic {
    private static final int REPORT_LENGTH = 40;
    private static final int FIX_INVALID = 0x08;

    public CalAMP_EventReport(EVENT_CODE_TYPE eventCode, LocationPosition location, List<ParameterPair> parameters, Context context) {
        super(context);
        serviceType = CalAMP_Constants.SERVICE_TYPE.ACKNOWLEDGED;
        messageType = CalAMP_Constants.MESSAGE_TYPE.LANNEZA_EVENT;
        eventType = eventCode;
        // LOCATION (1) has no matching action and gives NULL, while ASSIST (21) gives ASSIST.
        aloneActionType = CalAMP_Constants.ALONE_ACTION_TYPE.fromEventCode(eventCode.value);
        eventLocation = location == null ? null : new LocationPosition(location);

        // Each parameter adds a type byte, two length bytes and its value. For example, one int
        // parameter (4 bytes) and one "abc" string (3 bytes) give 41 + 7 + 6 = 54.
        int size = REPORT_LENGTH + 1;
        if (parameters != null)
            for (ParameterPair pair : parameters)
                size += 3 + pair.value.length;
        eventData = new byte[size];

        // A LocationPosition without a position is treated like no location at all.
        Location position = location == null ? null : location.GetPosition();
        // The event time comes from the base class and is written even without a position.
        saveTimeAsScaledInt(eventTime, eventData, 0);
        if (position != null) {
            saveTimeAsScaledInt(position.getTime(), eventData, 4);
            saveCoordinateAsScaledInt(position.getLatitude(), eventData, 8);
            saveCoordinateAsScaledInt(position.getLongitude(), eventData, 12);
            saveAltitudeAsScaledInt(position.getAltitude(), eventData, 16);
            saveSpeedAsScaledInt(position.getSpeed(), eventData, 20);
            saveHeadingAsScaledShort(position.getBearing(), eventData, 24);
        } else {
            // Without a position, only the fix status byte marks the report invalid, and the
            // position fields stay zero.
            eventData[27] = FIX_INVALID;
        }
        // HDOP is always written as NaN, so no accuracy figure is sent.
        saveHDOPAsScaledByte(Float.NaN, eventData, 33);
        eventData[35] = (byte) eventUnitStatus;
        eventData[37] = (byte) eventCode.value;

        int offset = REPORT_LENGTH;
        // The parameter count takes a single byte.
        eventData[offset++] = (byte) (parameters == null ? 0 : parameters.size());
        if (parameters != null) {
            for (ParameterPair pair : parameters) {
                eventData[offset++] = (byte) pair.type.value;
                // The offset moves on by the byte counts that saveAsShort and saveArrayBytes
                // return.
                offset += saveAsShort(pair.value.length, eventData, offset);
                offset += saveArrayBytes(pair.value, eventData, offset);
            }
        }
    }
}

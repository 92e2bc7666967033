/*
 * Serialises one event into a byte buffer, in this order: an options header (or a single zero byte
 * when there is none), the service type, the message type, a 16-bit big-endian sequence number,
 * then the event's own eventData. Subclasses are expected to fill the protected fields, and
 * getCalAMP*Status return 0 unless overridden. buildMessage then copies those fields out and sets
 * or clears a historic bit at offsetToFixStatus. The static save* helpers each write one value
 * big-endian at a given offset and return the byte count, so callers can add it to their running
 * offset.
 */
package com.application.aware.safetylink.core.calamp;

import android.content.Context;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants.ALONE_ACTION_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.MESSAGE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.SERVICE_TYPE;
import com.application.aware.safetylink.core.location.LocationPosition;

public class CalAMP_EventBasic {
    protected SERVICE_TYPE serviceType = SERVICE_TYPE.UNDEFINED;
    protected MESSAGE_TYPE messageType = MESSAGE_TYPE.UNDEFINED;
    /**
     * sequenceNumber stays -1 unless a subclass sets it; sequenceNumberUsed records the sequence
     * actually written by the last successful buildMessage.
     */
    protected int sequenceNumber = -1;
    protected int sequenceNumberUsed = -1;
    protected byte[] eventData = null;
    /**
     * Captured when the object is constructed, in milliseconds since the epoch.
     */
    protected long eventTime = System.currentTimeMillis();
    /**
     * -1 means no fix status byte, so buildMessage leaves the historic bit alone.
     */
    protected int offsetToFixStatus = -1;
    protected boolean markAsHistoric = false;
    protected ALONE_ACTION_TYPE aloneActionType = ALONE_ACTION_TYPE.NULL;
    protected EVENT_CODE_TYPE eventType = EVENT_CODE_TYPE.UNKNOWN;
    protected int messageId = -1;
    protected LocationPosition eventLocation = null;
    protected int eventUnitStatus = 0;

    /**
     * The context is accepted but not used here.
     */
    public CalAMP_EventBasic(Context context) {
    }

    public EVENT_CODE_TYPE getEventType() {
        return this.eventType;
    }

    public SERVICE_TYPE getServiceType() {
        return this.serviceType;
    }

    public MESSAGE_TYPE getMessageType() {
        return this.messageType;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public int getSequenceNumberUsed() {
        return this.sequenceNumberUsed;
    }

    public byte[] getEventData() {
        return this.eventData;
    }

    public long getEventTime() {
        return this.eventTime;
    }

    public int getMessageId() {
        return this.messageId;
    }

    public int getUnitStatus() {
        return this.eventUnitStatus;
    }

    public ALONE_ACTION_TYPE getAloneActionType() {
        return this.aloneActionType;
    }

    public LocationPosition getEventLocation() {
        // Hands out a new LocationPosition built from the stored one rather than the stored
        // reference itself; null stays null.
        return this.eventLocation == null ? null : new LocationPosition(this.eventLocation);
    }

    public void setHistoric() {
        this.markAsHistoric = true;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    protected int getCalAMPUnitStatus() {
        return 0;
    }

    protected int getCalAMPCommunicationsStatus() {
        return 0;
    }

    /**
     * Returns the number of bytes written, or 0 when either type is UNDEFINED or the buffer is too
     * small; in both cases nothing is written and sequenceNumberUsed is unchanged.
     */
    public int buildMessage(int sequence, CalAMP_OptionsHeader header, byte[] buffer) {
        int offset;
        // The fix status byte is patched after the header and event data are written, so
        // offsetToFixStatus points at a position in buffer, not in eventData.
        if (this.serviceType == SERVICE_TYPE.UNDEFINED || this.messageType == MESSAGE_TYPE.UNDEFINED) {
            return 0;
        }
        int size;
        if (header != null) {
            // Without a header: 4 + 1 + eventData; with 10 data bytes that is 15, so byte 0 is the
            // zero header byte, service and message types sit at 1 and 2, the sequence at 3 and 4,
            // and the data at 5 to 14.
            size = 4 + header.getLength();
        } else {
            size = 4 + 1;
        }
        if (this.eventData != null) {
            size += this.eventData.length;
        }
        // The whole size is checked before anything is written, so a too-small buffer is never
        // partly filled.
        if (size > buffer.length) {
            return 0;
        }
        if (header != null) {
            offset = header.getCopy(buffer);
        } else {
            buffer[0] = 0;
            offset = 1;
        }
        buffer[offset++] = (byte) this.serviceType.value;
        buffer[offset++] = (byte) this.messageType.value;
        // The sequence goes in big-endian and only its low 16 bits are kept; 300 is written as 1
        // then 44.
        buffer[offset++] = (byte) ((sequence >> 8) & 255);
        buffer[offset++] = (byte) (sequence & 255);
        if (this.eventData != null) {
            for (int index = 0; index < this.eventData.length; index++) {
                buffer[offset++] = this.eventData[index];
            }
        }
        // Set or clear the historic flag in the fix status byte
        if (this.offsetToFixStatus != -1) {
            // EVENT, LOCATE and LANNEZA_EVENT carry the flag in bit 0x20 and MINI_EVENT in bit
            // 0x80; for any other message type the byte is left as written.
            switch (this.messageType) {
                case EVENT:
                case LOCATE:
                case LANNEZA_EVENT:
                    if (this.offsetToFixStatus >= 0) {
                        if (this.markAsHistoric) {
                            buffer[this.offsetToFixStatus] = (byte) (buffer[this.offsetToFixStatus] | 0x20);
                            break;
                        } else {
                            buffer[this.offsetToFixStatus] = (byte) (buffer[this.offsetToFixStatus] & ~0x20);
                            break;
                        }
                    }
                    break;
                case MINI_EVENT:
                    if (this.offsetToFixStatus >= 0) {
                        if (this.markAsHistoric) {
                            buffer[this.offsetToFixStatus] = (byte) (buffer[this.offsetToFixStatus] | 0x80);
                            break;
                        } else {
                            buffer[this.offsetToFixStatus] = (byte) (buffer[this.offsetToFixStatus] & 0x7f);
                            break;
                        }
                    }
                    break;
            }
        }
        this.sequenceNumberUsed = sequence;
        return size;
    }

    /**
     * Writes the four bytes most significant first; 0x01020304 becomes 1, 2, 3, 4.
     */
    protected static int saveAsInt(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) ((value >> 24) & 255);
        bytes[offset + 1] = (byte) ((value >> 16) & 255);
        bytes[offset + 2] = (byte) ((value >> 8) & 255);
        bytes[offset + 3] = (byte) (value & 255);
        return 4;
    }

    protected static int saveAsShort(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) ((value >> 8) & 255);
        bytes[offset + 1] = (byte) (value & 255);
        return 2;
    }

    protected static int saveAsLong(long value, byte[] bytes, int offset) {
        bytes[offset] = (byte) ((value >> 56) & 255);
        bytes[offset + 1] = (byte) ((value >> 48) & 255);
        bytes[offset + 2] = (byte) ((value >> 40) & 255);
        bytes[offset + 3] = (byte) ((value >> 32) & 255);
        bytes[offset + 4] = (byte) ((value >> 24) & 255);
        bytes[offset + 5] = (byte) ((value >> 16) & 255);
        bytes[offset + 6] = (byte) ((value >> 8) & 255);
        bytes[offset + 7] = (byte) (value & 255);
        return 8;
    }

    protected static int saveCoordinateAsScaledInt(double coordinate, byte[] bytes, int offset) {
        if (Double.isNaN(coordinate)) {
            coordinate = 0.0d;
        }
        // Scales by ten million and truncates toward zero: 45.1234567 becomes 451234567; NaN
        // becomes 0. Java's double-to-int cast saturates, so a value beyond about ±214.75 is
        // written as Integer.MAX_VALUE or MIN_VALUE.
        int value = (int) (1.0E7d * coordinate);
        bytes[offset] = (byte) ((value >> 24) & 255);
        bytes[offset + 1] = (byte) ((value >> 16) & 255);
        bytes[offset + 2] = (byte) ((value >> 8) & 255);
        bytes[offset + 3] = (byte) (value & 255);
        return 4;
    }

    protected static int saveAltitudeAsScaledInt(double altitude, byte[] bytes, int offset) {
        if (Double.isNaN(altitude)) {
            altitude = 0.0d;
        }
        // Keeps hundredths: 123.456 becomes 12345.
        int value = (int) (100.0d * altitude);
        bytes[offset] = (byte) ((value >> 24) & 255);
        bytes[offset + 1] = (byte) ((value >> 16) & 255);
        bytes[offset + 2] = (byte) ((value >> 8) & 255);
        bytes[offset + 3] = (byte) (value & 255);
        return 4;
    }

    protected static int saveTimeAsScaledInt(long time, byte[] bytes, int offset) {
        // Converts milliseconds to whole seconds, and only the low 32 bits of the result are
        // written.
        long value = time / 1000;
        bytes[offset] = (byte) ((value >> 24) & 255);
        bytes[offset + 1] = (byte) ((value >> 16) & 255);
        bytes[offset + 2] = (byte) ((value >> 8) & 255);
        bytes[offset + 3] = (byte) (value & 255);
        return 4;
    }

    protected static int saveAccuracyAsScaledUShort(float accuracy, byte[] bytes, int offset) {
        int value;
        if (Float.isNaN(accuracy)) {
            // NaN is written as 0xFFFF; otherwise hundredths are kept, so 5.5 becomes 550 (bytes
            // 2, 38), and anything from 655.36 upward loses its high bits.
            value = 65535;
        } else {
            value = (int) (100.0f * accuracy);
        }
        bytes[offset] = (byte) ((value >>> 8) & 255);
        bytes[offset + 1] = (byte) (value & 255);
        return 2;
    }

    protected static int saveHeadingAsScaledShort(float bearing, byte[] bytes, int offset) {
        int value;
        if (Float.isNaN(bearing)) {
            value = 0;
        } else {
            // Truncates to whole units, so 359.9 is written as 359; only the low 16 bits are kept.
            value = (int) bearing;
        }
        bytes[offset] = (byte) ((value >> 8) & 255);
        bytes[offset + 1] = (byte) (value & 255);
        return 2;
    }

    protected static int saveHeading2AsScaledShort(float bearing, byte[] bytes, int offset) {
        int value;
        if (Float.isNaN(bearing)) {
            value = 0;
        } else {
            // Keeps tenths: 90.5 becomes 905.
            value = (int) (10.0f * bearing);
        }
        bytes[offset] = (byte) ((value >> 8) & 255);
        bytes[offset + 1] = (byte) (value & 255);
        return 2;
    }

    protected static int saveSpeedAsScaledByte(float speed, byte[] bytes, int offset) {
        int value;
        if (Float.isNaN(speed)) {
            value = 0;
        } else {
            // Multiplies by 3.6, truncates, then clamps to a signed byte, so 50 gives 180, which
            // is written as 127.
            value = (int) (speed * 3.6f);
        }
        if (value > 127) {
            value = 127;
        } else if (value < -128) {
            value = -128;
        }
        bytes[offset] = (byte) (value & 255);
        return 1;
    }

    protected static int saveSpeedAsScaledInt(float speed, byte[] bytes, int offset) {
        int value;
        if (Float.isNaN(speed)) {
            value = 0;
        } else {
            // Keeps hundredths: 2.5 becomes 250, written over four bytes.
            value = (int) (speed * 100.0f);
        }
        bytes[offset] = (byte) ((value >> 24) & 255);
        bytes[offset + 1] = (byte) ((value >> 16) & 255);
        bytes[offset + 2] = (byte) ((value >> 8) & 255);
        bytes[offset + 3] = (byte) (value & 255);
        return 4;
    }

    protected static int saveHDOPAsScaledByte(float HDOP, byte[] bytes, int offset) {
        int value;
        if (Float.isNaN(HDOP)) {
            // NaN is written as 255, the same as the top of the clamped range.
            value = (int) (25.5f * 10.0f);
        } else {
            // Keeps tenths and clamps to 0..255: 1.5 gives 15, while 30 gives 300, which is
            // written as 255.
            value = (int) (10.0f * HDOP);
        }
        if (value < 0) {
            value = 0;
        } else if (value > 255) {
            value = 255;
        }
        bytes[offset] = (byte) (value & 255);
        return 1;
    }

    /**
     * Copies the whole of value without a bounds check, so the caller must leave value.length
     * bytes free after offset.
     */
    protected static int saveArrayBytes(byte[] value, byte[] bytes, int offset) {
        int length = value.length;
        for (int index = 0; index < length; index++) {
            bytes[offset + index] = value[index];
        }
        return length;
    }
}

package com.application.aware.safetylink.core.calamp;

import java.nio.charset.StandardCharsets;

/**
 * One parameter of an event report: its type and its value bytes (an int as four big-endian
 * bytes, a String as UTF-8).
 */
public class ParameterPair {
    public final CalAMP_Constants.DATA_TYPES type;
    public final byte[] value;

    public ParameterPair(CalAMP_Constants.DATA_TYPES type, int value) {
        this.type = type;
        // Big-endian: 300 gives the bytes 0, 0, 1, 44.
        this.value = new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public ParameterPair(CalAMP_Constants.DATA_TYPES type, String value) {
        this.type = type;
        // A null string is sent as a parameter of length zero.
        this.value = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }
}

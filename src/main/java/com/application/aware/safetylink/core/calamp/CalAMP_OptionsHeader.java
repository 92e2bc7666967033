package com.application.aware.safetylink.core.calamp;

import java.nio.charset.StandardCharsets;

/**
 * Options header that starts every message the app sends: the options byte (0x83: header present,
 * mobile ID, mobile ID type), the mobile ID (length + ASCII) and its type (length 1, 4 = user
 * defined).
 */
public class CalAMP_OptionsHeader {
    private final byte[] header;

    public CalAMP_OptionsHeader(String mobileId) {
        // Characters outside ASCII become the charset's replacement byte.
        byte[] id = mobileId.getBytes(StandardCharsets.US_ASCII);
        // Options byte, ID length byte, ID, type length byte, type byte. The ID "AB12" gives 4 + 4
        // = 8 bytes.
        header = new byte[id.length + 4];
        header[0] = (byte) 0x83;
        // The length is one byte, so the ID must be at most 255 characters.
        header[1] = (byte) id.length;
        System.arraycopy(id, 0, header, 2, id.length);
        header[id.length + 2] = 1;
        header[id.length + 3] = 4;
    }

    public int getLength() {
        return header.length;
    }

    /**
     * The buffer must hold at least getLength() bytes. The header goes to its start, and the
     * return value is the offset after it.
     */
    public int getCopy(byte[] buffer) {
        System.arraycopy(header, 0, buffer, 0, header.length);
        return header.length;
    }

    /** Length of the options header at the start of a received message (1 when there is none). */
    public static int skip(byte[] message) {
        int options = message[0] & 0xff;
        // With bit 7 clear there are no option fields, so only this byte is skipped.
        if ((options & 0x80) == 0)
            return 1;
        int offset = 1;
        // Every option present in bits 0..5 is a length byte followed by that many bytes.
        for (int bit = 0; bit < 6; bit++)
            if ((options & (1 << bit)) != 0)
                offset += 1 + (message[offset] & 0xff);
        // For 0x83 with a four-byte ID: 1 + (1 + 4) + (1 + 1) = 8.
        return offset;
    }
}

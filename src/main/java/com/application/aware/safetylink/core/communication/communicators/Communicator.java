package com.application.aware.safetylink.core.communication.communicators;

import com.application.aware.safetylink.core.communication.CommunicationsState;

import java.io.IOException;

/**
 * A byte link to the monitoring centre.
 */
public interface Communicator {
    /** Opens the link and records the server in state. */
    void open(CommunicationsState state) throws IOException;

    /**
     * Writes length bytes of data starting at offset. An IOException leaves the link's state to
     * the caller.
     */
    void write(byte[] data, int offset, int length) throws IOException;

    /** Returns the count read, 0 when nothing arrived within a short poll time, -1 when closed. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    /**
     * Both implementations accept this on a link that never opened or is already closed.
     */
    void close();
}

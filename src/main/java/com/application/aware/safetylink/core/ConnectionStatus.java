package com.application.aware.safetylink.core;

/**
 * Connection information the service hands to communications listeners (always as a copy).
 */
public class ConnectionStatus {
    private boolean haveDataConnection;

    public ConnectionStatus() {
    }

    /**
     * Copy constructor: later setHaveDataConnection calls on the source do not change the copy a
     * listener holds.
     */
    public ConnectionStatus(ConnectionStatus other) {
        haveDataConnection = other.haveDataConnection;
    }

    public void setHaveDataConnection(boolean haveDataConnection) {
        this.haveDataConnection = haveDataConnection;
    }
}

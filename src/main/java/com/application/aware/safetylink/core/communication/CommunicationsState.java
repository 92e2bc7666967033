/*
 * Keeps each field in its own atomic holder, so one thread can update the link state while others
 * read it. The copy constructor and toString read the fields one at a time, so a copy taken during
 * an update can mix old and new values.
 */
package com.application.aware.safetylink.core.communication;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * State of the monitoring centre link: status and the server it talks to.
 */
public class CommunicationsState {
    public enum Status {
        STARTUP, ACTIVE, FAILED, STOPPING, STOPPED
    }

    /**
     * A new state starts as STARTUP with empty host names and port 0.
     */
    public final AtomicReference<Status> status = new AtomicReference<>(Status.STARTUP);
    public final AtomicReference<String> serverHost = new AtomicReference<>("");
    public final AtomicReference<String> serverHostName = new AtomicReference<>("");
    public final AtomicInteger serverPort = new AtomicInteger();

    public CommunicationsState() {
    }

    public CommunicationsState(CommunicationsState other) {
        status.set(other.status.get());
        serverHost.set(other.serverHost.get());
        serverHostName.set(other.serverHostName.get());
        serverPort.set(other.serverPort.get());
    }

    @Override
    public String toString() {
        // For example, "FAILED centre (host:5000)": status, host name, then host and port in
        // brackets.
        return status.get() + " " + serverHostName.get() + " (" + serverHost.get() + ":" + serverPort.get() + ")";
    }
}

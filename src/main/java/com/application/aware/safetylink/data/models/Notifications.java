package com.application.aware.safetylink.data.models;

/** Notification switches of the configuration; editable means the user may override them. */
public class Notifications {
    /**
     * Primitive booleans: a switch the server left out reads false, unlike the boxed switches in
     * Options.
     */
    private boolean editable;
    private boolean companion;
    private boolean server;

    public boolean getEditable() {
        return editable;
    }

    public boolean getCompanion() {
        return companion;
    }

    public boolean getServer() {
        return server;
    }
}

/*
 * Communication block of the configuration. It has no setters: Gson fills the fields when a
 * Configuration is parsed, and numbers missing from the JSON stay 0.
 */
package com.application.aware.safetylink.data.models;

public class Communication {
    private String signOnURL;
    private int messageRetry;
    private int roundTripSec;
    private String serverHost;
    private int serverPort;

    public String getSignOnURL() {
        return signOnURL;
    }

    public int getMessageRetry() {
        return messageRetry;
    }

    public int getRoundTripSec() {
        return roundTripSec;
    }

    public String getServerHost() {
        return serverHost;
    }

    public int getServerPort() {
        return serverPort;
    }
}

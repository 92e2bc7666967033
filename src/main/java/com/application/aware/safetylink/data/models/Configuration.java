/*
 * Model tree that Gson builds from the stored JSON. The options, communication, monitor and icons
 * members are null when their block is missing from the JSON.
 */
package com.application.aware.safetylink.data.models;

/**
 * User configuration sent by the server with the login payload and cached per login by
 * ConfigurationRepository.
 */
public class Configuration {
    private String licenseVersion;
    private String userVersion;
    private String userLogin;
    private Options options;
    private Communication communication;
    private Monitor monitor;
    private Icons icons;

    public String getLicenseVersion() {
        return licenseVersion;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public String getUserLogin() {
        return userLogin;
    }

    /**
     * The only setter. saveUserConfig uses it so that the stored copy carries the login it is kept
     * under.
     */
    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public Options getOptions() {
        return options;
    }

    public Communication getCommunication() {
        return communication;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public Icons getIcons() {
        return icons;
    }
}

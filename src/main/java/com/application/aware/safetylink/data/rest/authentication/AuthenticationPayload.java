/*
 * Carries the login request's fields, which Gson writes into the request payload under their field
 * names; the getters and setters are plain accessors. The nested ApiClient identifies the calling
 * application and is written as a nested object.
 */
package com.application.aware.safetylink.data.rest.authentication;

import com.application.aware.safetylink.data.rest.base.BasePayload;

/** Payload of user.login: an email and password, or a call sign. */
public class AuthenticationPayload extends BasePayload {
    /**
     * Field names are the JSON keys the server reads, so renaming one changes the request.
     */
    private String licenseVersion;
    private String userVersion;
    private String deviceIdentifier;
    private String callSign;
    private String email;
    private String password;
    private ApiClient apiClient;
    /**
     * Unlike the String fields this cannot be null, so it is sent as false when never set.
     */
    private boolean realtime;

    public String getLicenseVersion() {
        return licenseVersion;
    }

    public void setLicenseVersion(String licenseVersion) {
        this.licenseVersion = licenseVersion;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String getCallSign() {
        return callSign;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public boolean getRealtime() {
        return realtime;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    /** The client application: name, version and platform text. */
    public static class ApiClient {
        /**
         * Set once in the constructor and read only by Gson by reflection, since there are no
         * getters.
         */
        private final String name;
        private final String key;
        private final String apiVersion;

        public ApiClient(String name, String key, String apiVersion) {
            this.name = name;
            this.key = key;
            this.apiVersion = apiVersion;
        }
    }
}

/*
 * Holds the Android URL of one configured icon. The value is null if the JSON leaves it out.
 */
package com.application.aware.safetylink.data.models;

public class Icon {
    private String androidUrl;

    public String getAndroidUrl() {
        return androidUrl;
    }
}

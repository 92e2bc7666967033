package com.application.aware.safetylink.data.rest;

import com.application.aware.safetylink.data.rest.base.BasePayload;

/** app.version.get answer: the newest version of the app the server offers. */
public class AppVersionPayload extends BasePayload {
    /**
     * Filled from the answer; null when the server sends no version.
     */
    public String version;
}

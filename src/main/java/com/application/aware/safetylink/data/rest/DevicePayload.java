package com.application.aware.safetylink.data.rest;

import com.application.aware.safetylink.data.rest.base.BasePayload;

/** device.activate request: the device to activate for the logged-in user. */
public class DevicePayload extends BasePayload {
    /**
     * The only field of the request. Gson reads it when the body is serialized, so it has no
     * getter.
     */
    private final String deviceIdentifier;

    public DevicePayload(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }
}

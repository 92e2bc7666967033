package com.application.aware.safetylink.data.rest.base;

/** Supertype of every request and response payload; the server puts its error text in error. */
public class BasePayload {
    /**
     * Public because LogoutResponse.Payload reads it directly rather than through the getter.
     */
    public String error;

    public String getError() {
        return error;
    }
}

package com.application.aware.safetylink.data.rest.base;

/** The response envelope: error is set when the server refused the operation. */
public class BaseResponse<P> {
    /**
     * No setters, so both fields are filled only by reflection when the response is read.
     */
    private boolean error;
    private P payload;

    public boolean isError() {
        return error;
    }

    public P getPayload() {
        return payload;
    }
}

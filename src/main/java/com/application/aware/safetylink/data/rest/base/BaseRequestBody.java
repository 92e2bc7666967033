/*
 * Gson writes this as an object with type and payload keys, the shape every RestService call
 * posts.
 */
package com.application.aware.safetylink.data.rest.base;

/** The request envelope: type picks the server operation, payload carries its arguments. */
public class BaseRequestBody<T extends BasePayload> {
    private String type;
    private T payload;

    /**
     * Leaves both fields null until the setters run; a body sent like that names no operation.
     */
    public BaseRequestBody() {
    }

    public BaseRequestBody(String type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }
}

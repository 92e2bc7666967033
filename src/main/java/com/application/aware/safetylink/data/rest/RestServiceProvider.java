package com.application.aware.safetylink.data.rest;

/**
 * Holds the current RestService for the HTTP client's SessionAuthenticator, which is built before
 * the service exists. RestServiceFactory stores each service it builds here.
 */
public class RestServiceProvider {
    /**
     * Volatile so a service stored on one thread is seen by the authenticator on another. The
     * value is null until the first service is stored.
     */
    private volatile RestService mRestService;

    public RestService getRestService() {
        return mRestService;
    }

    public void setRestService(RestService restService) {
        mRestService = restService;
    }
}

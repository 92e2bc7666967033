package com.application.aware.safetylink.data.repository;

import com.application.aware.safetylink.data.rest.AppVersionPayload;
import com.application.aware.safetylink.data.rest.RestCallback;

import retrofit2.Call;

/** The app version the REST server offers; asked without a session. */
public interface AppVersionRepository {

    /**
     * Returns the enqueued call so the caller can cancel it. Throws InstantiationException when no
     * server is set.
     */
    Call<?> getAppVersion(RestCallback.Listener<AppVersionPayload> listener) throws InstantiationException;
}

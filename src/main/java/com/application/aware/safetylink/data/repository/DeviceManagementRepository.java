package com.application.aware.safetylink.data.repository;

import com.application.aware.safetylink.data.rest.RestCallback;
import com.application.aware.safetylink.data.rest.base.BasePayload;

import retrofit2.Call;

/** Device activation on the REST server. */
public interface DeviceManagementRepository {

    /** Activates this device for the logged-in user (device.activate). */
    Call<?> activateDevice(String deviceIdentifier, RestCallback.Listener<BasePayload> listener) throws InstantiationException;
}

/*
 * Builds each request as a BaseRequestBody tagged with its method name: device.activate,
 * escalation.list, escalation.update or app.version.get. It gets the call from the factory's
 * service and queues it with a RestCallback that wraps the caller's listener. Each method returns
 * the queued Call so it can be cancelled. If getService throws InstantiationException, nothing is
 * sent and the listener is not called.
 */
package com.application.aware.safetylink.data.repository;

import com.application.aware.safetylink.data.models.EscalationContact;
import com.application.aware.safetylink.data.rest.AppVersionPayload;
import com.application.aware.safetylink.data.rest.DevicePayload;
import com.application.aware.safetylink.data.rest.RestCallback;
import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.base.BaseRequestBody;
import com.application.aware.safetylink.data.rest.base.BaseResponse;
import com.application.aware.safetylink.data.rest.escalations.EscalationsPayload;

import java.util.List;

import retrofit2.Call;

/** Device activation, escalation contact and app version requests. */
public class RestRepositoryImpl implements DeviceManagementRepository, EscalationsRepository, AppVersionRepository {
    private final RestServiceFactory mRestFactory;

    public RestRepositoryImpl(RestServiceFactory restServiceFactory) {
        mRestFactory = restServiceFactory;
    }

    /**
     * The shared type parameter ties the call's payload type to the listener's, so a mismatch
     * fails at compile time.
     */
    private static <P extends BasePayload> Call<BaseResponse<P>> enqueue(Call<BaseResponse<P>> call, RestCallback.Listener<P> listener) {
        call.enqueue(new RestCallback<>(listener));
        return call;
    }

    @Override
    public Call<?> activateDevice(String deviceIdentifier, RestCallback.Listener<BasePayload> listener) throws InstantiationException {
        return enqueue(mRestFactory.getService().activateDevice(
                new BaseRequestBody<>("device.activate", new DevicePayload(deviceIdentifier))), listener);
    }

    @Override
    public Call<?> getEscalations(RestCallback.Listener<EscalationsPayload> listener) throws InstantiationException {
        // The list request sends an empty EscalationsPayload. The same type carries the contacts
        // back.
        return enqueue(mRestFactory.getService().getEscalations(
                new BaseRequestBody<>("escalation.list", new EscalationsPayload())), listener);
    }

    @Override
    public Call<?> updateEscalations(List<EscalationContact> contacts, RestCallback.Listener<BasePayload> listener) throws InstantiationException {
        EscalationsPayload payload = new EscalationsPayload();
        // The caller's list is set on the payload directly and sent as the escalations of the
        // request.
        payload.escalations = contacts;
        return enqueue(mRestFactory.getService().updateEscalations(new BaseRequestBody<>("escalation.update", payload)), listener);
    }

    @Override
    public Call<?> getAppVersion(RestCallback.Listener<AppVersionPayload> listener) throws InstantiationException {
        // AppVersionPayload is both the empty request payload and the type of the response
        // payload.
        return enqueue(mRestFactory.getService().getAppVersion(new BaseRequestBody<>("app.version.get", new AppVersionPayload())), listener);
    }
}

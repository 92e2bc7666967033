/*
 * Two asynchronous REST calls: one lists the user's escalation contacts, the other sends a list of
 * contacts back. Each returns the Call so the caller can cancel it, and passes on
 * InstantiationException from building the request.
 */
package com.application.aware.safetylink.data.repository;

import com.application.aware.safetylink.data.models.EscalationContact;
import com.application.aware.safetylink.data.rest.RestCallback;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.escalations.EscalationsPayload;

import java.util.List;

import retrofit2.Call;

/** The user's escalation contacts on the REST server. */
public interface EscalationsRepository {

    Call<?> getEscalations(RestCallback.Listener<EscalationsPayload> listener) throws InstantiationException;

    /**
     * The listener gets only a BasePayload, so success carries no contact data back.
     */
    Call<?> updateEscalations(List<EscalationContact> contacts, RestCallback.Listener<BasePayload> listener) throws InstantiationException;
}

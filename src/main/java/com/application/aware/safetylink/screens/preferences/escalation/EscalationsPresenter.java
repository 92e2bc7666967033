/*
 * Abstract contract the escalations fragment calls to fetch and store escalation contacts. Results
 * arrive through RestCallback listeners, not return values.
 */
package com.application.aware.safetylink.screens.preferences.escalation;

import com.application.aware.safetylink.data.models.EscalationContact;
import com.application.aware.safetylink.data.rest.RestCallback;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.escalations.EscalationsPayload;

import java.util.List;

public abstract class EscalationsPresenter {

    /**
     * InstantiationException here is java.lang's, since no other is imported. Callers catch it
     * separately from the listener's onFailure.
     */
    public abstract void load(RestCallback.Listener<EscalationsPayload> listener) throws InstantiationException;

    public abstract void save(List<EscalationContact> contacts, RestCallback.Listener<BasePayload> listener) throws InstantiationException;
}

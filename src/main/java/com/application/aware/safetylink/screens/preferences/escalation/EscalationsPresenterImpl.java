/*
 * Presenter that forwards both calls straight to EscalationsRepository and passes the caller's
 * listener through unchanged. Success, failure and any InstantiationException therefore all come
 * from the repository.
 */
package com.application.aware.safetylink.screens.preferences.escalation;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.models.EscalationContact;
import com.application.aware.safetylink.data.repository.EscalationsRepository;
import com.application.aware.safetylink.data.rest.RestCallback;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.escalations.EscalationsPayload;

import java.util.List;

import javax.inject.Inject;

public class EscalationsPresenterImpl extends EscalationsPresenter {
    private final EscalationsRepository mEscalationsRepository;

    @Inject
    public EscalationsPresenterImpl(EscalationsRepository escalationsRepository,
                                    Analytics analytics) {
        mEscalationsRepository = escalationsRepository;
    }

    @Override
    public void load(RestCallback.Listener<EscalationsPayload> listener) throws InstantiationException {
        // Adds no work of its own: the listener is handed on as is, so the fragment's callbacks
        // run wherever the repository invokes them.
        mEscalationsRepository.getEscalations(listener);
    }

    @Override
    public void save(List<EscalationContact> contacts, RestCallback.Listener<BasePayload> listener) throws InstantiationException {
        // The list goes on as the caller built it, in form order, empty strings included.
        mEscalationsRepository.updateEscalations(contacts, listener);
    }
}

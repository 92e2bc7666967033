package com.application.aware.safetylink.screens.preferences.escalation;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.EscalationsRepository;

import javax.inject.Inject;

// GAP: loading and saving escalation contacts is not written yet.
public class EscalationsPresenterImpl extends EscalationsPresenter {

    @Inject
    public EscalationsPresenterImpl(EscalationsRepository escalationsRepository,
                                    Analytics analytics) {
    }
}

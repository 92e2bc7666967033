package com.application.aware.safetylink.data.rest.escalations;

import com.application.aware.safetylink.data.models.EscalationContact;
import com.application.aware.safetylink.data.rest.base.BasePayload;

import java.util.List;

/** escalation.list answer and escalation.update request: the user's escalation contacts. */
public class EscalationsPayload extends BasePayload {
    /**
     * One field serves both directions: the server fills it for escalation.list, the client fills
     * it for escalation.update.
     */
    public List<EscalationContact> escalations;
}

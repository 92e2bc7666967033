package com.application.aware.safetylink.data.models;

/** A person the monitoring centre calls when the user does not answer. */
public class EscalationContact {
    /**
     * Sent as-is in the escalation.update request, inside EscalationsPayload.
     */
    public String fullName;
    public String title;
    public String phone;
    public String phoneExtension;
}

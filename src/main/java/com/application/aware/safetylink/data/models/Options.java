/*
 * Flags parsed from the configuration JSON. Compare them with Boolean.TRUE.equals, because
 * unboxing a missing switch throws NullPointerException.
 */
package com.application.aware.safetylink.data.models;

/**
 * Feature switches of the configuration. Getters are boxed: a switch the server left out is null.
 */
public class Options {
    /**
     * These are the two values compared against editEscalations. The field is a plain string, so
     * the server may send other values too.
     */
    public static final String EDIT_ESCALATIONS_ALWAYS = "always";
    public static final String EDIT_ESCALATIONS_OFF = "off";
    /** Bundle key for the edit-shift-time switch. */
    public static final String EDIT_SHIFT_TIME = "edit_shift_time";

    private Boolean show10Codes;
    /**
     * A String, not a Boolean. Compare it with equals against the constants above, not with ==.
     */
    private String editEscalations;
    private Boolean showTermsOfUse;
    private Boolean editShiftTime;
    private Boolean quitAfterSignOff;
    private Boolean slCompanion;
    private Boolean emergency;
    private Boolean emergencyOnLockScreen;
    private Boolean journey;
    private Boolean assist;
    private Boolean hazard;
    private Boolean checkin;
    private Boolean autoSignOn;
    private Boolean disableSafetyTimer;
    /**
     * Nested block parsed the same way. It is null when the JSON has no notifications object.
     */
    private Notifications notifications;

    public Boolean getShow10Codes() {
        return show10Codes;
    }

    public String getEditEscalations() {
        return editEscalations;
    }

    public Boolean getShowTermsOfUse() {
        return showTermsOfUse;
    }

    public Boolean getEditShiftTime() {
        return editShiftTime;
    }

    public Boolean getQuitAfterSignOff() {
        return quitAfterSignOff;
    }

    public Boolean getSlCompanion() {
        return slCompanion;
    }

    public Boolean getEmergency() {
        return emergency;
    }

    public Boolean getEmergencyOnLockScreen() {
        return emergencyOnLockScreen;
    }

    public Boolean getJourney() {
        return journey;
    }

    public Boolean getAssist() {
        return assist;
    }

    public Boolean getHazard() {
        return hazard;
    }

    public Boolean getCheckin() {
        return checkin;
    }

    public Boolean getAutoSignOn() {
        return autoSignOn;
    }

    public Boolean getDisableSafetyTimer() {
        return disableSafetyTimer;
    }

    public Notifications getNotifications() {
        return notifications;
    }
}

package com.application.aware.safetylink.core.calamp;

/**
 * Monitoring states reported by the monitoring centre (value is the byte on the link). The three
 * timer entries name the times a MonitorCenterState carries.
 */
public enum MONITOR_CENTER_STATE {
    /**
     * The values must match the bytes on the link, because fromValue looks them up.
     */
    INVALID(0, "Unknown", "10-?"),
    OFF(1, "Off", "10-7"),
    ON(2, "On", "10-8"),
    DISABLED(3, "Disabled", "10-6"),
    HAZARD(4, "Hazard", "10-97"),
    ASSIST(5, "Assist", "10-78"),
    EMERGENCY(6, "Emergency", "10-33"),
    OVER_DUE(7, "Overdue", "10-52"),
    SIGN_OFF_TIMER(8, "Sign Off", "10-42"),
    SAFETY_TIMER(9, "Safety Timer", "10-12"),
    HAZARD_TIMER(10, "Hazard Timer", "10-97T");

    public final int value;
    public final String label;
    public final String code10Text;

    MONITOR_CENTER_STATE(int value, String label, String code10Text) {
        this.value = value;
        this.label = label;
        this.code10Text = code10Text;
    }

    /**
     * For example, ON gives "10-8" with 10 codes and "On" without.
     */
    public String toString(boolean use10Codes) {
        return use10Codes ? code10Text : label;
    }

    public static MONITOR_CENTER_STATE fromValue(int value) {
        for (MONITOR_CENTER_STATE state : values())
            if (state.value == value) return state;
        // Unknown bytes give INVALID, which isIsc treats as a state not known yet.
        return INVALID;
    }

    /** True for the states in which the worker is signed on and monitored. */
    public static boolean isOn(MONITOR_CENTER_STATE state) {
        // OFF, DISABLED, INVALID and the three timer states count as not on.
        return state == ON || state == HAZARD || state == ASSIST || state == EMERGENCY || state == OVER_DUE;
    }

    /** True while the state is not known yet (initial state check): sign-on stays possible. */
    public static boolean isIsc(MONITOR_CENTER_STATE state) {
        return state == INVALID;
    }
}

/*
 * Ties each screen code to a monitor-centre state, so the code's text comes from that state,
 * either plain or as a 10-code.
 */
package com.application.aware.safetylink.service;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;

public class ScreenConstants {
    /** Names shown on screens, plain or as 10-codes. */
    public enum Codes {
        SAFETY_TIMER(MONITOR_CENTER_STATE.SAFETY_TIMER);

        private final MONITOR_CENTER_STATE state;

        Codes(MONITOR_CENTER_STATE state) {
            this.state = state;
        }

        /**
         * Delegates to the state's toString(boolean), so the text follows whatever state the code
         * wraps.
         */
        public String toString(boolean use10Codes) {
            return state.toString(use10Codes);
        }
    }
}

package com.application.aware.safetylink.core.calamp;

/**
 * Codes of the CalAMP messages exchanged with the monitoring centre. A message is
 * [options header][service type][message type][sequence, 2 bytes][body] (see CalAMP_EventBasic and
 * CalAMP_OptionsHeader); on the TCP link every message is preceded by its length in two big-endian
 * bytes. The app sends LANNEZA_EVENT reports (CalAMP_EventReport) and APPLICATION_DATA changes
 * (CalAMP_GenericChangeInfo), both ACKNOWLEDGED: the centre answers an ACK with the same sequence,
 * body [message type][0 = ACK, else NAK code][4 spare bytes]. The centre sends APPLICATION_DATA
 * bodies [ALONE_MESSAGE_TYPE value, 2 bytes][length, 2 bytes][data] (layouts in CommunicationsThread);
 * the app acknowledges the ACKNOWLEDGED ones the same way.
 */
public class CalAMP_Constants {

    /**
     * The value is the service type sent on the link. UNDEFINED (-1) marks a type not set.
     */
    public enum SERVICE_TYPE {
        UNDEFINED(-1), UNACKNOWLEDGED(0), ACKNOWLEDGED(1), RESPONSE(2);

        public final int value;

        SERVICE_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Values are the message type byte; unknown values decode to UNDEFINED.
     */
    public enum MESSAGE_TYPE {
        UNDEFINED(-1), ACK(1), EVENT(2), APPLICATION_DATA(5), LOCATE(8), MINI_EVENT(10), LANNEZA_EVENT(12);

        public final int value;

        MESSAGE_TYPE(int value) {
            this.value = value;
        }

        /**
         * Returns UNDEFINED, never null, for an unknown value, so callers need no null check.
         */
        public static MESSAGE_TYPE fromValue(int value) {
            for (MESSAGE_TYPE type : values())
                if (type.value == value) return type;
            return UNDEFINED;
        }
    }

    /** Event code byte of an event report; one per action the app sends, plus plain location. */
    public enum EVENT_CODE_TYPE {
        /**
         * Every constant except UNKNOWN and LOCATION has an ALONE_ACTION_TYPE of the same name,
         * and getEventCodeType depends on that.
         */
        UNKNOWN(0), LOCATION(1), MONITORING_ON(10), MONITORING_OFF(11), MONITOR_CHANGE(12), REQUEST_STATE(13),
        EMERGENCY(20), ASSIST(21), ASSIST_CANCEL(22), HAZARD(23), SAFETY_ENABLE_DISABLE(30);

        public final int value;

        EVENT_CODE_TYPE(int value) {
            this.value = value;
        }
    }

    /** Actions of the worker (and of the monitor: MONITOR_CHANGE, REQUEST_STATE). */
    public enum ALONE_ACTION_TYPE {
        NULL("None"), MONITORING_ON("Sign On"), MONITORING_OFF("Sign Off"), MONITOR_CHANGE("Monitor Change"),
        REQUEST_STATE("Request State"), EMERGENCY("Emergency"), ASSIST("Assist"), ASSIST_CANCEL("Assist Cancel"),
        HAZARD("Hazard"), SAFETY_ENABLE_DISABLE("Safety Timer Change");

        public final String label;

        ALONE_ACTION_TYPE(String label) {
            this.label = label;
        }

        public static EVENT_CODE_TYPE getEventCodeType(ALONE_ACTION_TYPE type) {
            // Maps by constant name. If an action is added without an EVENT_CODE_TYPE of the same
            // name, valueOf throws IllegalArgumentException.
            return type == null || type == NULL ? EVENT_CODE_TYPE.UNKNOWN : EVENT_CODE_TYPE.valueOf(type.name());
        }

        /** The action whose event code is the given value; NULL when there is none. */
        public static ALONE_ACTION_TYPE fromEventCode(int value) {
            // NULL is skipped, so codes 0 and 1 (UNKNOWN, LOCATION) give NULL. For example, 21
            // gives ASSIST.
            for (ALONE_ACTION_TYPE type : values())
                if (type != NULL && getEventCodeType(type).value == value) return type;
            return NULL;
        }
    }

    /** Application data sent by the monitoring centre. */
    public enum ALONE_MESSAGE_TYPE {
        MONITOR_STATE(1, "Monitor State"), CONFIGURATION_INFO(2, "Configuration Info"),
        TEXT_MESSAGE(3, "Text Message"), TEMPLATE_RESPONSE(4, "Template Response");

        public final int value;
        public final String label;

        ALONE_MESSAGE_TYPE(int value, String label) {
            this.value = value;
            this.label = label;
        }

        /**
         * Unlike MESSAGE_TYPE.fromValue, an unknown value gives null, so callers must check the
         * result.
         */
        public static ALONE_MESSAGE_TYPE fromValue(int value) {
            for (ALONE_MESSAGE_TYPE type : values())
                if (type.value == value) return type;
            return null;
        }
    }

    /** Application data sent by the app to change a setting at the monitoring centre. */
    public enum GENERIC_CHANGE_INFO_TYPE {
        /**
         * The value fills the two-byte type field of CalAMP_GenericChangeInfo.
         */
        SAFETY_TIMER_CONTROL(16);

        public final int value;

        GENERIC_CHANGE_INFO_TYPE(int value) {
            this.value = value;
        }
    }

    /** Parameters appended to an event report: [type][length, 2 bytes][value]. */
    public enum DATA_TYPES {
        /**
         * Each value is the one-byte type written before a parameter.
         */
        STOP_MONITORING_TIME(1), TZ_OFFSET_SECONDS(2), MANUAL_LOCATION(3), MONITOR_NOTE(4),
        HAZARD_COMMENTS(5), HAZARD_TIMER_DURATION(6);

        public final int value;

        DATA_TYPES(int value) {
            this.value = value;
        }
    }
}

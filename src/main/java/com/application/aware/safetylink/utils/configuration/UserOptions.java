/*
 * Holds string keys and default values for user state and settings, plus timing constants, as
 * static members shared across the app. Each settings enum pairs its constants with the label
 * shown to the user, and some also carry a number. getAsList builds the labels in declaration
 * order, and getByValue maps a label back to its constant by exact, case-sensitive match,
 * returning null when none fits. SOUND_REPEAT_ENUM is the one enum whose labels come from string
 * resources, so its lookups need the application context from MyApp.
 */
package com.application.aware.safetylink.utils.configuration;

import com.application.aware.safetylink.MyApp;
import com.lanneza.android.lanneza.R;

import java.util.ArrayList;

public class UserOptions {
    //schema-version
    public static final String CURRENT_SCHEMA_VERSION = "current_schema_version";
    public static final String MANIFEST_SCHEMA_TAG = "VERSION";

    /**
     * Keys are matched as exact strings, so changing a key's text means lookups no longer find
     * values written under the old one.
     */
    public static String USER_LOGIN = "user_email";
    public static String USER_PASSWORD = "user_password";
    public static String COMMENTS = "comments";
    public static String SHIFT_DURATION = "last_shift_duration";
    public static String SIGN_ON_TIME = "sign_on_time";
    public static String SIGN_OFF_TIME = "sign_off_time";
    public static String MANUAL_LOCATION = "last_manual_location";
    public static String MANUAL_LOCATION_COORDS = "last_manual_location_coords";
    public static String REMEMBER_ME = "remember_me";
    public static String IS_LOGGED_IN = "is_logged_in";
    public static String IS_DEVICE_ACTIVATED = "is_device_activated";
    public static String IS_LOGGED_OUT = "is_logged_out";
    public static String IS_CALL_SIGN = "is_call_sign";
    public static String IS_RAW = "is_raw";
    /**
     * Prefixed with the class's canonical name, giving
     * "com.application.aware.safetylink.utils.configuration.UserOptions.should_user_submit_sign_on_form",
     * which sets it apart from the short keys above.
     */
    public static String SHOULD_USER_SUBMIT_SIGN_ON_FORM = UserOptions.class.getCanonicalName() + ".should_user_submit_sign_on_form";

    /**
     * 5 * 60 * 1000 evaluates to 300000 milliseconds.
     */
    public static final long DEFAULT_LOCATION_REPORTING_INTERVAL = 5 * 60 * 1000; // 5 minutes
    public static final long EMERGENCY_PLAY_LIMIT = 8000;
    public static final long EMERGENCY_ALERT_INTERVAL = 15000;

    /* Settings */
    public static String ENABLE_COMPANION = "enable_companion";
    /**
     * Each settings key is followed by a matching *_DEFAULT of the type that setting holds. The
     * enum-typed defaults refer to constants declared further down in this class.
     */
    public static boolean ENABLE_COMPANION_DEFAULT = true;

    public static String COMPANION_DELAY_EMERGENCY = "companion_delay_emergency";
    public static boolean COMPANION_DELAY_EMERGENCY_DEFAULT = false;

    public static String SERVER_NOTIFICATIONS = "server_notifications";
    public static boolean SERVER_NOTIFICATIONS_DEFAULT = true;

    public static String MONITOR_NOTIFICATIONS = "monitor_notifications";
    public static boolean MONITOR_NOTIFICATIONS_DEFAULT = true;

    public static String COMPANION_NOTIFICATIONS = "companion_notifications";
    public static boolean COMPANION_NOTIFICATIONS_DEFAULT = false;

    public static String EMERGENCY_VIBRATE = "emergency_vibrate";
    public static boolean EMERGENCY_VIBRATE_DEFAULT = false;

    public static String EMERGENCY_COMPANION_SILENT = "emergency_companion_silent";
    public static boolean EMERGENCY_COMPANION_SILENT_DEFAULT = false;

    public static String EVENTS_VIBRATE = "events_vibrate";
    public static boolean EVENTS_VIBRATE_DEFAULT = false;

    public static String EVENTS_SOUND_REPEAT = "events_sound_repeat";
    public static SOUND_REPEAT_ENUM SOUND_REPEAT_DEFAULT = SOUND_REPEAT_ENUM.TIME1;

    public static String TEXT_PRESENTATION = "text_presentation";
    public static TEXT_PRESENTATION_ENUM TEXT_PRESENTATION_DEFAULT = TEXT_PRESENTATION_ENUM.PLAIN;

    public static String THEME = "theme";
    public static THEME_ENUM THEME_DEFAULT = THEME_ENUM.SYSTEM;

    public static String LOCATION_UNITS = "location_units";
    public static LOCATION_UNITS_ENUM LOCATION_UNITS_DEFAULT = LOCATION_UNITS_ENUM.DEGREES;

    public static String LINEAR_UNITS = "linear_units";
    public static LINEAR_UNITS_ENUM LINEAR_UNITS_DEFAULT = LINEAR_UNITS_ENUM.METRIC;

    public static String HAZARD_MAXIMUM = "hazard_maximum";
    public static HAZARD_MAXIMUM_ENUM HAZARD_MAXIMUM_DEFAULT = HAZARD_MAXIMUM_ENUM.HOURS2;

    /**
     * Defaults to PERCENT_25, which carries value 25 and label "25%".
     */
    public static BATTERY_WARNING_ENUM BATTERY_WARNING_DEFAULT = BATTERY_WARNING_ENUM.PERCENT_25;

    /**
     * value is the number in the constant's name, and valueToDisplay is a string resource id
     * rather than text. resId is the raw sound resource for that count; for example, TIME10 pairs
     * 10 with event_notification_10.
     */
    public enum SOUND_REPEAT_ENUM {
        TIME1(1, R.string.repeat_1_time_value, R.raw.event_notification_1),
        TIME2(2, R.string.repeat_2_time_value, R.raw.event_notification_2),
        TIME3(3, R.string.repeat_3_time_value, R.raw.event_notification_3),
        TIME4(4, R.string.repeat_4_time_value, R.raw.event_notification_4),
        TIME5(5, R.string.repeat_5_time_value, R.raw.event_notification_5),
        TIME10(10, R.string.repeat_10_time_value, R.raw.event_notification_10),
        TIME15(15, R.string.repeat_15_time_value, R.raw.event_notification_15),
        TIME20(20, R.string.repeat_20_time_value, R.raw.event_notification_20);

        public int value;
        public int valueToDisplay;
        public int resId;


        SOUND_REPEAT_ENUM(int value, int valueToDisplay, int resId) {
            this.value = value;
            this.valueToDisplay = valueToDisplay;
            this.resId = resId;
        }

        /**
         * Resolves each label through the app context before comparing with equals. The match
         * therefore follows the string for the current locale, and a null or unknown label returns
         * null.
         */
        public static SOUND_REPEAT_ENUM getByValue(String value) {
            for (SOUND_REPEAT_ENUM object : values()) {
                if (MyApp.getAppContext().getString(object.valueToDisplay).equals(value)) {
                    return object;
                }
            }
            return null;
        }

        /**
         * Labels come out in declaration order, from the 1 entry through the 20 entry, so position
         * i in the list corresponds to values()[i].
         */
        public static ArrayList<String> getAsList() {
            ArrayList<String> list = new ArrayList<>();
            for (SOUND_REPEAT_ENUM object : values()) {
                list.add(MyApp.getAppContext().getString(object.valueToDisplay));
            }
            return list;
        }
    }

    public enum TEXT_PRESENTATION_ENUM {
        PLAIN("Plain Text"),
        TEN_CODES("10 Codes");

        public String valueToDisplay;


        TEXT_PRESENTATION_ENUM(String valueToDisplay) {
            this.valueToDisplay = valueToDisplay;
        }

        /**
         * Uses exact equals on the literal label: "10 Codes" gives TEN_CODES, while "10 codes" or
         * null gives null.
         */
        public static TEXT_PRESENTATION_ENUM getByValue(String value) {
            for (TEXT_PRESENTATION_ENUM object : values()) {
                if (object.valueToDisplay.equals(value)) {
                    return object;
                }
            }
            return null;
        }

        /**
         * List order follows declaration, PLAIN then TEN_CODES, so list positions line up with
         * values().
         */
        public static ArrayList<String> getAsList() {
            ArrayList<String> list = new ArrayList<>();
            for (TEXT_PRESENTATION_ENUM object : values()) {
                list.add(object.valueToDisplay);
            }
            return list;
        }
    }

    public enum THEME_ENUM {
        DARK("Dark Theme"),
        LIGHT("Light Theme"),
        SYSTEM("System Theme");

        public String valueToDisplay;


        THEME_ENUM(String valueToDisplay) {
            this.valueToDisplay = valueToDisplay;
        }

        /**
         * getByValue("System Theme") returns SYSTEM, the default set above; a label differing in
         * case or spacing returns null.
         */
        public static THEME_ENUM getByValue(String value) {
            for (THEME_ENUM object : values()) {
                if (object.valueToDisplay.equals(value)) {
                    return object;
                }
            }
            return null;
        }

        public static ArrayList<String> getAsList() {
            ArrayList<String> list = new ArrayList<>();
            for (THEME_ENUM object : values()) {
                list.add(object.valueToDisplay);
            }
            return list;
        }
    }

    public enum LOCATION_UNITS_ENUM {
        DEGREES("Show Degrees"),
        MINUTES("Show Minutes"),
        SECONDS("Show Seconds");

        public String valueToDisplay;


        LOCATION_UNITS_ENUM(String valueToDisplay) {
            this.valueToDisplay = valueToDisplay;
        }

        /**
         * Matching is on the full label, so "Show Minutes" resolves to MINUTES but "Minutes" alone
         * returns null.
         */
        public static LOCATION_UNITS_ENUM getByValue(String value) {
            for (LOCATION_UNITS_ENUM object : values()) {
                if (object.valueToDisplay.equals(value)) {
                    return object;
                }
            }
            return null;
        }

        public static ArrayList<String> getAsList() {
            ArrayList<String> list = new ArrayList<>();
            for (LOCATION_UNITS_ENUM object : values()) {
                list.add(object.valueToDisplay);
            }
            return list;
        }
    }

    public enum LINEAR_UNITS_ENUM {
        METRIC("Metric"),
        IMPERIAL("Imperial/U.S.");

        public String valueToDisplay;


        LINEAR_UNITS_ENUM(String valueToDisplay) {
            this.valueToDisplay = valueToDisplay;
        }

        /**
         * "Imperial/U.S." must match including its slash and dots to resolve to IMPERIAL.
         */
        public static LINEAR_UNITS_ENUM getByValue(String value) {
            for (LINEAR_UNITS_ENUM object : values()) {
                if (object.valueToDisplay.equals(value)) {
                    return object;
                }
            }
            return null;
        }

        public static ArrayList<String> getAsList() {
            ArrayList<String> list = new ArrayList<>();
            for (LINEAR_UNITS_ENUM object : values()) {
                list.add(object.valueToDisplay);
            }
            return list;
        }
    }

    /**
     * value holds the hour count. For example, getByValue("4 hours") returns HOURS4, whose value
     * is 4, while "4 Hours" returns null.
     */
    public enum HAZARD_MAXIMUM_ENUM {
        HOURS2(2, "2 hours"),
        HOURS4(4, "4 hours");

        public int value;
        public String valueToDisplay;


        HAZARD_MAXIMUM_ENUM(int value, String valueToDisplay) {
            this.value = value;
            this.valueToDisplay = valueToDisplay;
        }

        public static HAZARD_MAXIMUM_ENUM getByValue(String value) {
            for (HAZARD_MAXIMUM_ENUM object : values()) {
                if (object.valueToDisplay.equals(value)) {
                    return object;
                }
            }
            return null;
        }

        public static ArrayList<String> getAsList() {
            ArrayList<String> list = new ArrayList<>();
            for (HAZARD_MAXIMUM_ENUM object : values()) {
                list.add(object.valueToDisplay);
            }
            return list;
        }
    }

    /**
     * value is the percentage as a number and valueToDisplay the same number with a percent sign;
     * for example, PERCENT_15 holds 15 and "15%".
     */
    public enum BATTERY_WARNING_ENUM {
        PERCENT_15(15, "15%"),
        PERCENT_25(25, "25%"),
        PERCENT_50(50, "50%");

        public int value;
        public String valueToDisplay;


        BATTERY_WARNING_ENUM(int value, String valueToDisplay) {
            this.value = value;
            this.valueToDisplay = valueToDisplay;
        }

        /**
         * Matches the label, not the number: getByValue("50%") returns PERCENT_50, but
         * getByValue("50") returns null.
         */
        public static BATTERY_WARNING_ENUM getByValue(String value) {
            for (BATTERY_WARNING_ENUM object : values()) {
                if (object.valueToDisplay.equals(value)) {
                    return object;
                }
            }
            return null;
        }

        /**
         * Returns "15%", "25%" and "50%" in that order, following declaration.
         */
        public static ArrayList<String> getAsList() {
            ArrayList<String> list = new ArrayList<>();
            for (BATTERY_WARNING_ENUM object : values()) {
                list.add(object.valueToDisplay);
            }
            return list;
        }
    }
}

package com.application.aware.safetylink.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.orm.util.Crypto;

import retrofit2.Call;

public final class Utils {

    /**
     * Static helpers only. The private constructor stops instances being made.
     */
    private Utils() {
    }

    /** Cancels call; returns false when there is none. */
    public static boolean cancelCall(Call<?> call) {
        // A true result only means a call object was present, not that it was still running.
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }

    /** Stores the password encrypted under UserOptions.USER_PASSWORD. */
    public static void savePassword(String password, SharedPreferences prefs, Crypto crypto) {
        // apply() saves in the background. The new value is readable at once, but the disk write
        // may lag.
        prefs.edit().putString(UserOptions.USER_PASSWORD, crypto.encrypt(password)).apply();
    }

    /** The stored password, or null when none is stored or it cannot be decrypted. */
    public static String getPassword(SharedPreferences prefs, Crypto crypto) {
        String stored = prefs.getString(UserOptions.USER_PASSWORD, null);
        return stored == null ? null : crypto.decrypt(stored);
    }

    public static void startService(Context context, Intent intent) {
        // A service started this way has to call startForeground within the system's time limit,
        // or the system stops it.
        ContextCompat.startForegroundService(context, intent);
    }

    public static void stopService(Context context) {
        // Always stops LanneZaService, whatever intent startService was given.
        context.stopService(new Intent(context, LanneZaService.class));
    }

    /** Cancels each dialog that is not null. */
    public static void cancelDialogs(DialogInterface... dialogs) {
        // Null elements are skipped, but a null array itself throws here.
        for (DialogInterface dialog : dialogs) {
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }

    /** True when some activity can handle intent. */
    public static boolean isActionAvailable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** The action's name, or with 10 codes the code of the state the action leads to. */
    public static String getAloneActionTypeText(CalAMP_Constants.ALONE_ACTION_TYPE type, boolean use10Codes) {
        MONITOR_CENTER_STATE state = null;
        // A null type throws in this switch.
        switch (type) {
            case MONITORING_ON:
                state = MONITOR_CENTER_STATE.ON;
                break;
            case MONITORING_OFF:
                state = MONITOR_CENTER_STATE.OFF;
                break;
            case EMERGENCY:
                state = MONITOR_CENTER_STATE.EMERGENCY;
                break;
            case ASSIST:
                state = MONITOR_CENTER_STATE.ASSIST;
                break;
            case HAZARD:
                state = MONITOR_CENTER_STATE.HAZARD;
                break;
            default:
                break;
        }
        // With use10Codes, EMERGENCY gives MONITOR_CENTER_STATE.EMERGENCY.code10Text. Without
        // use10Codes, or for a type not listed above, the result is type.label.
        return use10Codes && state != null ? state.code10Text : type.label;
    }

    /** Adds the user, the user's name and, when known, the position to url as query parameters. */
    public static String getUrlFormattedWithParameters(String userLogin, String url, Profile profile, Double lat, Double lon) {
        // profile must not be null. appendQueryParameter encodes the values, so spaces or & in a
        // name are escaped.
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("user", userLogin)
                .appendQueryParameter("name", profile.getFullName());
        // For example, lat 51.5 with no lon adds neither parameter.
        if (lat != null && lon != null) {
            builder.appendQueryParameter("lat", String.valueOf(lat))
                    .appendQueryParameter("lon", String.valueOf(lon));
        }
        return builder.build().toString();
    }
}

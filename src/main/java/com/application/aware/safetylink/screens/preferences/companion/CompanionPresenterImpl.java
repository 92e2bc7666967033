/*
 * Backs the companion settings screen with two SharedPreferences stores. The default preferences
 * hold every band setting, keyed by the string resource the screen passes in. The user_data store
 * receives a copy of the silent-emergency switch only. Each setter writes with apply() and then
 * starts LanneZaService with a reconfigure request, and the getters turn stored values into
 * display text. The injected ConfigurationRepository and Analytics are taken as parameters but not
 * kept.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.core.companion.UtilitiesCompanion;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Keeps the band's settings in the default preferences, where FitkatThread reads them, and sends
 * the service COMPANION_RECONFIGURE after each change.
 */
public class CompanionPresenterImpl extends CompanionPresenter {
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;
    private final SharedPreferences mCompanionPreferences;

    @Inject
    public CompanionPresenterImpl(Context context,
                                  @Named("user_data") SharedPreferences sharedPreferences,
                                  ConfigurationRepository configurationRepository,
                                  Analytics analytics) {
        // Only the application context is kept. It is used both for the string lookups and for
        // starting the service.
        mContext = context.getApplicationContext();
        mSharedPreferences = sharedPreferences;
        // This is the same default store that DeviceScanPresenterImpl writes the selected band
        // into.
        mCompanionPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Override
    public boolean isOn(int key) {
        // A switch that was never stored reads as off.
        return mCompanionPreferences.getBoolean(mContext.getString(key), false);
    }

    @Override
    public void setOn(int key, boolean on) {
        // apply() updates the in-memory preferences at once, so the service started just after can
        // read the new value in this process even before the disk write ends.
        mCompanionPreferences.edit().putBoolean(mContext.getString(key), on).apply();
        // The comparison is by resource id. The caller must pass the R.string constant itself, not
        // a resolved string, or the user_data copy is skipped.
        if (key == R.string.preferences_companion_silent_emergency) {
            // The service silences the band's emergency by the user's preferences (same key).
            mSharedPreferences.edit().putBoolean(UserOptions.EMERGENCY_COMPANION_SILENT, on).apply();
        }
        reconfigure(mContext);
    }

    @Override
    public String getBatteryLevel() {
        // The level is stored as the number's text. If nothing is stored, the default is
        // BATTERY_WARNING_DEFAULT's number as text.
        String level = mCompanionPreferences.getString(mContext.getString(R.string.preferences_companion_battery_level),
                String.valueOf(UserOptions.BATTERY_WARNING_DEFAULT.value));
        // Maps the stored number back to display text by comparing it with each entry's number as
        // text. A stored value that matches no entry is returned raw, as the stored string.
        for (UserOptions.BATTERY_WARNING_ENUM warning : UserOptions.BATTERY_WARNING_ENUM.values()) {
            if (String.valueOf(warning.value).equals(level)) return warning.valueToDisplay;
        }
        return level;
    }

    /** FitkatThread reads the level as a number. */
    @Override
    public void setBatteryLevel(String value) {
        // The dialog's chosen text goes through getByValue, and the matching entry's number is
        // stored as text, the same form getBatteryLevel reads back.
        mCompanionPreferences.edit().putString(mContext.getString(R.string.preferences_companion_battery_level),
                String.valueOf(UserOptions.BATTERY_WARNING_ENUM.getByValue(value).value)).apply();
        reconfigure(mContext);
    }

    @Override
    public String getSelectedBand() {
        // Holds "name,address" as written by DeviceScanPresenterImpl. An empty or missing value
        // means no band is chosen and is shown as the CompanionSelectNone text.
        String selected = mCompanionPreferences.getString(mContext.getString(R.string.preferences_companion_select), "");
        return selected.isEmpty() ? mContext.getString(R.string.CompanionSelectNone) : UtilitiesCompanion.getListItemName(selected);
    }

    /**
     * Static and package-visible so that DeviceScanPresenterImpl can send the same request after a
     * band is picked. It sets no RequestCause, unlike the test-mode presenter's requests.
     */
    static void reconfigure(Context context) {
        context.startService(new Intent(context, LanneZaService.class)
                .putExtra("RequestType", LanneZaService.ServiceRequestType.COMPANION_RECONFIGURE));
    }
}

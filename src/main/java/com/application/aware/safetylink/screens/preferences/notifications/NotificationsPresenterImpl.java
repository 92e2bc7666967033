/*
 * Reads and writes the notification switches and the sound-repeat text in the user_data
 * preferences, and takes their defaults and the editable flag from the logged-in user's
 * configuration. Every call looks the configuration up again through the stored login, so a
 * changed configuration shows on the next read. Each setter saves with apply() and then starts the
 * service.
 */
package com.application.aware.safetylink.screens.preferences.notifications;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.models.Notifications;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Keeps the notification settings in the user's preferences, where the service reads them, and
 * sends the service UPDATE_NOTIFICATION after each change.
 */
public class NotificationsPresenterImpl extends NotificationsPresenter {
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;
    private final ConfigurationRepository mConfigurationRepository;

    @Inject
    public NotificationsPresenterImpl(Context context,
                                      @Named("user_data") SharedPreferences sharedPreferences,
                                      ConfigurationRepository configurationRepository,
                                      Analytics analytics) {
        // Keeps the application context rather than the caller's, since it is held for the
        // presenter's whole life.
        mContext = context.getApplicationContext();
        mSharedPreferences = sharedPreferences;
        mConfigurationRepository = configurationRepository;
    }

    private Notifications getConfiguration() {
        // A missing login becomes the empty string, and the result is chained without null checks,
        // so getUserConfig has to return a configuration with options for that login.
        return mConfigurationRepository.getUserConfig(mSharedPreferences.getString(UserOptions.USER_LOGIN, ""))
                .getOptions().getNotifications();
    }

    @Override
    public boolean isEditable() {
        return getConfiguration().getEditable();
    }

    /** Server and companion notifications follow the configuration unless it makes them editable. */
    @Override
    public boolean isOn(String key) {
        Notifications configuration = getConfiguration();
        if (UserOptions.SERVER_NOTIFICATIONS.equals(key)) {
            // When editable, the stored value wins and the configuration's flag is only the
            // default. For example, config server=false with stored true gives true, but if not
            // editable it gives false whatever is stored.
            return configuration.getEditable() ? mSharedPreferences.getBoolean(key, configuration.getServer()) : configuration.getServer();
        }
        if (UserOptions.COMPANION_NOTIFICATIONS.equals(key)) {
            return configuration.getEditable() ? mSharedPreferences.getBoolean(key, configuration.getCompanion()) : configuration.getCompanion();
        }
        // Any other key always comes from preferences, monitor included, even when not editable.
        // Monitor and events-vibrate have their own defaults, and every other key, emergency
        // vibrate among them, gets EMERGENCY_VIBRATE_DEFAULT.
        return mSharedPreferences.getBoolean(key, UserOptions.MONITOR_NOTIFICATIONS.equals(key) ? UserOptions.MONITOR_NOTIFICATIONS_DEFAULT
                : UserOptions.EVENTS_VIBRATE.equals(key) ? UserOptions.EVENTS_VIBRATE_DEFAULT : UserOptions.EMERGENCY_VIBRATE_DEFAULT);
    }

    @Override
    public void setOn(String key, boolean on) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a read
        // right after sees the new value.
        mSharedPreferences.edit().putBoolean(key, on).apply();
        updateNotifications();
    }

    @Override
    public String getSoundRepeat() {
        // The default is the display text of SOUND_REPEAT_DEFAULT, so stored and default values
        // are both display texts.
        return mSharedPreferences.getString(UserOptions.EVENTS_SOUND_REPEAT, mContext.getString(UserOptions.SOUND_REPEAT_DEFAULT.valueToDisplay));
    }

    @Override
    public void setSoundRepeat(String value) {
        mSharedPreferences.edit().putString(UserOptions.EVENTS_SOUND_REPEAT, value).apply();
        updateNotifications();
    }

    private void updateNotifications() {
        mContext.startService(new Intent(mContext, LanneZaService.class)
                .putExtra("RequestType", LanneZaService.ServiceRequestType.UPDATE_NOTIFICATION));
    }
}

/*
 * Stores each login's Configuration as a Gson JSON string under the key configuration_<login> in
 * the private user_data preferences file. Each call reads or writes the preferences afresh;
 * nothing is cached in memory here.
 */
package com.application.aware.safetylink.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.models.Configuration;
import com.google.gson.Gson;

/** Keeps each login's configuration as JSON in the user_data preferences. */
public class ConfigurationRepositoryImpl implements ConfigurationRepository {
    public static final String PREFS_NAME = "user_data";
    private static final String KEY_PREFIX = "configuration_";

    private final Gson mGson = new Gson();

    private SharedPreferences prefs() {
        return MyApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Configuration getUserConfig(String login) {
        // Plain string concatenation: login "jo" gives the key "configuration_jo", and a null
        // login gives "configuration_null".
        String json = prefs().getString(KEY_PREFIX + login, null);
        // Malformed JSON under the key makes Gson throw instead of returning null.
        return json == null ? null : mGson.fromJson(json, Configuration.class);
    }

    @Override
    public void saveUserConfig(String login, Configuration config) {
        // Changes the caller's object before it is serialised, so the stored userLogin always
        // matches the key.
        config.setUserLogin(login);
        // apply() writes to disk in the background. The new value is visible to the next getString
        // at once.
        prefs().edit().putString(KEY_PREFIX + login, mGson.toJson(config)).apply();
    }
}

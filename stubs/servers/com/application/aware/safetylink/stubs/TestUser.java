package com.application.aware.safetylink.stubs;

import android.content.Context;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.repository.ConfigurationRepositoryImpl;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.gson.Gson;

/**
 * Test helper standing in for a finished login: writes what LoginPresenterImpl keeps for the user
 * (user_data preferences USER_LOGIN, IS_LOGGED_IN, IS_LOGGED_OUT, SIGN_OFF_TIME) and the user's
 * Configuration through ConfigurationRepositoryImpl, with the communication section pointing at a
 * MonitoringCentreStub (serverHost 127.0.0.1, its port, roundTripSec, no retries).
 * <pre>
 *   TestUser.logIn("worker@example.com", centre, 2);
 *   TestUser.logIn("worker@example.com", "{\"options\":{\"emergency\":true}, ...}");  // own JSON
 * </pre>
 */
public final class TestUser {

    private TestUser() {
    }

    /** Logs the user in with a configuration holding the centre's address and server notifications on. */
    public static Configuration logIn(String login, MonitoringCentreStub centre, int roundTripSec) {
        return logIn(login, "{\"options\":{\"notifications\":{\"editable\":true,\"server\":true}},\"monitor\":{},"
                + "\"communication\":{\"serverHost\":\""
                + "127.0.0.1\",\"serverPort\":" + centre.getPort() + ",\"roundTripSec\":" + roundTripSec
                + ",\"messageRetry\":0}}");
    }

    /** Logs the user in with the configuration given as the JSON the server sends. */
    public static Configuration logIn(String login, String configurationJson) {
        MyApp.getAppContext().getSharedPreferences(ConfigurationRepositoryImpl.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(UserOptions.USER_LOGIN, login).putBoolean(UserOptions.IS_LOGGED_IN, true)
                .putBoolean(UserOptions.IS_LOGGED_OUT, false).putLong(UserOptions.SIGN_OFF_TIME, 0).commit();
        Configuration configuration = new Gson().fromJson(configurationJson, Configuration.class);
        new ConfigurationRepositoryImpl().saveUserConfig(login, configuration);
        return configuration;
    }
}

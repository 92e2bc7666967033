/*
 * Exercises the HTTP client's handling of 401 answers through ProfileRepositoryImpl against
 * RestBackendStub. setUp writes the preferences a remembered login leaves, with the password saved
 * through Crypto. It then builds the client by hand from BaseRepositoryModule's provider methods,
 * pointed at the stub through the "platform" preference. The three tests cover a successful
 * re-login, a failed one with and without remember me, and a 401 while logged out.
 */
package com.application.aware.safetylink.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepositoryImpl;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.data.repository.ProfileRepositoryImpl;
import com.application.aware.safetylink.data.rest.RestServiceProvider;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule;
import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.stubs.RestBackendStub;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.gson.Gson;
import com.orm.util.Crypto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A 401 makes SessionAuthenticator log in again with the stored credentials and retry once. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static final String LOGIN = "user@example.com";
    private final Application mApp = RuntimeEnvironment.getApplication();
    private RestBackendStub mServer;
    private SharedPreferences mPrefs;
    private ProfileRepository mRepository;

    @Before
    public void setUp() throws Exception {
        mServer = new RestBackendStub();
        // The stub's password matches the one saved below, so re-login succeeds until a test
        // changes it.
        mServer.addUser(LOGIN, "secret1");
        mServer.start();
        mPrefs = mApp.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // The same Crypto instance that saves the password is handed to the HTTP client, which
        // reads it back when it logs in again.
        Crypto crypto = new Crypto(mApp);
        // What a remembered login leaves behind.
        mPrefs.edit().putString("platform", mServer.getUrl()).putString(UserOptions.USER_LOGIN, LOGIN)
                .putBoolean(UserOptions.REMEMBER_ME, true).putBoolean(UserOptions.IS_LOGGED_IN, true).commit();
        Utils.savePassword("secret1", mPrefs, crypto);
        // The graph is built by calling provider methods directly, so the test gets the real
        // client with its authenticator and no injection setup.
        BaseRepositoryModule module = new BaseRepositoryModule();
        RestServiceProvider provider = module.provideRestServiceProvider();
        mRepository = new ProfileRepositoryImpl(module.provideRestServiceFactory(
                module.provideHttpClient(module.provideCookieHolder(mApp), mApp, provider, mPrefs,
                        new ConfigurationRepositoryImpl(), crypto),
                new Gson(), mPrefs, new ConstantsProvider(), provider));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void lapsedSessionLogsInAgainAndRetries() throws Exception {
        // This first call already gets a 401, as no session exists yet, so the first three
        // requests are a failed profile fetch, a login and a retry.
        assertNotNull(mRepository.getUserProfile().body().getPayload().getProfile());
        // Makes the stub reject the current session, so the next call repeats the same
        // three-request pattern: each 401 costs one login and one retry.
        mServer.expireSessions();
        assertTrue(mRepository.getUserProfile().isSuccessful());
        assertEquals(Arrays.asList("user.profile.get", "user.login", "user.profile.get",
                "user.profile.get", "user.login", "user.profile.get"), mServer.getRequests());
        // A successful re-login leaves the logged-out flag unset.
        assertFalse(mPrefs.getBoolean(UserOptions.IS_LOGGED_OUT, false));
    }

    @Test
    public void failedReloginClearsTheSessionAndOpensLogin() throws Exception {
        // With the stub's password changed, re-login fails and the 401 reaches the caller.
        mServer.getUser(LOGIN).password = "changed";
        assertEquals(401, mRepository.getUserProfile().code());
        assertTrue(mPrefs.getBoolean(UserOptions.IS_LOGGED_OUT, false));
        assertFalse(mPrefs.getBoolean(UserOptions.IS_LOGGED_IN, true));
        Intent login = shadowOf(mApp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK makes the login screen replace the screens already open.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // With remember me on, the login name survives the failed session.
        assertEquals(LOGIN, mPrefs.getString(UserOptions.USER_LOGIN, null));

        // Without remember me no login is tried and the credentials go.
        mPrefs.edit().putBoolean(UserOptions.REMEMBER_ME, false).putBoolean(UserOptions.IS_LOGGED_OUT, false).commit();
        // Counting first limits the next check to requests made by this call.
        int requests = mServer.getRequests().size();
        assertEquals(401, mRepository.getUserProfile().code());
        assertFalse(mServer.getRequests().subList(requests, mServer.getRequests().size()).contains("user.login"));
        assertNull(mPrefs.getString(UserOptions.USER_LOGIN, null));
        assertNull(mPrefs.getString(UserOptions.USER_PASSWORD, null));
    }

    @Test
    public void a401WhileLoggedOutComesBackWithoutRetries() throws Exception {
        // While marked logged out, the authenticator does not log in, so the 401 comes back after
        // exactly one request.
        mPrefs.edit().putBoolean(UserOptions.IS_LOGGED_OUT, true).commit();
        assertEquals(401, mRepository.getUserProfile().code());
        assertEquals(Arrays.asList("user.profile.get"), mServer.getRequests());
    }
}

package com.application.aware.safetylink.screens.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.application.aware.safetylink.stubs.RestBackendStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the REST stand-in with one user and points the app's server setting at it. */
public abstract class AuthTestSupport {
    protected static final String LOGIN = "user@example.com";
    protected static final String PASSWORD = "secret1";
    protected RestBackendStub mServer;
    protected SharedPreferences mPrefs;

    @Before
    public void startServer() throws Exception {
        mServer = new RestBackendStub();
        mServer.addUser(LOGIN, PASSWORD);
        mServer.start();
        mPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Points the app's "platform" setting at the stub, so every request in a test reaches it.
        mPrefs.edit().putString("platform", mServer.getUrl()).commit();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** Runs the main looper until condition holds (REST callbacks arrive there). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give about ten seconds before the test fails.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            // The sleep gives the server thread time to answer; idle then runs the callbacks it
            // posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for activity to start its next screen and returns that intent. */
    protected static Intent next(Activity activity) throws InterruptedException {
        // A lambda can only capture effectively final locals, hence the array.
        // getNextStartedActivity hands each intent out once, so the first non-null one must be
        // kept.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}

/*
 * Checks under Robolectric that the application class is MyApp and that, on a fresh install, the
 * splash activity starts LoginActivity. The login screen is then built from that same intent.
 */
package com.application.aware.safetylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.screens.auth.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallLandsOnTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The first activity the splash started during setup; if it started none, this is null and
        // the test fails at getComponent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // No assertion follows: this step fails only if building and setting up the login screen
        // throws.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }
}

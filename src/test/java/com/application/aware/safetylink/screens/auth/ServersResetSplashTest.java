/*
 * Tests the splash screen's version check, choosing a server on the login screen, and forgot
 * password against RestBackendStub, set up by AuthTestSupport. Requests recorded by the stub show
 * whether and where the app actually sent them.
 */
package com.application.aware.safetylink.screens.auth;

import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.letSnackbarsEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanneza.android.lanneza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServersResetSplashTest extends AuthTestSupport {

    @Test
    public void splashTellsOfANewerAppVersion() throws Exception {
        // The stub reports version 999.0, which the splash treats as newer and names in a toast.
        mServer.appVersion.addProperty("version", "999.0");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.new_version_available, "999.0"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenServerIsUsedForTheNextRequest() throws Exception {
        // With no stored server, the picker offers default_platform.
        mPrefs.edit().remove("platform").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.environment_layout).performClick();
        // Runs the work the click posted, so the picker's views exist.
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = login.findViewById(R.id.new_server);
        String defaultServer = login.getString(R.string.default_platform);
        assertEquals(defaultServer, field.getText().toString());

        RecyclerView list = login.findViewById(R.id.servers_list);
        // A manual measure and layout create the list's rows; without them getChildAt(0) returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        field.setText("");
        // The first row is the default server; clicking it fills the emptied field again.
        list.getChildAt(0).performClick();
        assertEquals(defaultServer, field.getText().toString());

        // An empty entry and one that is not a URL are both refused with an error on the field.
        for (String refused : Arrays.asList("", "not a url")) {
            field.setText(refused);
            login.findViewById(R.id.button_apply).performClick();
            assertNotNull(refused, field.getError());
        }
        field.setText(mServer.getUrl());
        login.findViewById(R.id.button_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mServer.getUrl(), ((TextView) login.findViewById(R.id.platform)).getText().toString());

        LoginTest.type(login, R.id.user_login, LOGIN);
        LoginTest.type(login, R.id.user_password, PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        next(login);
        // The stub only sees requests sent to its URL, so a login arriving there proves the chosen
        // server was used.
        assertEquals("user.login", mServer.getRequests().get(0));
    }

    @Test
    public void forgotPasswordShowsSuccessAndFailure() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.type(login, R.id.user_login, LOGIN);
        login.findViewById(R.id.forgot_password_button).performClick();
        waitFor(() -> LoginTest.snackbar(login) != null);
        assertEquals(login.getString(R.string.reset_password_successful_message), LoginTest.snackbar(login));
        // Lets the first snackbar end, so the next wait cannot match its text.
        letSnackbarsEnd();

        LoginTest.type(login, R.id.user_login, "nobody@example.com");
        login.findViewById(R.id.forgot_password_button).performClick();
        // The stub answers an unknown address with this message.
        waitFor(() -> "Unknown email".equals(LoginTest.snackbar(login)));
        assertEquals(Arrays.asList(LOGIN, "nobody@example.com"), mServer.getResetRequests());
        // Both attempts were reset requests and nothing else.
        assertTrue(mServer.getRequests().stream().allMatch("user.password.reset"::equals));
    }

    @Test
    public void forgotPasswordOnAServerWithoutSchemeShowsTheErrorAndStopsLoading() throws Exception {
        // The servers screen takes "example.com"; it is no base URL for the REST client.
        mPrefs.edit().putString("platform", "example.com").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.type(login, R.id.user_login, LOGIN);
        login.findViewById(R.id.forgot_password_button).performClick();
        waitFor(() -> LoginTest.snackbar(login) != null);
        // The loading dialog is dismissed after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The bad base URL stops the request before anything reaches the stub.
        assertTrue(mServer.getRequests().isEmpty());
    }
}

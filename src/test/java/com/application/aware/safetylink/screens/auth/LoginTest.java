/*
 * Drives the login screens through Robolectric against RestBackendStub. Each test builds
 * LoginActivity, types into its fields and clicks. next waits for the intent a screen starts, and
 * open builds the target activity from it after checking its class. Options set on the stub's user
 * decide which auth-chain pages appear before device activation. The tests also check what each
 * step stores in preferences, in the local Profile and on the stub.
 */
package com.application.aware.safetylink.screens.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.repository.ConfigurationRepositoryImpl;
import com.application.aware.safetylink.screens.main.BaseMainActivity;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;
import com.orm.util.Crypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AuthTestSupport {

    /**
     * Package-visible and static so ServersResetSplashTest can reuse it.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Looks up the snackbar text in the decor view; returns null while none is shown, which makes
     * it usable as a waitFor condition.
     */
    static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Asserting the target class first makes a wrong next screen fail with class names instead of
     * a later cast or lookup error.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Chain pages share one activity class, so the NextPage extra is what tells them apart.
     */
    private AuthChainActivity page(Intent intent, AuthChainNavigationController.NextPage page) {
        assertEquals(page, intent.getSerializableExtra(AuthChainNavigationController.EXTRA_PAGE));
        return open(AuthChainActivity.class, intent);
    }

    @Test
    public void logInWalksTheAuthChainToTheMainScreen() throws Exception {
        // These options put the terms of use and escalation contacts pages into the chain.
        mServer.getUser(LOGIN).option("showTermsOfUse", true).option("editEscalations", "always");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_login, LOGIN);
        type(login, R.id.user_password, PASSWORD);
        login.findViewById(R.id.login_button).performClick();

        AuthChainActivity terms = page(next(login), AuthChainNavigationController.NextPage.TERM_OF_USE);
        assertTrue(mPrefs.getBoolean(UserOptions.IS_LOGGED_IN, false));
        // The stored password differs from the typed one yet decrypts back to it.
        assertNotEquals(PASSWORD, mPrefs.getString(UserOptions.USER_PASSWORD, null));
        assertEquals(PASSWORD, Utils.getPassword(mPrefs, new Crypto(RuntimeEnvironment.getApplication())));
        assertEquals(LOGIN, new ConfigurationRepositoryImpl().getUserConfig(LOGIN).getUserLogin());
        // Accepting is recorded in the local Profile for that login.
        terms.findViewById(R.id.i_accept_btn).performClick();
        assertTrue(Profile.getByUserLogin(LOGIN).isTermsOfUseAccepted());

        AuthChainActivity info = page(next(terms), AuthChainNavigationController.NextPage.USER_INFO);
        type(info, R.id.fullname_edittext, "Ann Lee");
        info.findViewById(R.id.button_save).performClick();

        AuthChainActivity contacts = page(next(info), AuthChainNavigationController.NextPage.ESCALATION_CONTACTS);
        // Saving the user info updates both the stub's profile and the local Profile.
        assertEquals("Ann Lee", mServer.getUser(LOGIN).profile.get("fullName").getAsString());
        assertEquals("Ann Lee", Profile.getByUserLogin(LOGIN).getFullName());
        // The contacts form is not there at once; waiting for its phone field prevents typing into
        // a view that does not exist yet.
        waitFor(() -> contacts.findViewById(R.id.phone_edittext) != null);
        type(contacts, R.id.fullname_edittext, "Bob Lee");
        contacts.findViewById(R.id.button_save).performClick();

        // The chain ends with device activation, a separate activity.
        DeviceActivationActivity device = open(DeviceActivationActivity.class, next(contacts));
        assertEquals("Bob Lee", mServer.getUser(LOGIN).escalations.get(0).getAsJsonObject().get("fullName").getAsString());
        device.findViewById(R.id.i_accept_btn).performClick();

        assertEquals(BaseMainActivity.class.getName(), next(device).getComponent().getClassName());
        // Activation registers exactly this device's id with the stub.
        assertEquals(Collections.singleton(new DeviceUID(device).DeviceId), mServer.getUser(LOGIN).devices);
        assertTrue(mPrefs.getBoolean(UserOptions.IS_DEVICE_ACTIVATED, false));
    }

    @Test
    public void anEmptyAnswerToTheUserInfoSaveIsShownAndTheChainWaits() throws Exception {
        mServer.getUser(LOGIN).option("editEscalations", "always");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_login, LOGIN);
        type(login, R.id.user_password, PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        AuthChainActivity info = page(next(login), AuthChainNavigationController.NextPage.USER_INFO);
        // Makes the stub answer the profile update with an empty body.
        mServer.emptyAnswers.add("user.profile.update");
        type(info, R.id.fullname_edittext, "Ann Lee");
        info.findViewById(R.id.button_save).performClick();

        waitFor(() -> snackbar(info) != null);
        assertEquals(info.getString(R.string.error_empty_response), snackbar(info));
        // The empty answer is reported and no next page is started.
        assertNull(Shadows.shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void theStandInsDefaultUserLogsInToTheMainScreenWithItsTabs() throws Exception {
        // With no options on the user, login goes straight to device activation.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_login, LOGIN);
        type(login, R.id.user_password, PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        DeviceActivationActivity device = open(DeviceActivationActivity.class, next(login));
        device.findViewById(R.id.i_accept_btn).performClick();
        Intent main = next(device);

        // The host's part: Robolectric hands bound screens the running service only when told.
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<LanneZaService> service = Robolectric.buildService(LanneZaService.class).create();
        // Binding to LanneZaService now returns the service's own binder, which the main screen
        // needs.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LanneZaService.class), service.get().onBind(null));
        BaseMainActivity screen = open(BaseMainActivity.class, main);
        // This user's main screen has the ON tab but no HAZARD tab.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(TabBottomType.ON.name()));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(TabBottomType.HAZARD.name()));
        service.destroy();
    }

    @Test
    public void badInputGivesAFieldErrorAndNoRequest_wrongPasswordShowsTheServerMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.login_button);
        // Each case lists login, password and the field whose layout should show an error: an
        // empty login, an incomplete address, a plain callsign, then an empty password.
        String[][] cases = {{"", PASSWORD, "login"}, {"user@", PASSWORD, "login"}, {"callsign", PASSWORD, "login"},
                {LOGIN, "", "password"}};
        for (String[] c : cases) {
            type(login, R.id.user_login, c[0]);
            type(login, R.id.user_password, c[1]);
            button.performClick();
            int layout = c[2].equals("login") ? R.id.login_layout : R.id.password_layout;
            assertTrue(c[0], ((com.google.android.material.textfield.TextInputLayout) login.findViewById(layout)).getError() != null);
        }
        // Rejected input never reaches the server.
        assertTrue(mServer.getRequests().isEmpty());

        type(login, R.id.user_login, LOGIN);
        type(login, R.id.user_password, "wrong");
        button.performClick();
        waitFor(() -> snackbar(login) != null);
        // The snackbar joins the payload_error text with the server's message.
        assertEquals(login.getString(R.string.payload_error) + " Invalid login or password", snackbar(login));
        assertNull(shadowOfNext(login));
        assertEquals(Collections.singletonList("user.login"), mServer.getRequests());
    }

    /**
     * Returns null when the activity started nothing.
     */
    private static Intent shadowOfNext(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }
}

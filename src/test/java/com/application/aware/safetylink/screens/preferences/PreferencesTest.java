/*
 * Drives the preferences screen end to end under Robolectric. Setup registers a user on
 * RestBackendStub and points the stored platform at it. It then logs in through LoginActivity,
 * creates LanneZaService, routes the screen's bind to that service, and opens PreferencesActivity.
 * The tests tap list rows, then check the requests the stub saw, the stored preferences, cookies
 * and the next started activity. The helpers rows, tap, switchOf, toService and idle are public
 * and static so other screen tests reuse them; tap and switchOf find rows through the text that
 * rows builds.
 */
package com.application.aware.safetylink.screens.preferences;

import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.data.repository.ConfigurationRepositoryImpl;
import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.stubs.RestBackendStub;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private static final String LOGIN = "worker@example.com";
    private final RestBackendStub server = new RestBackendStub();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the configuration repository uses, so values written here are the
     * ones the login and logout code read.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(ConfigurationRepositoryImpl.PREFS_NAME, Context.MODE_PRIVATE);
    private ServiceController<LanneZaService> service;
    private PreferencesActivity screen;

    @Before
    public void logInAndOpenPreferences() throws Exception {
        // The stub user gets checkin and hazard on, slCompanion off, and a full name that the App
        // info test expects as "Full name = Worker One".
        server.addUser(LOGIN, "secret").option("checkin", true).option("hazard", true).option("slCompanion", false)
                .profile.addProperty("fullName", "Worker One");
        server.start();
        // Login goes to the URL stored under platform, so this must be written before the login
        // button is clicked; commit writes it synchronously.
        prefs.edit().putString("platform", server.getUrl()).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_login)).setText(LOGIN);
        ((EditText) login.findViewById(R.id.user_password)).setText("secret");
        login.findViewById(R.id.login_button).performClick();
        // Login finishes asynchronously, and waiting on IS_LOGGED_IN keeps the service and screen
        // from starting before the session exists.
        await(() -> prefs.getBoolean(UserOptions.IS_LOGGED_IN, false));
        // The host's part: Robolectric hands bound screens the running service only when told.
        service = Robolectric.buildService(LanneZaService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LanneZaService.class), service.get().onBind(null));
        // Built after the binding is registered so that the screen's bind during setup receives
        // the created service's binder.
        screen = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // Runs callbacks queued on the main looper, such as the service connection, before any
        // test reads the list.
        idle();
    }

    @After
    public void stop() {
        // JUnit runs this after every test, failed ones included, so each test starts with a new
        // stub and service.
        service.destroy();
        server.stop();
    }

    @Test
    public void logoutEndsTheSessionClearsWebCookiesForgetsAnUnrememberedLoginAndOpensTheLoginScreen() throws Exception {
        CookieManager.getInstance().setCookie(server.getUrl(), "web=1");
        RecyclerView list = screen.findViewById(R.id.preferences_list);
        // The rows must come in this order: the user and server rows show a title and a value, and
        // the others show only a title.
        assertEquals(Arrays.asList("User = " + LOGIN, "Server = " + server.getUrl(), "Notifications", "App info", "Log out"), rows(list));
        tap(list, "Log out");
        // The screen finishes once logout has run, and the checks below only hold after that.
        await(screen::isFinishing);
        assertTrue(server.getRequests().contains("user.logout"));
        // Null means no cookie is left for the server URL, including the one set at the start of
        // this test.
        assertNull(CookieManager.getInstance().getCookie(server.getUrl()));
        assertFalse(prefs.getBoolean(UserOptions.IS_LOGGED_IN, true));
        assertNull(prefs.getString(UserOptions.USER_LOGIN, null));
        assertNull(prefs.getString(UserOptions.USER_PASSWORD, null));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLogoutShowsItsMessageAndKeepsTheUserIn() throws Exception {
        // The port is read before stopping, because the error text is checked only for containing
        // this number.
        int port = server.getPort();
        server.stop();
        tap(screen.findViewById(R.id.preferences_list), "Log out");
        await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        String shown = ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        // Passing shown as the message puts the snackbar text into the failure output.
        assertTrue(shown, shown.contains(String.valueOf(port)));
        assertFalse(screen.isFinishing());
        assertTrue(prefs.getBoolean(UserOptions.IS_LOGGED_IN, false));
    }

    @Test
    public void appInfoShowsTheUserConfigurationAndServerOnceTheServiceIsConnected() {
        tap(screen.findViewById(R.id.preferences_list), "App info");
        List<String> shown = rows(screen.findViewById(R.id.app_info_list));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("About", "User info", "Email = " + LOGIN,
                "Full name = Worker One", "Manual location = None", "Configuration", "Registration server = " + server.getUrl(),
                "License version = 1", "User version = 1")));
    }

    /** Each row's texts, joined by " = ". */
    public static List<String> rows(RecyclerView list) {
        // A new view holder is created and bound for each position, so rows off screen are read
        // too and the list's own holders are left untouched.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            collect(holder.itemView, texts);
            rows.add(String.join(" = ", texts));
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        // Empty texts are skipped, so a row without a value does not end in " = ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        // Children are visited in index order, depth first, which sets the order of the texts
        // within a row.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Taps the shown row whose texts begin with text, as the user does. */
    public static void tap(RecyclerView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(text)) {
                // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
                // the matched row must be on screen.
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                // Lets the click's queued work, such as a started screen or a dialog, run before
                // the caller checks for it.
                idle();
                return;
            }
        }
        // Fails with the rows that were seen, so a renamed row shows up in the message.
        throw new AssertionError(text + " not in " + rows);
    }

    /** The switch of the shown row titled title. */
    public static SwitchCompat switchOf(RecyclerView list, String title) {
        List<String> rows = rows(list);
        // indexOf needs the whole joined row text to equal title, so a row that also shows a value
        // text is not found. A missing title gives position -1 and a null holder.
        return list.findViewHolderForAdapterPosition(rows.indexOf(title)).itemView.findViewById(R.id.value_switcher);
    }

    /** The host's part: the running service gets the requests the screens started. */
    public static void toService(LanneZaService service) {
        // Idling first lets queued work run, so every start request is recorded before the
        // draining starts.
        idle();
        // Takes the recorded start requests in order until none is left and passes each to
        // onStartCommand with no flags.
        for (Intent request; (request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(request, 0, 2);
        }
    }

    public static void idle() {
        // Runs the tasks already due on the main looper, on the test thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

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
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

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
    private final SharedPreferences prefs = app.getSharedPreferences(ConfigurationRepositoryImpl.PREFS_NAME, Context.MODE_PRIVATE);
    private ServiceController<LanneZaService> service;
    private PreferencesActivity screen;

    @Before
    public void logInAndOpenPreferences() throws Exception {
        server.addUser(LOGIN, "secret").option("checkin", true).option("hazard", true).option("slCompanion", false)
                .profile.addProperty("fullName", "Worker One");
        server.start();
        prefs.edit().putString("platform", server.getUrl()).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_login)).setText(LOGIN);
        ((EditText) login.findViewById(R.id.user_password)).setText("secret");
        login.findViewById(R.id.login_button).performClick();
        await(() -> prefs.getBoolean(UserOptions.IS_LOGGED_IN, false));
        // The host's part: Robolectric hands bound screens the running service only when told.
        service = Robolectric.buildService(LanneZaService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LanneZaService.class), service.get().onBind(null));
        screen = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        idle();
    }

    @After
    public void stop() {
        service.destroy();
        server.stop();
    }

    @Test
    public void logoutEndsTheSessionClearsWebCookiesForgetsAnUnrememberedLoginAndOpensTheLoginScreen() throws Exception {
        CookieManager.getInstance().setCookie(server.getUrl(), "web=1");
        RecyclerView list = screen.findViewById(R.id.preferences_list);
        assertEquals(Arrays.asList("User = " + LOGIN, "Server = " + server.getUrl(), "App info", "Log out"), rows(list));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        await(screen::isFinishing);
        assertTrue(server.getRequests().contains("user.logout"));
        assertNull(CookieManager.getInstance().getCookie(server.getUrl()));
        assertFalse(prefs.getBoolean(UserOptions.IS_LOGGED_IN, true));
        assertNull(prefs.getString(UserOptions.USER_LOGIN, null));
        assertNull(prefs.getString(UserOptions.USER_PASSWORD, null));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLogoutShowsItsMessageAndKeepsTheUserIn() throws Exception {
        int port = server.getPort();
        server.stop();
        RecyclerView list = screen.findViewById(R.id.preferences_list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        String shown = ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        assertTrue(shown, shown.contains(String.valueOf(port)));
        assertFalse(screen.isFinishing());
        assertTrue(prefs.getBoolean(UserOptions.IS_LOGGED_IN, false));
    }

    @Test
    public void appInfoShowsTheUserConfigurationAndServerOnceTheServiceIsConnected() {
        RecyclerView list = screen.findViewById(R.id.preferences_list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        List<String> shown = rows(screen.findViewById(R.id.app_info_list));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("About", "User info", "Email = " + LOGIN,
                "Full name = Worker One", "Manual location = None", "Configuration", "Registration server = " + server.getUrl(),
                "License version = 1", "User version = 1")));
    }

    /** Each row's texts, joined by " = ". */
    static List<String> rows(RecyclerView list) {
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
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

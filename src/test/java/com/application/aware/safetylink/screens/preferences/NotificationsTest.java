/*
 * Opens the notification settings through PreferencesActivity while a LanneZaService is signed on
 * at a MonitoringCentreStub. It checks that changed settings are written to "user_data" and that
 * the service then reposts its safety-timer warning notification. It also checks that a
 * configuration with non-editable notifications shows its values on locked switches. The
 * navigation and switch helpers come from PreferencesTest. Each test signs on in setUp and tears
 * the service and stub down afterwards.
 */
package com.application.aware.safetylink.screens.preferences;

import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.await;
import static com.application.aware.safetylink.screens.preferences.PreferencesTest.switchOf;
import static com.application.aware.safetylink.screens.preferences.PreferencesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.stubs.TestUser;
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
import org.robolectric.shadows.ShadowDialog;

/** The notification settings screen, reached from the preferences, with the service signed on at the centre stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager keeps the posted notifications by id, so warnings can
     * be read back.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final MonitoringCentreStub centre = new MonitoringCentreStub();
    private ServiceController<LanneZaService> service;

    @Before
    public void signOn() throws Exception {
        // The safety timer then warns at once (10 minutes before it runs out).
        centre.safetyTimerSeconds = 300;
        service = SafetyTimerControlTest.startAndSignOn(centre, null);
        // Lets the preferences screen bind to this running service through bindService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LanneZaService.class), service.get().onBind(null));
    }

    @After
    public void stop() throws Exception {
        service.destroy();
        centre.stop();
    }

    private RecyclerView openNotifications() {
        PreferencesActivity screen = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        tap(screen.findViewById(R.id.preferences_list), "Notifications");
        return screen.findViewById(R.id.app_notifications);
    }

    private Notification warning() {
        // Looks up the warning under the id given by this integer resource; the result is null
        // until the service posts it.
        return shadowOf(manager).getNotification(R.integer.notificationLanneZaWarningSafetyID);
    }

    /** From Android 8 on the channel decides a notification's sound and vibration, so the settings are read where the service reads them. */
    @Test
    public void eventsVibrateAndSoundRepeatReachTheServiceWhichRepostsItsWarning() throws Exception {
        SharedPreferences settings = app.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // The short safety timer set above makes the warning appear soon after sign-on.
        await(() -> warning() != null);
        Notification first = warning();
        RecyclerView list = openNotifications();

        switchOf(list, "Vibrate for events").performClick();
        PreferencesTest.toService(service.get());
        // Compares object identity: a new Notification under the same id shows that the warning
        // was posted again after the change.
        await(() -> warning() != first);
        assertTrue(settings.getBoolean(UserOptions.EVENTS_VIBRATE, false));

        Notification second = warning();
        tap(list, "Event sound repeat");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The value is picked from the list inside the dialog; only the positive button applies
        // it.
        tap(dialog.findViewById(R.id.available_values_list), "3 times");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PreferencesTest.toService(service.get());
        await(() -> warning() != second);
        assertEquals("3 times", settings.getString(UserOptions.EVENTS_SOUND_REPEAT, null));
    }

    @Test
    public void notificationSwitchesTheConfigurationKeepsShowItsValuesAndCannotBeChanged() {
        // Logs in again with a configuration that turns server notifications off, turns companion
        // notifications on and marks them not editable.
        TestUser.logIn("worker@example.com", "{\"options\":{\"notifications\":{\"editable\":false,\"server\":false,\"companion\":true}}}");
        RecyclerView list = openNotifications();
        assertFalse(switchOf(list, "Server notifications").isChecked());
        assertTrue(switchOf(list, "Companion notifications").isChecked());
        for (String locked : new String[]{"Server notifications", "Timer warnings", "Companion notifications"}) {
            // Each configured switch shows its value but is disabled.
            assertFalse(locked, switchOf(list, locked).isEnabled());
        }
        // The vibration setting is not part of that configuration, so it stays editable.
        assertTrue(switchOf(list, "Vibrate for events").isEnabled());
    }
}

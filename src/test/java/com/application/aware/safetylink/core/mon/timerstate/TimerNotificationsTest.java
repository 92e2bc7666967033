/*
 * Checks how MonitorCenterState turns the centre's safety and hazard end times into notifications,
 * on Robolectric's settable clock. Most tests drive one state object directly. receive writes
 * times onto a second state and passes it through copyFromCheckNotifications. check re-evaluates
 * the times already stored. Both return the resulting NotificationState, and title and text read
 * what the NotificationManager shadow holds. One test runs the whole LanneZaService against
 * MonitoringCentreStub and waits for the warning to appear and clear.
 */
package com.application.aware.safetylink.core.mon.timerstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.ALONE_ACTION_TYPE;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.MonitorCenterState.NotificationState;
import com.application.aware.safetylink.screens.main.BaseMainActivity;
import com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The timer monitors of the service's MonitorCenterState, on Robolectric's clock (the monitors'
 * package is instrumented so their System.currentTimeMillis follows it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.application.aware.safetylink.core.mon")
public class TimerNotificationsTest {
    /**
     * Resource ids used directly as notification ids by title and text when looking up what was
     * posted.
     */
    private static final int SAFETY = R.integer.notificationLanneZaWarningSafetyID;
    private static final int HAZARD = R.integer.notificationLanneZaWarningHazardID;
    /**
     * One minute in milliseconds, the unit of every end time below.
     */
    private static final long MIN = 60_000;

    private Application app;
    private NotificationManager manager;
    private SharedPreferences sp;
    /**
     * The state under test; it starts INVALID and keeps the end times between calls, so check sees
     * what the last receive copied.
     */
    private MonitorCenterState service;
    /**
     * Stands for what arrives from the centre; receive overwrites both of its times before each
     * copy.
     */
    private MonitorCenterState fromCentre;

    @Before
    public void setUp() {
        // Robolectric's clock starts in 1970; move it to today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        sp = app.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // A fresh pair of states for each test, so no earlier posting marks carry over from
        // another test.
        service = new MonitorCenterState(MONITOR_CENTER_STATE.INVALID, app);
        fromCentre = new MonitorCenterState(MONITOR_CENTER_STATE.ON, app);
    }

    /**
     * End times are absolute epoch milliseconds, which is why callers pass now plus or minus an
     * offset; the copy and the notification check happen in one call.
     */
    private NotificationState receive(long safetyMs, long hazardMs) {
        fromCentre.safetyTimeMs = safetyMs;
        fromCentre.hazardTimeMs = hazardMs;
        return service.copyFromCheckNotifications(sp, fromCentre, app, BaseMainActivity.class);
    }

    /**
     * Re-checks the stored times at the current clock without new data from the centre.
     */
    private NotificationState check() {
        return service.checkForNotifications(sp, 0, app, BaseMainActivity.class);
    }

    /**
     * Returns null when nothing is posted under that id, so tests can assert absence with
     * assertNull.
     */
    private String title(int id) {
        Notification n = shadowOf(manager).getNotification(id);
        return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE);
    }

    /**
     * Formats a string resource with arguments, as the expected titles embed the timer's display
     * name.
     */
    private String s(int id, Object... args) {
        return app.getString(id, args);
    }

    /**
     * Unlike title, this fails with a NullPointerException when nothing is posted, so it is only
     * called after the title has been checked.
     */
    private String text(int id) {
        return shadowOf(manager).getNotification(id).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void theCentresSafetyTimeRaisesAWarningThatCheckInAndSignOffClear() throws Exception {
        // 300 seconds is 5 minutes, inside the 10-minute warning window that
        // warningsComeInOrderEachOnceThenOverdue steps through, so sign-on alone raises a warning.
        MonitoringCentreStub centre = new MonitoringCentreStub();
        centre.safetyTimerSeconds = 300;
        // Starts the service and signs on against the stub; the returned controller must be
        // destroyed in the finally block.
        ServiceController<LanneZaService> controller = SafetyTimerControlTest.startAndSignOn(centre, null);
        LanneZaService service = controller.get();
        try {
            // Polls until the service has posted, because the centre's reply arrives
            // asynchronously.
            SafetyTimerControlTest.await(() -> title(SAFETY) != null);
            assertEquals(s(R.string.notification_safetytimer_expiring, s(R.string.notification_safetytimer)), title(SAFETY));
            assertEquals(s(R.string.notification_safetytimer_checkin_reset_short), text(SAFETY));
            // a check-in restarts the centre's safety timer
            centre.safetyTimerSeconds = 3600;
            // A MONITORING_ON message counts as a check-in; with 3600 seconds the end moves an
            // hour away, outside the window, so the warning is removed.
            service.ActivitySendMessageToServer(ALONE_ACTION_TYPE.MONITORING_ON, new ArrayList<>());
            SafetyTimerControlTest.await(() -> title(SAFETY) == null);
            // Timer warnings switched off: the next check-in's time raises no warning
            switchTimerWarnings(service, false);
            centre.safetyTimerSeconds = 300;
            service.ActivitySendMessageToServer(ALONE_ACTION_TYPE.MONITORING_ON, new ArrayList<>());
            // Waiting until the stored end time is under 10 minutes away proves the 300-second
            // reply has arrived, so the missing title that follows comes from the switched-off
            // option and not from a reply still on its way.
            SafetyTimerControlTest.await(() -> service.GetCurrentMonitorState().safetyTimeMs < System.currentTimeMillis() + 10 * MIN);
            assertNull(title(SAFETY));
            // and switched on, the warning comes back
            switchTimerWarnings(service, true);
            // past the service's next notification check
            ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
            // With the option back on and the clock past the next check, the still-near end time
            // posts the warning again.
            SafetyTimerControlTest.await(() -> title(SAFETY) != null);
            // Signing off ends the timer, and its warning goes with it.
            service.ActivitySendMessageToServer(ALONE_ACTION_TYPE.MONITORING_OFF, new ArrayList<>());
            SafetyTimerControlTest.await(() -> title(SAFETY) == null);
        } finally {
            // Runs even when an assertion fails, so the service and stub never outlive this test.
            controller.destroy();
            centre.stop();
        }
    }

    private void switchTimerWarnings(LanneZaService service, boolean on) {
        // commit writes the option synchronously before the start command asks the service to read
        // it.
        sp.edit().putBoolean(UserOptions.MONITOR_NOTIFICATIONS, on).commit();
        // The UPDATE_NOTIFICATION request makes the running service re-apply its notification
        // settings. The flags of 0 and start id of 2 are passed straight through.
        service.onStartCommand(new Intent(app, LanneZaService.class)
                .putExtra("RequestType", LanneZaService.ServiceRequestType.UPDATE_NOTIFICATION), 0, 2);
    }

    @Test
    public void hazardOverdueAndTenCodeTexts() {
        long now = ShadowSystem.currentTimeMillis();
        // Safety 5 minutes away and hazard 90 seconds away both fall in the window; the call
        // returns WARNING, and the hazard gets its own expiring title.
        assertEquals(NotificationState.WARNING, receive(now + 5 * MIN, now + 90_000));
        assertEquals(s(R.string.notification_hazard_expiring, s(R.string.notification_hazard)), title(HAZARD));
        // A safety end 1 ms in the past gives OVERDUE. A hazard time of 0 means no hazard timer,
        // so the earlier hazard warning is removed.
        assertEquals(NotificationState.OVERDUE, receive(now - 1, 0));
        assertEquals(s(R.string.notification_safetytimer_expired, s(R.string.notification_safetytimer)), title(SAFETY));
        assertEquals(s(R.string.notification_safetytimer_checkin_short), text(SAFETY));
        assertNull(title(HAZARD));

        // In ten-code presentation, the titles carry the codes below in place of the timer names.
        sp.edit().putString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay).commit();
        // Safety one minute away still counts as expiring, while hazard 1 ms past counts as
        // expired.
        receive(now + MIN, now - 1);
        assertEquals(s(R.string.notification_safetytimer_expiring, "10-12"), title(SAFETY));
        assertEquals(s(R.string.notification_hazard_expired, "10-97T"), title(HAZARD));
        assertEquals(s(R.string.notification_hazard_reset_cancel_short, "10-97T"), text(HAZARD));
    }

    @Test
    public void warningsComeInOrderEachOnceThenOverdue() {
        // 11 minutes is just outside the 10-minute window, so nothing is posted yet.
        receive(ShadowSystem.currentTimeMillis() + 11 * MIN, 0);
        assertNull(title(SAFETY));
        // 10 and 2 minutes before the end, then at the end; each posted once
        long[] steps = {2 * MIN, 7 * MIN + 30_000, 2 * MIN};
        // Trace from 11:00 left: plus 2:00 gives 9:00, the first warning. Plus 10 s and 7:30 gives
        // 1:20, the 2-minute warning. Plus 10 s and 2:00 gives 50 s past, overdue.
        NotificationState[] expected = {NotificationState.WARNING, NotificationState.WARNING, NotificationState.OVERDUE};
        for (int i = 0; i < steps.length; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(steps[i]));
            assertEquals(expected[i], check());
            assertTrue(title(SAFETY) != null);
            // Clearing the shadow lets the next check show whether it would post the same stage
            // again; IDLE and no title prove each stage is posted once.
            manager.cancelAll();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            assertEquals(NotificationState.IDLE, check());
            assertNull(title(SAFETY));
        }
    }

    @Test
    public void safetyTakesZeroAndTheSwitchedOffDateAsNoTimerHazardOnlyZero() {
        // A safety time of TIME_DISABLED, like 0, means no safety timer, so there is nothing to
        // warn about now or on a later check.
        assertEquals(NotificationState.IDLE, receive(MonitorCenterState.TIME_DISABLED, 0));
        assertEquals(NotificationState.IDLE, check());
        assertNull(title(SAFETY));
        assertNull(title(HAZARD));
        // For the hazard only 0 means no timer: TIME_DISABLED here is taken as a time already
        // passed, giving OVERDUE and an expired hazard title.
        assertEquals(NotificationState.OVERDUE, receive(0, MonitorCenterState.TIME_DISABLED));
        assertNull(title(SAFETY));
        assertEquals(s(R.string.notification_hazard_expired, s(R.string.notification_hazard)), title(HAZARD));
    }

    /** An application whose resources switch timer notifications off. */
    public static class TimerNotificationsOffApp extends MyApp {
        private Resources mResources;

        @Override
        public Resources getResources() {
            // Built once and cached, so every caller gets the same wrapping Resources.
            if (mResources == null) {
                Resources base = super.getResources();
                mResources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // Short-circuits so the timer_notifications_enabled id always reads false
                        // and never reaches the base resources; every other boolean is answered as
                        // before.
                        return id != R.bool.timer_notifications_enabled && super.getBoolean(id);
                    }
                };
            }
            return mResources;
        }
    }

    @Test
    @Config(application = TimerNotificationsOffApp.class)
    public void nothingIsPostedWhenTimerNotificationsAreSwitchedOff() {
        long now = ShadowSystem.currentTimeMillis();
        // With timer notifications switched off in resources, the state is still worked out and
        // returned as OVERDUE, but nothing is posted.
        assertEquals(NotificationState.OVERDUE, receive(now - 1, now + MIN));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}

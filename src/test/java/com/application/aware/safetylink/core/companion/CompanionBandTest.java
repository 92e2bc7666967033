/*
 * Drives LanneZaService under Robolectric against a BandStub and a MonitoringCentreStub. Each test
 * logs in, starts communications and usually picks the band and waits for it to be active. Results
 * are read from what the stubs received, from the service's getters and indicator state, and from
 * preferences. The activities and notifications the shadows record are checked too. The service
 * works on its own threads, so tests poll with until while a ticker thread advances the
 * Robolectric clock. That way the app's timeouts and polls come due in real time. setUp and
 * tearDown start and stop the stubs and ticker around each test.
 */
package com.application.aware.safetylink.core.companion;

import static com.application.aware.safetylink.screens.preferences.PreferencesTest.switchOf;
import static com.application.aware.safetylink.screens.preferences.PreferencesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.screens.preferences.PreferencesActivity;
import com.application.aware.safetylink.screens.preferences.PreferencesTest;
import com.application.aware.safetylink.screens.preferences.companion.CompanionTestModeFragment;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.service.SonimSOSBroadcastReceiver;
import com.application.aware.safetylink.stubs.BandStub;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.stubs.TestUser;
import com.lanneza.android.lanneza.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The companion band as LanneZaService runs it (FitkatThread, FitkatDevice) against the band
 * stand-in, with the monitoring-centre stand-in giving the monitor state.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionBandTest {
    static final String ADDRESS = "AA:BB:CC:DD:EE:01";
    /**
     * Opcodes, matched against byte 0 of each command the band stub recorded.
     */
    static final int BATTERY = 1, NOTIFICATION = 5, DISABLE_NOTIFICATIONS = 7, FACTORY_RESET = 9;
    /** DisableAllNotifications, DisableAllFunction, UpdateTime, Battery. */
    static final List<Integer> STARTUP = List.of(7, 3, 2, 1);

    Application app;
    MonitoringCentreStub centre;
    BandStub band;
    ServiceController<LanneZaService> controller;
    LanneZaService service;
    /**
     * volatile because the ticker thread reads it while the test thread clears it in tearDown.
     */
    volatile boolean ticking = true;
    Thread ticker;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Declares BLE support and grants BLUETOOTH_CONNECT on the shadowed device, so the app
        // sees a phone able to use the band.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        centre = new MonitoringCentreStub();
        centre.start();
        band = new BandStub(ADDRESS, "Band");
        // The app's clock (SystemClock) runs five times as fast as real time.
        ticker = new Thread(() -> {
            while (ticking) {
                // Each step adds 50 ms of app time and then sleeps at least 10 ms, so app time
                // runs at most five times real time; a 2 s test sleep lets up to 10 s of app time
                // pass.
                ShadowSystemClock.advanceBy(Duration.ofMillis(50));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt ends the ticker; tearDown instead stops it by clearing ticking
                    // and joining.
                    return;
                }
            }
        });
        // As on a phone that has been up a while.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        // Started after the ten-minute jump, so the clock already shows uptime before any service
        // is built.
        ticker.start();
    }

    @After
    public void tearDown() throws Exception {
        // Null when a test failed before building the service.
        if (controller != null) {
            controller.destroy();
        }
        // Stops the ticker and waits for it to end, so no clock thread outlives the test.
        ticking = false;
        ticker.join();
        band.stop();
        centre.stop();
    }

    /**
     * Builds the explicit intent whose RequestType and RequestCause extras onStartCommand reads;
     * callers pass a null cause for START_COMMUNICATIONS.
     */
    static Intent request(LanneZaService.ServiceRequestType type, LanneZaService.ServiceRequestCause cause) {
        return new Intent(RuntimeEnvironment.getApplication(), LanneZaService.class)
                .putExtra("RequestType", type).putExtra("RequestCause", cause);
    }

    /** Chooses the band, starts monitored and waits until the band is active. */
    void startMonitored(boolean emergency) throws Exception {
        // commit writes synchronously, so the band choice, stored as "name,address", is in place
        // before the service starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.preferences_companion_enabled), true)
                .putString(app.getString(R.string.preferences_companion_select), "Band," + ADDRESS).commit();
        startCommunications(emergency);
        // Skipped when the band stub is set not to answer; that case is checked by the
        // blocked-queue test instead.
        if (band.answer) {
            until("band active", () -> service.GetCurrentIndicatorStatus().statusOfCompanion() == IndicatorImageManager.IndicatorState.GOOD);
        }
    }

    /** Logs in, starts communications and turns monitoring on. */
    void startCommunications(boolean emergency) throws Exception {
        // The login JSON turns on the companion, the emergency switch and companion notifications.
        // Its communication section points at the centre stub, with a 30 s round trip and no
        // message retries.
        TestUser.logIn("worker@example.com", "{\"options\":{\"slCompanion\":true,\"emergency\":" + emergency
                + ",\"notifications\":{\"companion\":true}},\"monitor\":{},\"communication\":{\"serverHost\":"
                + "\"127.0.0.1\",\"serverPort\":" + centre.getPort() + ",\"roundTripSec\":30,\"messageRetry\":0}}");
        // create then startCommand with flags 0 and start id 1 delivers START_COMMUNICATIONS as
        // the system would; later requests in the tests use ids 2 and 3.
        controller = Robolectric.buildService(LanneZaService.class,
                request(LanneZaService.ServiceRequestType.START_COMMUNICATIONS, null)).create().startCommand(0, 1);
        service = controller.get();
        // Waits for the app's connection before switching the centre ON, so the new state goes
        // over an open link.
        until("monitoring link", centre::isConnected);
        centre.changeState(MONITOR_CENTER_STATE.ON);
    }

    /**
     * Lists live threads named slSonimThread; comparing two such lists shows a thread started by a
     * second START_COMMUNICATIONS.
     */
    static List<Thread> sonimThreads() {
        List<Thread> threads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("slSonimThread".equals(thread.getName()) && thread.isAlive()) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /**
     * Polls every 20 ms for up to 30 s of wall-clock time, not shadow-clock time, and fails with
     * the description when time runs out. The condition is checked first, so one that is already
     * true returns at once.
     */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Byte 0 of each recorded command, in arrival order; the int cast keeps the sign, which is
     * enough because every opcode compared here is below 128.
     */
    List<Integer> opcodes() {
        List<Integer> list = new ArrayList<>();
        for (byte[] command : band.getReceived()) {
            list.add((int) command[0]);
        }
        return list;
    }

    /**
     * The companion status label the app writes to the default preferences; null until written.
     */
    String companionState() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.preferences_companion_state), null);
    }

    @Test
    public void bandIsSetUpAndReportsToAppInfoAndIndicator() throws Exception {
        // The level the band stub reports when the app asks for battery.
        band.battery = 80;
        startMonitored(true);

        // Waits until four commands have arrived before checking their order; the first four must
        // be exactly STARTUP.
        until("startup commands", () -> opcodes().size() >= 4);
        assertEquals(STARTUP, opcodes().subList(0, 4));
        until("band battery", () -> "80%".equals(service.GetCompanionBatteryLevel()));
        assertEquals("Band", service.GetCompanionSelectedId());
        assertTrue(service.GetCurrentIndicatorStatus().ShowCompanion());
        assertEquals(FitkatState.Status.ACTIVE.label, companionState());
        // The third startup command, UpdateTime, carries a 4-byte big-endian time at bytes 1 to 4,
        // read here as seconds.
        long bandTime = ByteBuffer.wrap(band.getReceived().get(2), 1, 4).getInt();
        // Passes when the band time is within 86400 s, one day, of the host's current time in
        // seconds.
        assertTrue(Math.abs(bandTime - System.currentTimeMillis() / 1000) < 86400);

        // A level pushed by the band without a request; the app info must follow it from 80% to
        // 55%.
        band.reportBattery(55);
        until("new charge in app info", () -> "55%".equals(service.GetCompanionBatteryLevel()));
    }

    @Test
    public void bandPickedFromTheScanListIsConnectedAndItsBatteryShown() throws Exception {
        startCommunications(true);
        // Makes Robolectric hand this service's binder to anything binding LanneZaService, so the
        // preferences screen talks to the running service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LanneZaService.class), service.onBind(null));
        PreferencesActivity screen = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        tap(screen.findViewById(R.id.preferences_list), "Companion band");
        RecyclerView settings = screen.findViewById(R.id.app_notifications);
        switchOf(settings, "Use the companion band").performClick();
        PreferencesTest.toService(service);
        tap(settings, "Band = None");
        // The scan list labels the band by its address; after the choice the settings row shows
        // its name instead.
        tap(screen.findViewById(R.id.device_list), "Band = " + ADDRESS);
        assertTrue(PreferencesTest.rows(screen.findViewById(R.id.app_notifications)).contains("Band = Band"));
        PreferencesTest.toService(service);
        until("band battery for app info", () -> "80%".equals(service.GetCompanionBatteryLevel()));
        assertEquals("Band", service.GetCompanionSelectedId());
    }

    @Test
    public void lostBandIsReconnected() throws Exception {
        startMonitored(true);
        // Commands received before the drop; the reconnect's startup sequence is checked from this
        // index.
        int before = band.getReceived().size();
        band.dropLink();
        // Waiting for BAD first makes the following GOOD prove a reconnect and not the state
        // before the drop.
        until("companion indicator off", () -> service.GetCurrentIndicatorStatus().statusOfCompanion() == IndicatorImageManager.IndicatorState.BAD);
        until("band reconnected", () -> service.GetCurrentIndicatorStatus().statusOfCompanion() == IndicatorImageManager.IndicatorState.GOOD);
        until("startup commands again", () -> opcodes().size() >= before + 4);
        assertEquals(STARTUP, opcodes().subList(before, before + 4));
    }

    @Test
    public void bandSosRaisesEmergencyOnlyWhenEmergenciesAreEnabled() throws Exception {
        startMonitored(true);
        band.pressSos();
        until("emergency screen", () -> {
            // Each poll idles the main looper so work the service posted there can start the
            // emergency activity.
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent emergency = shadowOf(app).getNextStartedActivity();
        // The extra marks the emergency as raised from the companion band.
        assertTrue(emergency.getBooleanExtra("companion_requested", false));
    }

    @Test
    public void bandSosIsIgnoredWhenEmergenciesAreDisabled() throws Exception {
        startMonitored(false);
        band.pressSos();
        // Nothing arrives to wait for, so a fixed 2 s of real time, up to 10 s of app time, gives
        // an SOS the chance to act before the check.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bandSosWhileSignedOffIsDroppedNotRaisedAtTheNextSignOn() throws Exception {
        startMonitored(true);
        centre.changeState(MONITOR_CENTER_STATE.OFF);
        until("signed off", () -> !service.getIsUseAllowed());
        band.pressSos();
        Thread.sleep(2000);
        centre.changeState(MONITOR_CENTER_STATE.ON);
        until("signed on", service::getIsUseAllowed);
        // After sign-on, 3 s of real time, up to 15 s of app time, gives a held-back SOS the
        // chance to surface before both checks.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        // The emergency would reach the centre through the main screen that this starts.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(centre.waitForEvent(CalAMP_Constants.EVENT_CODE_TYPE.EMERGENCY, 0));
    }

    @Test
    public void monitoringLinkFailureAndRestoreAlertTheBand() throws Exception {
        startMonitored(true);
        centre.dropLink();
        // In a NOTIFICATION command, byte 1 is the message type, compared with the enum's ordinal.
        until("failure alert", () -> band.getReceived().stream().anyMatch(c -> c[0] == NOTIFICATION
                && c[1] == FitkatDevice.NotificationMessageType.MonitorCommunicationsFailed.ordinal()));
        until("restore alert", () -> band.getReceived().stream().anyMatch(c -> c[0] == NOTIFICATION
                && c[1] == FitkatDevice.NotificationMessageType.MonitorCommunicationsRestored.ordinal()));
    }

    @Test
    public void lowBatteryAlertsBandAndUserUntilChargedAgain() throws Exception {
        // 20 is below the threshold of 25 given below, so a warning is due at once.
        band.battery = 20;
        startMonitored(true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        until("low battery alert", () -> band.getReceived().stream().anyMatch(c -> c[0] == NOTIFICATION
                && c[1] == FitkatDevice.NotificationMessageType.LowBattery.ordinal()));
        // The user-facing warning is posted under the notification id from
        // notificationSLCBatteryWarningID.
        assertNotNull(shadowOf(manager).getNotification(R.integer.notificationSLCBatteryWarningID));

        // Within the hysteresis (threshold 25 + 10) the warning stays; above it, it clears.
        band.reportBattery(30);
        // 30 is not above 25 + 10 = 35, so the warning must still be there after the poll.
        nextBatteryCheck();
        assertNotNull(shadowOf(manager).getNotification(R.integer.notificationSLCBatteryWarningID));
        // 40 is above 35, so the next poll clears the warning.
        band.reportBattery(40);
        nextBatteryCheck();
        // until, not assert, because the cancel can land shortly after the poll is seen.
        until("warning cleared", () -> shadowOf(manager).getNotification(R.integer.notificationSLCBatteryWarningID) == null);
        // Exactly one NOTIFICATION command overall: the readings of 30 and 40 send the band no
        // further alert.
        assertEquals(1, band.getReceived().stream().filter(c -> c[0] == NOTIFICATION).count());
    }

    /** Lets the queue go quiet, then moves the clock to the next battery poll and waits for it. */
    void nextBatteryCheck() throws Exception {
        // Lets queued commands finish first, so the count of battery polls is stable.
        Thread.sleep(2000);
        long polls = band.getReceived().stream().filter(c -> c[0] == BATTERY).count();
        // Jumps the app clock 61 s at once, on top of the ticker's steady advance.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        until("battery poll", () -> band.getReceived().stream().filter(c -> c[0] == BATTERY).count() > polls);
        // Gives the app time to act on the new reading before the caller checks.
        Thread.sleep(1000);
    }

    @Test
    public void unansweredCommandBlocksTheQueueUntilItsTimeoutRestartsTheBand() throws Exception {
        // The stub records commands but answers none.
        band.answer = false;
        startMonitored(true);
        until("first command", () -> !band.getReceived().isEmpty());
        Thread.sleep(1000);
        // Only the first startup command was sent: the queue waits for its answer.
        assertEquals(List.of(DISABLE_NOTIFICATIONS), opcodes());
        // The timeout restarts the band, which sends its first startup command again; no other
        // command gets through in between.
        until("restart after the timeout", () -> opcodes().size() == 2);
        assertEquals(List.of(DISABLE_NOTIFICATIONS, DISABLE_NOTIFICATIONS), opcodes());
    }

    @Test
    public void factoryResetClearsTheBandAndSuspendsIt() throws Exception {
        startMonitored(true);
        // Delivers the reconfigure request straight to the running service with start id 2.
        service.onStartCommand(request(LanneZaService.ServiceRequestType.COMPANION_RECONFIGURE,
                LanneZaService.ServiceRequestCause.FITKAT_FACTORY_RESET), 0, 2);
        // Waits up to 20 s for the band to receive the factory-reset opcode 9.
        assertNotNull(band.waitFor(FACTORY_RESET, 20_000));
        until("companion suspended", () -> FitkatState.Status.SUSPENDED.label.equals(companionState()));
        // Once suspended, the band stub also shows no connection.
        assertFalse(band.isConnected());
    }

    @Test
    public void bandEnabledAgainAfterAFactoryResetIsNotResetOnceMore() throws Exception {
        startMonitored(true);
        service.onStartCommand(request(LanneZaService.ServiceRequestType.COMPANION_RECONFIGURE,
                LanneZaService.ServiceRequestCause.FITKAT_FACTORY_RESET), 0, 2);
        until("companion suspended", () -> FitkatState.Status.SUSPENDED.label.equals(companionState()));
        // Cause NONE reconfigures the suspended band, which must come back to ACTIVE.
        service.onStartCommand(request(LanneZaService.ServiceRequestType.COMPANION_RECONFIGURE,
                LanneZaService.ServiceRequestCause.NONE), 0, 3);
        until("band active again", () -> FitkatState.Status.ACTIVE.label.equals(companionState()));
        // 11 s of app time plus 3 s of real time, up to another 15 s of app time, gives a repeated
        // reset the chance to reach the band.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        Thread.sleep(3000);
        // Only the reset from the first request was ever sent.
        assertEquals(1, band.getReceived().stream().filter(c -> c[0] == FACTORY_RESET).count());
    }

    @Test
    public void testScreenShowsBandSosInsteadOfRaisingAnEmergency() throws Exception {
        startMonitored(true);
        // Binds the fragment to this running service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LanneZaService.class), service.onBind(null));
        // A plain AppCompatActivity hosts the fragment, so the screen is tested on its own.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CompanionTestModeFragment screen = new CompanionTestModeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The host's part: the service gets the request the screen sent (COMPANION_RECONFIGURE, SET_TEST_MODE).
        Intent[] sent = new Intent[1];
        // Each poll takes the next recorded started-service intent; ones without RequestCause are
        // passed over until the test-mode request appears.
        until("test mode request", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            sent[0] = shadowOf(app).getNextStartedService();
            return sent[0] != null && sent[0].hasExtra("RequestCause");
        });
        // Robolectric only records started services, so the request is delivered to the running
        // service by hand.
        service.onStartCommand(sent[0], 0, 2);
        // Gives the service time to put the band into test mode before the SOS.
        Thread.sleep(500);
        band.pressSos();
        TextView description = screen.requireView().findViewById(R.id.description);
        until("SOS on the test screen", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            // In test mode the SOS appears as the EMERGENCY label in the description, and the
            // check after it confirms that no activity was started.
            return CalAMP_Constants.ALONE_ACTION_TYPE.EMERGENCY.label.contentEquals(description.getText());
        });
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sonimKeysReachListenersAndSosRaisesEmergency() throws Exception {
        // Reports the device maker as sonimtech, which the test relies on to bring up the
        // service's Sonim key handling.
        ShadowBuild.setManufacturer("sonimtech");
        startMonitored(true);
        List<String> keys = new CopyOnWriteArrayList<>();
        service.addLanneZaSonimKeyListener(keys::add);
        // Sends the yellow key down, PTT key up and SOS key down broadcasts, in that order.
        for (String key : List.of(LanneZaService.INTENT_ACTION_YELLOW_KEY_DOWN, LanneZaService.INTENT_ACTION_PTT_KEY_UP,
                SonimSOSBroadcastReceiver.INTENT_ACTION_SOS_KEY_DOWN)) {
            app.sendBroadcast(new Intent(key));
        }
        List<Intent> started = new ArrayList<>();
        until("keys and emergency", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            // Three keys reach the listener and two activities start before the test goes on.
            return keys.size() == 3 && started.size() == 2;
        });
        // The listener gets keys in broadcast order, so the second is PTT up.
        assertEquals(LanneZaService.INTENT_ACTION_PTT_KEY_UP, keys.get(1));
        // One from the service's SonimThread, one from the manifest's SonimSOSBroadcastReceiver.
        assertTrue(started.stream().anyMatch(i -> i.getBooleanExtra("companion_requested", false)));
    }

    @Test
    public void sonimSosAfterCommunicationsStartedTwiceRaisesOneEmergency() throws Exception {
        ShadowBuild.setManufacturer("sonimtech");
        startMonitored(true);
        // Sonim threads from the first start, kept to spot the one the second start makes.
        List<Thread> first = sonimThreads();
        service.onStartCommand(request(LanneZaService.ServiceRequestType.START_COMMUNICATIONS, null), 0, 2);
        // Done once a live Sonim thread exists that is not in the first list.
        until("the next Sonim thread", () -> !first.containsAll(sonimThreads()));
        // The new thread listens for keys from its first step on.
        Thread.sleep(500);
        until("monitoring link again", centre::isConnected);
        until("signed on again", service::getIsUseAllowed);
        app.sendBroadcast(new Intent(SonimSOSBroadcastReceiver.INTENT_ACTION_SOS_KEY_DOWN));
        List<Intent> companion = new ArrayList<>();
        // Drains the recorded activity starts, keeping only companion emergencies, and reports
        // whether any was seen; it is run again later to catch late ones.
        BooleanSupplier collect = () -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getBooleanExtra("companion_requested", false)) {
                    companion.add(i);
                }
            }
            return !companion.isEmpty();
        };
        until("emergency", collect);
        // Each Sonim thread checks its events twice a second.
        Thread.sleep(2000);
        // One last drain after the 2 s wait, before counting.
        collect.getAsBoolean();
        // Exactly one emergency, even though two Sonim threads have existed.
        assertEquals(1, companion.size());
    }
}

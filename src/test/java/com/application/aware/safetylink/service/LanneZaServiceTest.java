/*
 * Exercises LanneZaService against a MonitoringCentreStub through CentreLink, which each test
 * starts with a fresh centre and a logged-in service and stops afterwards. The tests drive the
 * service through start requests, direct method calls and actions on the centre's side. They then
 * wait for what the centre received, for reports recorded by the link, or for shadowed Android
 * state such as notifications, vibration, started activities and broadcasts. The waits use await
 * or the centre's timed waits, because the service and the centre work on their own threads.
 */
package com.application.aware.safetylink.service;

import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Vibrator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.IndicatorStatus;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.ALONE_ACTION_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.DATA_TYPES;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_GenericChangeInfo;
import com.application.aware.safetylink.core.calamp.CalAMP_OptionsHeader;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.common.ActivitySendGeneralMessage;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.location.LocationPosition;
import com.application.aware.safetylink.core.location.LocationQuality;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.SafetyTimerMode;
import com.application.aware.safetylink.data.models.MessageRecord;
import com.application.aware.safetylink.screens.main.BaseMainActivity;
import com.application.aware.safetylink.service.LanneZaService.ServiceRequestType;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** The service's jobs, run against the monitoring-centre stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LanneZaServiceTest {
    private static final String LOGIN = "worker@example.com";
    private final CentreLink link = new CentreLink();

    @Before
    public void setUp() throws Exception {
        // Each test starts with communications already up.
        link.start(30);
    }

    @After
    public void tearDown() throws Exception {
        link.stop();
    }

    @Test
    public void serviceRequestsOpenReportAndCloseTheLink() throws Exception {
        // The centre must receive a REQUEST_STATE event within 5000 ms of connecting.
        assertNotNull(link.centre.waitForEvent(EVENT_CODE_TYPE.REQUEST_STATE, 5000));
        link.awaitReport(CommunicationsState.Status.class, s -> s == CommunicationsState.Status.ACTIVE);
        assertTrue(link.service.isCommunicationsActive());

        link.request(ServiceRequestType.GET_ALL_STATUS);
        // GET_ALL_STATUS must produce both a connection status report and an indicator status
        // report.
        link.awaitReport(ConnectionStatus.class, s -> true);
        link.awaitReport(IndicatorStatus.class, s -> true);

        link.request(ServiceRequestType.STOP_COMMUNICATIONS);
        // The link closes before the service's thread drops the communications thread.
        await(() -> !link.centre.isConnected() && link.service.GetCurrentCommunicationsState() == null);

        // Communications can be started again after a stop.
        link.request(ServiceRequestType.START_COMMUNICATIONS);
        await(link.centre::isConnected);
        // A request without a type closes the link and logs the user out.
        link.request(null);
        // Because the default is true, the check passes only once IS_LOGGED_IN is stored as false.
        await(() -> !link.centre.isConnected() && !link.service.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .getBoolean(UserOptions.IS_LOGGED_IN, true));
    }

    @Test
    public void anEventGoesOutWithTheLastLocationAndIsAcknowledgedAndConfirmed() throws Exception {
        Location fix = new Location("gps");
        fix.setLatitude(45.5);
        fix.setLongitude(-73.25);
        // The location is set before the send so that the event carries it.
        link.service.updateLocation(new LocationPosition(fix), LocationQuality.High);
        // Sign-off is one hour ahead in whole seconds, and the service keeps it in milliseconds,
        // as checked below.
        int signOff = (int) (System.currentTimeMillis() / 1000) + 3600;

        assertTrue(link.send(ALONE_ACTION_TYPE.MONITORING_ON, new ParameterPair(DATA_TYPES.STOP_MONITORING_TIME, signOff)));
        MonitoringCentreStub.Received event = link.centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 5000);
        assertEquals(signOff, event.intParameter(DATA_TYPES.STOP_MONITORING_TIME));
        // Reads 8 bytes that start 12 bytes after the options header, as two big-endian ints:
        // latitude, then longitude.
        ByteBuffer report = ByteBuffer.wrap(event.raw, CalAMP_OptionsHeader.skip(event.raw) + 4 + 8, 8);
        // Degrees travel scaled by 10,000,000, so 45.5 gives 455000000 and -73.25 gives
        // -732500000.
        assertEquals(455000000, report.getInt());
        assertEquals(-732500000, report.getInt());

        // The send reports the transmit first, then the centre's confirmation for MONITORING_ON.
        link.awaitReport(CentreLink.Result.class, r -> r.code == ActivitySendMessage.TRANSMIT_SUCCESS);
        link.awaitReport(CentreLink.Result.class, r -> r.code == ActivitySendMessage.RECEIVED_CONFIRM
                && r.action == ALONE_ACTION_TYPE.MONITORING_ON);
        MonitorCenterState state = link.service.GetCurrentMonitorState();
        assertEquals(MONITOR_CENTER_STATE.ON, state.monitorState);
        // The seconds that were sent come back as milliseconds, which is signOff times 1000.
        assertEquals(signOff * 1000L, state.signOffTimeMs);
    }

    @Test
    public void aGeneralMessageSwitchesTheSafetyTimer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Setting general makes CentreLink forward transmit results and confirmations to this
        // sender.
        link.general = new ActivitySendGeneralMessage(activity, link.service, link);

        // The change info carries false, which asks for the safety timer to be off.
        assertTrue(link.general.send(GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL,
                new CalAMP_GenericChangeInfo(GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL, false, activity), false));
        MonitoringCentreStub.Received change = link.centre.waitFor(r -> r.appType == GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL.value, 5000);
        // Off travels as a first data byte of 0.
        assertEquals(0, change.data[0]);
        link.awaitReport(CentreLink.Result.class, r -> r.code == ActivitySendGeneralMessage.TRANSMIT_SUCCESS);
        // The confirmation names SAFETY_ENABLE_DISABLE, not the generic change type that was sent.
        link.awaitReport(CentreLink.Result.class, r -> r.code == ActivitySendGeneralMessage.RECEIVED_CONFIRM
                && r.action == ALONE_ACTION_TYPE.SAFETY_ENABLE_DISABLE);
        MonitorCenterState state = link.service.GetCurrentMonitorState();
        assertEquals(SafetyTimerMode.DISABLED, state.safetyTimerMode);
        assertTrue(state.isTimeDisabled(MONITOR_CENTER_STATE.SAFETY_TIMER));
    }

    @Test
    public void textMessagesAreStoredNotifiedAndManaged() throws Exception {
        List<Intent> alerts = new ArrayList<>();
        // Listens on the local broadcast the service sends for each new text.
        LocalBroadcastManager.getInstance(link.service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                alerts.add(intent);
            }
        }, new IntentFilter(LanneZaService.MESSAGE_ALERT_BROADCAST));

        link.centre.sendText("Dispatch", "Call the office");
        link.centre.sendText("Dispatch", "Now");
        // Two texts must give two alerts, and the first alert carries the first text and its
        // sender.
        await(() -> alerts.size() == 2);
        assertEquals("Call the office", alerts.get(0).getStringExtra(LanneZaService.MESSAGE_ALERT_MSG));
        assertEquals("Dispatch", alerts.get(0).getStringExtra(LanneZaService.MESSAGE_ALERT_FROM));
        NotificationManager notifications = (NotificationManager) link.service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the resource id R.integer.notificationLanneZaNewMessage itself.
        assertNotNull(shadowOf(notifications).getNotification(R.integer.notificationLanneZaNewMessage));

        // Both texts are stored for the logged-in user.
        List<MessageRecord> messages = link.service.getMessagesReceived(LOGIN);
        assertEquals(2, messages.size());
        long first = messages.get(0).getId();
        link.service.MarkMessageRead(first);
        assertFalse(MessageRecord.getMessageById(first).getUnread());
        // Marking one of the two as read leaves one unread.
        assertEquals(1, MessageRecord.getMessagesUnread().size());
        link.service.markAllMessageRead(LOGIN);
        assertTrue(MessageRecord.getMessagesUnread().isEmpty());
        // Deleting by id removes only that message.
        link.service.deleteMessagesReceived(first);
        assertEquals(1, link.service.getMessagesReceived(LOGIN).size());
        link.service.deleteAllMessagesReceived(LOGIN);
        assertTrue(link.service.getMessagesReceived(LOGIN).isEmpty());
    }

    @Test
    public void aMonitorStateChangeIsKeptToldAndActedOn() throws Exception {
        // Set before the state change, so the vibrator check below has the option on.
        link.service.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean(UserOptions.EMERGENCY_VIBRATE, true).commit();
        // A fix with no coordinates set, because this test only needs location updates to happen.
        Location fix = new Location("gps");
        // ShadowMediaPlayer needs media info for any data source it is given; this registers the
        // emergency sound resource with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link.service, Uri.parse("android.resource://"
                + link.service.getPackageName() + "/" + R.raw.emergency_notification)), new ShadowMediaPlayer.MediaInfo(1000, 0));

        link.centre.changeState(MONITOR_CENTER_STATE.EMERGENCY);
        link.awaitReport(MonitorCenterState.class, s -> s.monitorState == MONITOR_CENTER_STATE.EMERGENCY);
        assertEquals(MONITOR_CENTER_STATE.EMERGENCY, link.service.GetCurrentMonitorState().monitorState);
        Vibrator vibrator = (Vibrator) link.service.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration may start after the report, so it is awaited.
        await(() -> shadowOf(vibrator).isVibrating());
        NotificationManager notifications = (NotificationManager) link.service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification status = shadowOf(notifications).getNotification(R.integer.notificationLanneZaModeActive);
        // The foreground status notification shows the emergency state.
        assertEquals("Emergency mode is active", shadowOf(status).getContentText().toString());
        link.service.updateLocation(new LocationPosition(fix), LocationQuality.High);
        // During an emergency, a location update reaches the centre as a LOCATION event.
        assertNotNull(link.centre.waitForEvent(EVENT_CODE_TYPE.LOCATION, 5000));

        link.centre.changeState(MONITOR_CENTER_STATE.OFF);
        link.awaitReport(MonitorCenterState.class, s -> s.monitorState == MONITOR_CENTER_STATE.OFF);
        link.service.updateLocation(new LocationPosition(fix), LocationQuality.High);
        // Gives any forwarded update time to arrive before counting.
        Thread.sleep(500);
        // Only the location sent during the emergency reached the centre; the update after OFF did
        // not arrive within 500 ms.
        assertEquals(1, link.centre.getReceived().stream().filter(r -> r.event == EVENT_CODE_TYPE.LOCATION).count());
    }

    @Test
    public void thePanicButtonNotificationOpensTheEmergencyScreen() throws Exception {
        // The foreground notification uses widget_layout as its custom content view.
        Notification panic = shadowOf(link.service).getLastForegroundNotification();
        assertEquals(R.layout.widget_layout, panic.contentView.getLayoutId());
        // With FLAG_NO_CREATE this returns only a pending intent already created with this request
        // code and an equal intent, so the button must have been registered by the service.
        PendingIntent button = PendingIntent.getService(link.service, R.integer.notificationLanneZaStartEmergency,
                new Intent(link.service, EmergencyIntentService.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        Intent pressed = shadowOf(button).getSavedIntent();
        // The saved intent asks EmergencyIntentService to start an emergency.
        assertTrue(pressed.getBooleanExtra(EmergencyIntentService.START_EMERGENCY, false));

        // Runs the service's handling of the pressed intent on the test thread.
        Robolectric.buildIntentService(EmergencyIntentService.class, pressed).create().handleIntent();
        // The activity start is recorded on the application's shadow.
        Intent opened = shadowOf(link.service.getApplication()).getNextStartedActivity();
        assertEquals(BaseMainActivity.class.getName(), opened.getComponent().getClassName());
        // The main screen opens with the emergency extra set.
        assertTrue(opened.getBooleanExtra(NavigationIntentHelper.EXTRA_EMERGENCY, false));
    }
}

/*
 * Drives SignActivity's sign-on, change and sign-off screens under Robolectric against a running
 * LanneZaService whose link goes to a local MonitoringCentreStub. Each test checks what the stub
 * received, what was stored in preferences and what the screen did next. Each test first calls
 * start, which logs a user in with a JSON configuration, starts the service's communications and
 * registers its binder. Only after that does open build the activity and wait until the sign
 * presenter is bound. Views are driven through click, which idles the main looper so posted work
 * runs. Snackbars and dialog text are found by walking view trees, because they are not part of
 * the fragment's own view.
 */
package com.application.aware.safetylink.screens.main.sign;

import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.await;
import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.letSnackbarsEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants.DATA_TYPES;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.location.LocationQuality;
import com.application.aware.safetylink.screens.location.ManualLocationFragment;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.stubs.TestUser;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.lanneza.android.lanneza.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The sign screens in SignActivity, bound to the running service, with the centre stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    /**
     * One hour in milliseconds (3,600,000), used for the default shift length and for the 24-hour
     * sign-off limit.
     */
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);
    private final Application app = RuntimeEnvironment.getApplication();
    private final MonitoringCentreStub centre = new MonitoringCentreStub();
    /**
     * Stays null if start fails before building the service, which is why tearDown checks it.
     */
    private ServiceController<LanneZaService> service;
    /**
     * The "user_data" preferences that the screens read the manual location and sign-off time
     * from; assigned in start.
     */
    private SharedPreferences prefs;

    /** Logs in with the given options and communication extras and starts the service's link. */
    private void start(String options, String communication) throws Exception {
        // The stub must be started first, because its port is written into the configuration
        // below.
        centre.start();
        // The options text is spliced in after an empty notifications object, and the
        // communication text after messageRetry, so a non-empty communication extra must begin
        // with a comma. defaultShiftHours 8 yields the 8-hour default sign-off that the first test
        // checks.
        TestUser.logIn("worker@example.com", "{\"options\":{\"editShiftTime\":true,\"notifications\":{}," + options + "},"
                + "\"monitor\":{\"defaultShiftHours\":8},\"communication\":{\"serverHost\":\"127.0.0.1\","
                + "\"serverPort\":" + centre.getPort() + ",\"roundTripSec\":5,\"messageRetry\":0" + communication + "}}");
        prefs = app.getSharedPreferences("user_data", 0);
        // create runs only onCreate, so the start command is delivered by hand on the next lines.
        service = Robolectric.buildService(LanneZaService.class).create();
        Intent intent = new Intent(app, LanneZaService.class)
                .putExtra("RequestType", LanneZaService.ServiceRequestType.START_COMMUNICATIONS);
        service.get().onStartCommand(intent, 0, 1);
        // Makes Robolectric's bindService hand back this binder for the service's component;
        // without it the presenter never becomes bound and open times out.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LanneZaService.class), service.get().onBind(intent));
        // Waits, for at most 10 s, until the stub sees the connection, so messages sent later
        // travel over a live link.
        await(centre::isConnected);
    }

    private void start() throws Exception {
        // Default setup: the app does not quit after sign-off and there are no extra communication
        // settings.
        start("\"quitAfterSignOff\":false", "");
    }

    @After
    public void tearDown() throws Exception {
        // Snackbars are let run out before anything is stopped, so that none is still pending when
        // the next test starts.
        letSnackbarsEnd();
        centre.stop();
        if (service != null)
            service.destroy();
    }

    @SuppressWarnings("unchecked")
    private <F extends BaseSignFragment> F open(Intent intent) throws Exception {
        // setup takes the activity to resumed. The intent's extras choose the screen: none gives
        // sign-on, KEY_CHANGE gives change mode and EXTRA_SIGN_OFF gives sign-off, as the tests
        // below use them.
        FragmentActivity activity = Robolectric.buildActivity(SignActivity.class, intent.setClass(app, SignActivity.class)).setup().get();
        // The cast is unchecked, so a caller asking for the wrong fragment type fails with a
        // ClassCastException at its own assignment, not here.
        F screen = (F) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Binding finishes asynchronously; confirming before it completes would find no service to
        // send through.
        await(screen.signPresenter::isServiceBound);
        return screen;
    }

    private static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        // Idling runs whatever the click handler posted, so assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /** True when a view under root (e.g. a snackbar's) shows the text. */
    private static boolean shows(View root, String text) {
        // The search is depth-first and the match is exact after toString, with no trimming or
        // partial match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text))
                    return true;
        return false;
    }

    /**
     * Returns the first view of the type in depth-first pre-order, checking root itself first, or
     * null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    private void awaitSnackbar(Fragment screen, String text) throws InterruptedException {
        // Snackbars attach to the activity's window, not to the fragment's view, so the search
        // starts at the decor view.
        View decor = screen.requireActivity().getWindow().getDecorView();
        await(() -> shows(decor, text));
        // Letting the snackbar run out keeps it from holding back the next one the test waits for.
        letSnackbarsEnd();
    }

    private long count(EVENT_CODE_TYPE event) {
        // Counts every received message with this event code since the stub started, not just the
        // latest one.
        return centre.getReceived().stream().filter(r -> r.event == event).count();
    }

    @Test
    public void signOnSendsTheShiftAndGoesBackOnConfirmation() throws Exception {
        start();
        prefs.edit().putString(UserOptions.MANUAL_LOCATION, "Depot 4").commit();
        // Captured before the screen opens, so the default sign-off should come to about before
        // plus 8 hours.
        long before = System.currentTimeMillis();
        SignOnFragment screen = open(new Intent());
        long signOff = screen.signPresenter.getSignOffTimeMs();
        // Allows one minute either way. For example, before = T expects T + 28,800,000 ms within
        // ±60,000 ms.
        assertEquals(before + 8 * HOUR, signOff, 60000.0);
        assertEquals("Depot 4", text(screen, R.id.signon_manual_location));
        ((EditText) screen.requireView().findViewById(R.id.signon_comments)).setText(" Ladder work ");
        click(screen, R.id.signon_confirm_button);

        MonitoringCentreStub.Received on = centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 5000);
        // The sign-off time goes out in whole seconds, so the stored milliseconds are divided by
        // 1000 to compare.
        assertEquals(signOff / 1000, on.intParameter(DATA_TYPES.STOP_MONITORING_TIME));
        // Local zone offset in seconds for the current instant; for example, a UTC+1 zone gives
        // 3600.
        assertEquals(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000, on.intParameter(DATA_TYPES.TZ_OFFSET_SECONDS));
        assertEquals("Depot 4", on.stringParameter(DATA_TYPES.MANUAL_LOCATION));
        // The comment was typed with spaces around it; the message carries it trimmed.
        assertEquals("Ladder work", on.stringParameter(DATA_TYPES.MONITOR_NOTE));
        // When the centre confirms, the screen closes its activity.
        await(screen.requireActivity()::isFinishing);
        assertEquals(signOff, prefs.getLong(UserOptions.SIGN_OFF_TIME, 0));
        // With no sign-on form configured, nothing else is started; compare with the next test.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signOnOpensTheConfiguredSignOnForm() throws Exception {
        // Here the communication extra begins with a comma, as the splice in start requires.
        start("\"quitAfterSignOff\":false", ",\"signOnURL\":\"https://forms.example.com/start\"");
        prefs.edit().putString(UserOptions.MANUAL_LOCATION, "Depot 4").commit();
        SignOnFragment screen = open(new Intent());
        click(screen, R.id.signon_confirm_button);
        await(screen.requireActivity()::isFinishing);
        // After confirmation the form activity is started, carrying the configured address in its
        // "url" extra.
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(SignOnFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("https://forms.example.com/start", form.getStringExtra("url"));
    }

    @Test
    public void changeModeSendsOnlyANewSignOffTime() throws Exception {
        start();
        // Now plus two hours, cut down to a whole minute, because the time picker below sets only
        // hours and minutes. For example, 10:17:42.5 becomes 10:17:00.000, so a round trip through
        // the picker can match exactly.
        long signOff = TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() + 2 * HOUR));
        prefs.edit().putString(UserOptions.MANUAL_LOCATION, "Depot 4").putLong(UserOptions.SIGN_OFF_TIME, signOff).commit();
        // KEY_CHANGE opens the sign-on screen in change mode, using the sign-off time already
        // stored.
        SignOnFragment screen = open(new Intent().putExtra(SignOnFragment.KEY_CHANGE, true).putExtra(SignOnFragment.FROM_MAIN_CONTENT, true));
        click(screen, R.id.signon_confirm_button);
        // Confirming an unchanged time sends nothing and only reports that the sign-off was not
        // changed.
        awaitSnackbar(screen, "Sign Off was not changed.");
        assertEquals(0, count(EVENT_CODE_TYPE.MONITORING_ON));

        // Half an hour earlier (later just after midnight), picked on the time picker.
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(signOff);
        // Moving back 30 minutes before 01:00 would cross into the previous day, which an
        // hour-and-minute picker cannot express. So 14:05 becomes 13:35, while 00:20 becomes
        // 00:50.
        target.add(Calendar.MINUTE, target.get(Calendar.HOUR_OF_DAY) >= 1 ? -30 : 30);
        click(screen, R.id.signon_signoff_time);
        // The click on the sign-off time opened this picker, so it is the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's listener apply the new time to the presenter.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker keeps the date, so the presenter's time must equal the target to the
        // millisecond.
        assertEquals(target.getTimeInMillis(), screen.signPresenter.getSignOffTimeMs());

        click(screen, R.id.signon_confirm_button);
        // In change mode the new time still goes out as a MONITORING_ON message, in seconds.
        assertEquals(target.getTimeInMillis() / 1000,
                centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 5000).intParameter(DATA_TYPES.STOP_MONITORING_TIME));
        awaitSnackbar(screen, "Sign Off changed successfully.");
        await(screen.requireActivity()::isFinishing);
    }

    @Test
    public void signOffSendsMonitoringOffAndQuitsWhenConfigured() throws Exception {
        // With quitAfterSignOff on, signing off should also stop the service.
        start("\"quitAfterSignOff\":true", "");
        // Any stored sign-off time will do here; the test only checks that sign-off removes it.
        prefs.edit().putString(UserOptions.MANUAL_LOCATION, "Depot 4").putLong(UserOptions.SIGN_OFF_TIME, 1).commit();
        SignOffFragment screen = open(new Intent().putExtra(SignActivity.EXTRA_SIGN_OFF, true));
        assertEquals("Depot 4", text(screen, R.id.signoff_manual_location));
        ((EditText) screen.requireView().findViewById(R.id.signoff_comments)).setText("Shift done");
        click(screen, R.id.signoff_confirm_button);

        // The sign-off message carries the location and comment shown and typed on the screen.
        MonitoringCentreStub.Received off = centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_OFF, 5000);
        assertEquals("Depot 4", off.stringParameter(DATA_TYPES.MANUAL_LOCATION));
        assertEquals("Shift done", off.stringParameter(DATA_TYPES.MONITOR_NOTE));
        // A successful sign-off clears the stored sign-off time.
        assertFalse(prefs.contains(UserOptions.SIGN_OFF_TIME));
        await(screen.requireActivity()::isFinishing);
        // The service stop is recorded by Robolectric; its component shows it was LanneZaService.
        assertEquals(LanneZaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void chosenManualLocationComesBackAndIsSent() throws Exception {
        start();
        SignOnFragment screen = open(new Intent());
        // With no saved location the field reads "None".
        assertEquals("None", text(screen, R.id.signon_manual_location));
        click(screen, R.id.manual_location_chosed_layout);
        // The location chooser replaces the sign-on screen in the same container, so it is looked
        // up there.
        ManualLocationFragment chooser = (ManualLocationFragment) screen.getParentFragmentManager().findFragmentById(R.id.fragment_container);

        click(chooser, R.id.add_location);
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        // The add dialog's text field is found by type, being the first EditText under its decor
        // view.
        find(add.getWindow().getDecorView(), EditText.class).setText("Gate 2");
        // The positive button saves the new location; idling then lets the list update before
        // apply is tapped.
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Apply returns to the sign-on screen with the chosen location filled in.
        click(chooser, R.id.location_apply_button);

        assertTrue(screen.isVisible());
        assertEquals("Gate 2", text(screen, R.id.signon_manual_location));
        click(screen, R.id.signon_confirm_button);
        assertEquals("Gate 2", centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 5000).stringParameter(DATA_TYPES.MANUAL_LOCATION));
    }

    @Test
    public void signOffTimeIsLimitedToTheNext24Hours() throws Exception {
        start();
        SignOnFragment screen = open(new Intent());
        TextInputLayout field = screen.requireView().findViewById(R.id.signon_signoff_layout);
        long now = System.currentTimeMillis();
        // updatedTime takes an absolute time in ms. One minute in the past is rejected, one hour
        // ahead is accepted, and 25 hours ahead is rejected again.
        screen.updatedTime(now - 60000);
        assertEquals("The Sign Off is not valid.", field.getError().toString());
        screen.updatedTime(now + HOUR);
        assertNull(field.getError());
        screen.updatedTime(now + 25 * HOUR);
        assertNotNull(field.getError());

        click(screen, R.id.signon_signoff_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker's range runs from now to now plus 24 hours; a 5 s tolerance covers the
        // time spent since now was read.
        assertEquals(now, date.getDatePicker().getMinDate(), 5000.0);
        assertEquals(now + 24 * HOUR, date.getDatePicker().getMaxDate(), 5000.0);
    }

    @Test
    public void signOnWithoutManualLocationNeedsAGoodGpsFix() throws Exception {
        start();
        SignOnFragment screen = open(new Intent());
        click(screen, R.id.signon_confirm_button);
        // Without a manual location and without a good fix, confirming only shows the snackbar and
        // stores no sign-on time.
        awaitSnackbar(screen, "Please set a manual location.");
        assertFalse(prefs.contains(UserOptions.SIGN_ON_TIME));

        // After the service is told of a high-quality fix, the same confirm goes through, and the
        // message then has no manual location field at all.
        service.get().updateLocationQuality(LocationQuality.High, true);
        click(screen, R.id.signon_confirm_button);
        MonitoringCentreStub.Received on = centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 5000);
        assertFalse(on.parameters.containsKey(DATA_TYPES.MANUAL_LOCATION));
    }

    @Test
    public void responseWithoutConfirmationReportsSentThenTimesOut() throws Exception {
        start();
        // With answer off, the screen reports the send as successful, but the loading dialog stays
        // up waiting for the centre's answer.
        centre.answer = false;
        prefs.edit().putString(UserOptions.MANUAL_LOCATION, "Depot 4").commit();
        SignOnFragment screen = open(new Intent());
        click(screen, R.id.signon_confirm_button);
        // The loading dialog opened by the confirm click is the latest dialog at this point.
        Dialog loading = ShadowDialog.getLatestDialog();
        awaitSnackbar(screen, "Sign on sent successfully.");
        assertTrue(loading.isShowing());

        // Moving the system clock ten minutes ahead passes the answer wait, which the screen
        // measures on that clock.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        awaitSnackbar(screen, "The monitoring centre did not answer in time.");
        assertFalse(loading.isShowing());
        // A timeout hides the loading dialog but leaves the activity open.
        assertFalse(screen.requireActivity().isFinishing());
    }

    @Test
    public void failedSendShowsTheErrorDialog() throws Exception {
        start();
        // With acknowledge off, the send fails, and an error dialog replaces the loading one.
        centre.acknowledge = false;
        prefs.edit().putString(UserOptions.MANUAL_LOCATION, "Depot 4").commit();
        SignOnFragment screen = open(new Intent());
        click(screen, R.id.signon_confirm_button);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits until a dialog newer than the loading one exists; that one is the error.
        await(() -> ShadowDialog.getLatestDialog() != loading);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        assertTrue(shows(error.getWindow().getDecorView(), "No answer from the monitoring centre"));

        // Dismissing the error only closes the dialog; the activity stays open.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(error.isShowing());
        assertFalse(screen.requireActivity().isFinishing());
    }
}

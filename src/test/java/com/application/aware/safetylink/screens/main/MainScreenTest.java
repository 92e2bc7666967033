/*
 * Drives the main screen end to end under Robolectric: a real LanneZaService is created and bound,
 * and a MonitoringCentreStub listens on a local port that the login configuration points the
 * service at. setUp logs in, stores a manual location, creates the service, registers its binder
 * for bindService, starts communications and waits for the link. Each test then builds
 * BaseMainActivity and steers it through clicks, dialogs, menu items and state pushes from the
 * centre, asserting on what the centre received and on what the screen shows. All waiting goes
 * through await, which also advances the main looper clock so the app's timeouts and timer ticks
 * fire.
 */
package com.application.aware.safetylink.screens.main;

import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.letSnackbarsEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants.DATA_TYPES;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.UtilitiesTime;
import com.application.aware.safetylink.data.models.MessageRecord;
import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.screens.main.sign.SignActivity;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.tabs.emergency.TabEmergencyFragment;
import com.application.aware.safetylink.screens.preferences.messages.MessagesActivity;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.stubs.TestUser;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The main screen as the worker uses it, with the running service and the monitoring centre
 * stand-in answering. The worker is signed on by auto sign-on with a manual location.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String LOGIN = "worker@example.com";
    /**
     * Assist, hazard, emergency, auto sign-on and the disable-safety-timer option are on; journey
     * is off. Several tests derive variants with String.replace on exact substrings such as
     * "\"autoSignOn\":true", so changing spacing or spelling here makes those replacements find
     * nothing and leaves the option unchanged.
     */
    private static final String OPTIONS = "{\"assist\":true,\"hazard\":true,\"emergency\":true,\"journey\":false,\"autoSignOn\":true,\"disableSafetyTimer\":true}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance per test, so each test gets its own centre and its own port.
     */
    private final MonitoringCentreStub centre = new MonitoringCentreStub();
    private ServiceController<LanneZaService> service;
    /**
     * Null until a test builds the activity; tearDown relies on that to skip the activity
     * teardown.
     */
    private ActivityController<BaseMainActivity> screen;
    private BaseMainActivity activity;
    private SharedPreferences prefs;

    /**
     * Polls the condition until it holds, failing with "timed out" after 15 s of wall time. The
     * condition is checked first, so one that already holds returns without moving any clock. Each
     * round takes at least the 20 ms sleep, so there are at most 750 rounds, and each moves the
     * looper clock by 100 ms: up to about 75 s of app time per wait.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before every idle, so a condition that never holds fails
            // here rather than looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // the clock of the app's timeouts and timer ticks moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time for the threads the looper idle does not drive, such as the centre and the
            // service's connection to it.
            Thread.sleep(20);
        }
    }

    private void logIn(String options) {
        TestUser.logIn(LOGIN, "{" + options + "\"monitor\":{\"defaultShiftHours\":8,\"monitorCenterPhoneNumber\":\"5550100\"},"
                + "\"communication\":{\"serverHost\":\"127.0.0.1\",\"serverPort\":" + centre.getPort()
                + ",\"roundTripSec\":30,\"messageRetry\":0}}");
    }

    @Before
    public void setUp() throws Exception {
        // Started before logIn so that getPort is read from a centre that has already started.
        centre.start();
        logIn("\"options\":" + OPTIONS + ",");
        // commit writes synchronously, so the manual location is stored before the service is
        // created and is sent with the sign-on that the first test checks.
        prefs = app.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        prefs.edit().putString(UserOptions.MANUAL_LOCATION, "1 Main Street").commit();
        service = Robolectric.buildService(LanneZaService.class).create();
        // Any bindService call for LanneZaService now receives this instance's binder, so the
        // activity talks to the same service that the test inspects through service.get().
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LanneZaService.class),
                service.get().onBind(new Intent()));
        // Starts the link to the centre; the flags are 0 and the start id is 1.
        service.get().onStartCommand(new Intent(app, LanneZaService.class)
                .putExtra("RequestType", LanneZaService.ServiceRequestType.START_COMMUNICATIONS), 0, 1);
        // Waits for both ends, because the tests assume the centre can both receive events and
        // push states as soon as setUp returns.
        await(() -> centre.isConnected() && service.get().isCommunicationsActive());
    }

    @After
    public void tearDown() throws Exception {
        // Called before any teardown, as openSignedOn, awaitShown and clickTab also call it.
        letSnackbarsEnd();
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // Null when callLogoutAndUnreadMessages has already destroyed the service itself.
        if (service != null) {
            service.destroy();
        }
        // Stopped last, after the service has been destroyed.
        centre.stop();
    }

    /** Opens the main screen and waits until auto sign-on has put the worker on. */
    private void openSignedOn() throws Exception {
        // setup runs create, start and resume. With autoSignOn in the options, the screen signs on
        // without input, and awaitState waits until the worker is ON.
        screen = Robolectric.buildActivity(BaseMainActivity.class).setup();
        activity = screen.get();
        awaitState(MONITOR_CENTER_STATE.ON);
        letSnackbarsEnd();
    }

    /**
     * Requires both the service and the presenter to report the state, so the screen has caught up
     * and not only the service.
     */
    private void awaitState(MONITOR_CENTER_STATE state) throws InterruptedException {
        await(() -> service.get().GetCurrentMonitorState().monitorState == state
                && activity.mPresenter.getMonitorCenterState() == state);
    }

    /**
     * Pages are looked up by a tag equal to the enum name; the result is null when no page was
     * added for that mode, as with JOURNEY here.
     */
    private Fragment page(TabBottomType type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.name());
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view yet.
     */
    private <T extends View> T view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * Depth-first pre-order search that tests the root before its children and children in index
     * order, returning the first match or null. The instanceof check comes first in the loop
     * condition, so the cast runs only on a ViewGroup and leaf views skip the loop.
     */
    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Matches the whole text character by character through contentEquals, so a label that only
     * contains the text does not count.
     */
    private static View findText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Waits until the text shows on the screen or in a dialog; returns the dialog or null. A
     * snackbar counts once it is added, as a snackbar shown next replaces it at once.
     */
    private Dialog awaitShown(int resId, Object... args) throws InterruptedException {
        // The arguments fill the string's format placeholders through String.format in the default
        // locale, as in awaitShown(R.string.new_messages, 2).
        return awaitShown(String.format(activity.getString(resId), args));
    }

    /**
     * Looks in three places: views added under android.R.id.content, which catches snackbars that
     * a later one replaces before the next poll, then every shown dialog, then the activity's own
     * decor view. A dialog is returned only when the text was found inside one; otherwise the
     * result is null.
     */
    private Dialog awaitShown(String text) throws InterruptedException {
        // One-element arrays, because the lambda and the anonymous listener can capture only
        // effectively final locals yet must report results back.
        Dialog[] in = new Dialog[1];
        boolean[] added = new boolean[1];
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Installed before waiting so an addition made during any idle round is seen. A ViewGroup
        // holds a single hierarchy listener, so this replaces any listener already set on the
        // content view.
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // |= keeps the flag set once any added view has matched.
                added[0] |= findText(child, text) != null;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        await(() -> {
            if (added[0]) {
                return true;
            }
            // Dialogs are searched before the activity's decor so that a match inside a dialog
            // returns that dialog.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (findText(dialog.getWindow().getDecorView(), text) != null) {
                    in[0] = dialog;
                    return true;
                }
            }
            return findText(activity.getWindow().getDecorView(), text) != null;
        });
        // Cleared so that later waits and the app's own view changes do not keep updating this
        // call's flag.
        content.setOnHierarchyChangeListener(null);
        letSnackbarsEnd();
        return in[0];
    }

    /**
     * Clicks the parent of the TextView showing the mode's label, so the label must sit directly
     * inside the clickable tab view. A missing label makes findText return null and this line
     * throw NullPointerException.
     */
    private void clickTab(MONITOR_CENTER_STATE mode) {
        letSnackbarsEnd();
        ((View) findText(activity.getWindow().getDecorView(), mode.toString(false)).getParent()).performClick();
    }

    /** Types the comment into the main screen's comment box. */
    private void typeComment(String comment) {
        // The click opens the comment dialog; idling lets it show before getLatestDialog is read.
        activity.findViewById(R.id.add_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the newest dialog is the comment dialog and types into the first EditText it
        // contains.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(comment);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles so the confirmation dialog is shown, presses its positive button, then idles again so
     * the work posted by the click runs.
     */
    private void answerYes() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts every record with that event code received since the centre started, so sign-on
     * events count too.
     */
    private long events(EVENT_CODE_TYPE event) {
        return centre.getReceived().stream().filter(r -> r.event == event).count();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the dial shows about an hour of safety time left. */
    private void awaitDialCountingFromAnHour() throws InterruptedException {
        // Waits for the hours field to be filled, then reads hours and minutes together. Both
        // 01:00 and 00:59 are accepted because each await round moves the looper clock by 100 ms,
        // so by the time the dial is read the hour may already have begun counting down.
        await(() -> text(R.id.hours).length() > 0);
        String left = text(R.id.hours) + ":" + text(R.id.minutes);
        assertTrue(left, left.equals("01:00") || left.equals("00:59"));
    }

    @Test
    public void theScreenSignsOnByItselfShowsTheStatusAndFollowsTheStateToItsTab() throws Exception {
        openSignedOn();
        // A sign-on is the MONITORING_ON event that carries STOP_MONITORING_TIME; check-ins send
        // the same event without it.
        MonitoringCentreStub.Received signOn = centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 1000);
        assertTrue(signOn.parameters.containsKey(DATA_TYPES.STOP_MONITORING_TIME));
        assertEquals("1 Main Street", signOn.stringParameter(DATA_TYPES.MANUAL_LOCATION));
        // The stored sign-off time must lie in the future; if the key is missing, the default 0
        // fails this check.
        assertTrue(prefs.getLong(UserOptions.SIGN_OFF_TIME, 0) > System.currentTimeMillis());
        await(() -> !page(TabBottomType.ON).isHidden());
        assertEquals(MONITOR_CENTER_STATE.ON.toString(false), ((TextView) activity.findViewById(R.id.lanneza_state)).getText().toString());
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.mon_indicator)).getDrawable());
        // No journey page is added because the journey option is false.
        assertNull(page(TabBottomType.JOURNEY));

        // The state change pushed by the centre must move the screen to the ASSIST page and hide
        // the ON page.
        centre.changeState(MONITOR_CENTER_STATE.ASSIST);
        awaitState(MONITOR_CENTER_STATE.ASSIST);
        assertFalse(page(TabBottomType.ASSIST).isHidden());
        assertTrue(page(TabBottomType.ON).isHidden());
        assertEquals(MONITOR_CENTER_STATE.ASSIST.toString(false), ((TextView) activity.findViewById(R.id.lanneza_state)).getText().toString());
    }

    @Test
    public void checkInSendsTheCommentAndTheConfirmationRestartsTheDial() throws Exception {
        openSignedOn();
        typeComment("all good");
        activity.findViewById(R.id.check_in).performClick();
        // The missing STOP_MONITORING_TIME is what tells this check-in apart from the earlier
        // sign-on.
        MonitoringCentreStub.Received checkIn = centre.waitFor(r -> r.event == EVENT_CODE_TYPE.MONITORING_ON
                && !r.parameters.containsKey(DATA_TYPES.STOP_MONITORING_TIME), 5000);
        assertEquals("all good", checkIn.stringParameter(DATA_TYPES.MONITOR_NOTE));
        awaitShown(R.string.sent_successfully_template, activity.getString(R.string.check_in));
        // Once the check-in is confirmed the circle is gone; in
        // sentThenUnansweredSignOnAndCheckInTimeOut it stays visible while no answer comes.
        assertEquals(View.GONE, activity.findViewById(R.id.checkin_circle).getVisibility());
        // the sent comment is cleared from the box too
        await(() -> text(R.id.add_comment).isEmpty());
        // the restarted safety timer runs on the dial: about an hour left
        awaitDialCountingFromAnHour();

        // the dial's control switches the safety timer off at the centre after a Yes, and on again
        String timer = activity.getString(R.string.safety_timer);
        activity.findViewById(R.id.play_pause_button).performClick();
        answerYes();
        // The control message is picked out by its app type; a first data byte of 0 is what the
        // test expects when the timer is switched off.
        MonitoringCentreStub.Received control = centre.waitFor(r -> r.appType == GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL.value, 5000);
        assertEquals(0, control.data[0]);
        awaitShown(R.string.safety_timer_disable_template, timer);
        // The service must record the safety timer as disabled before the button shows it as
        // stopped.
        await(() -> service.get().GetCurrentMonitorState().isTimeDisabled(MONITOR_CENTER_STATE.SAFETY_TIMER));
        // play/pause shows the stopped timer
        await(() -> activity.findViewById(R.id.play_pause_button).isSelected());
        activity.findViewById(R.id.play_pause_button).performClick();
        answerYes();
        awaitShown(R.string.safety_timer_enable_template, timer);
        await(() -> !activity.findViewById(R.id.play_pause_button).isSelected());
    }

    @Test
    public void withoutTheDisableOptionTheDialOffersNoDisablePrompt() throws Exception {
        // Logging in again after setUp replaces the stored configuration before the screen is
        // built, here with the disable option turned off.
        logIn("\"options\":" + OPTIONS.replace("\"disableSafetyTimer\":true", "\"disableSafetyTimer\":false") + ",");
        openSignedOn();
        // Waits until the safety timer has a valid time, so the dial is active when it is pressed.
        await(() -> service.get().GetCurrentMonitorState().isTimeValid(MONITOR_CENTER_STATE.SAFETY_TIMER));
        // The newest dialog before the click; finding the same one afterwards means the click
        // opened no prompt. Both may be null, which still compares equal.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.play_pause_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** The app's sign-off overdue check runs on Robolectric's clock, which the test moves past the sign-off. */
    @Test
    @Config(instrumentedPackages = "com.application.aware.safetylink.screens.main.sign.overdue")
    public void menuSignOnSendsTheProposedShiftWhichTheSignOffRowShowsAndWarnsOncePassed() throws Exception {
        // Aligns Robolectric's clock with wall time, so the proposed shift end computed from
        // System.currentTimeMillis matches the time the app reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Without auto sign-on the screen opens signed off, so the sign-off row starts hidden.
        logIn("\"options\":" + OPTIONS.replace("\"autoSignOn\":true", "\"autoSignOn\":false,\"editShiftTime\":false") + ",");
        screen = Robolectric.buildActivity(BaseMainActivity.class).setup();
        activity = screen.get();
        assertEquals(View.GONE, activity.findViewById(R.id.sign_off_layout).getVisibility());
        // Eight hours, from the defaultShiftHours of 8 in the login configuration.
        long proposed = System.currentTimeMillis() + Duration.ofHours(8).toMillis();
        // Menu item 3 starts the sign form, whose intent is taken from the started activities and
        // used to build it.
        shadowOf(activity).clickMenuItem(3);
        SignActivity form = Robolectric.buildActivity(SignActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.signon_confirm_button).performClick();
        // The stop time arrives in seconds. The 1000L keeps the multiplication in long, because a
        // seconds value near 2^31 times 1000 would overflow int.
        long stop = 1000L * centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 5000).intParameter(DATA_TYPES.STOP_MONITORING_TIME);
        // A 60 s tolerance covers the time that passes between computing proposed and the form
        // computing its own value.
        assertEquals(proposed, stop, 60000.0);
        awaitState(MONITOR_CENTER_STATE.ON);
        awaitDialCountingFromAnHour();

        await(() -> activity.findViewById(R.id.sign_off_layout).getVisibility() == View.VISIBLE);
        assertEquals(UtilitiesTime.formatDate(stop, activity), text(R.id.sign_off_date));
        assertEquals(UtilitiesTime.formatTime(stop, false, activity), text(R.id.sign_off_time));
        assertEquals("1 Main Street", text(R.id.location_address));
        assertEquals(View.GONE, activity.findViewById(R.id.signOff_warning).getVisibility());
        // Moves the clock one second past the sign-off; the overdue check then shows the warning
        // without any input.
        SystemClock.setCurrentTimeMillis(stop + 1000);
        await(() -> activity.findViewById(R.id.signOff_warning).getVisibility() == View.VISIBLE);
    }

    @Test
    public void hazardStartsWithCommentAndDurationAndWarnsPastSignOff() throws Exception {
        openSignedOn();
        clickTab(MONITOR_CENTER_STATE.HAZARD);
        Fragment hazard = page(TabBottomType.HAZARD);
        assertFalse(hazard.isHidden());
        view(hazard, R.id.button_hazard).performClick();
        // With no comment the click shows an error and no HAZARD event goes out.
        awaitShown(R.string.empty_comments_error);
        assertEquals(0, events(EVENT_CODE_TYPE.HAZARD));

        typeComment("ladder work");
        ((android.widget.Spinner) view(hazard, R.id.hazard_spinner)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        view(hazard, R.id.button_hazard).performClick();
        // 480 minutes end after the 8 hour shift
        awaitShown(R.string.extend_sign_off_message);
        MonitoringCentreStub.Received sent = centre.waitForEvent(EVENT_CODE_TYPE.HAZARD, 5000);
        assertEquals("ladder work", sent.stringParameter(DATA_TYPES.HAZARD_COMMENTS));
        // 480 minutes is exactly the 8 hour shift, which the test treats as ending after the
        // sign-off.
        assertEquals(480, sent.intParameter(DATA_TYPES.HAZARD_TIMER_DURATION));
        awaitState(MONITOR_CENTER_STATE.HAZARD);
        await(() -> view(hazard, R.id.button_cancel).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.hazard), ((TextView) activity.findViewById(R.id.safety_timer)).getText().toString());
        // The hazard timer's end must lie in the future.
        assertTrue(service.get().GetCurrentMonitorState().getTimeMs(MONITOR_CENTER_STATE.HAZARD_TIMER) > System.currentTimeMillis());
    }

    @Test
    public void assistStartsWithCommentAndCancelsAfterYes() throws Exception {
        openSignedOn();
        clickTab(MONITOR_CENTER_STATE.ASSIST);
        Fragment assist = page(TabBottomType.ASSIST);
        // A comment made only of spaces is refused in the same way as an empty one.
        typeComment("   ");
        view(assist, R.id.button_assist).performClick();
        awaitShown(R.string.empty_comments_error);
        assertEquals(0, events(EVENT_CODE_TYPE.ASSIST));

        typeComment("need a hand");
        view(assist, R.id.button_assist).performClick();
        assertEquals("need a hand", centre.waitForEvent(EVENT_CODE_TYPE.ASSIST, 5000).stringParameter(DATA_TYPES.MONITOR_NOTE));
        awaitState(MONITOR_CENTER_STATE.ASSIST);
        await(() -> view(assist, R.id.layout_mode_assist).getVisibility() == View.VISIBLE);

        view(assist, R.id.button_cancel).performClick();
        // Cancelling asks for confirmation first; only after Yes does ASSIST_CANCEL go out and the
        // state return to ON.
        answerYes();
        assertNotNull(centre.waitForEvent(EVENT_CODE_TYPE.ASSIST_CANCEL, 5000));
        awaitState(MONITOR_CENTER_STATE.ON);
        await(() -> view(assist, R.id.button_assist).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emergencyStartsCallsTheCentreAndCancelsAfterYes() throws Exception {
        // Telephony is present, on LTE with a GSM phone and a ready SIM, and a dialer activity
        // resolves the dial intent for the centre's number, so the emergency can place the call.
        // callLogoutAndUnreadMessages leaves all of this unset.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")), dialer);
        openSignedOn();
        clickTab(MONITOR_CENTER_STATE.EMERGENCY);
        Fragment emergency = page(TabBottomType.EMERGENCY);
        // showing the page starts the countdown to the emergency, shown and counting
        assertTrue(service.get().getSafetyTimerContext().isTillEmergencyTimerRunning());
        TextView countdown = view(emergency, R.id.time_till_emergency);
        assertTrue(countdown.isShown());
        await(() -> countdown.getText().length() > 0);
        String first = countdown.getText().toString();
        // The text must change, which proves the countdown ticks as await moves the looper clock.
        await(() -> !first.contentEquals(countdown.getText()));
        view(emergency, R.id.button_emergency).performClick();
        assertNotNull(centre.waitForEvent(EVENT_CODE_TYPE.EMERGENCY, 5000));
        awaitState(MONITOR_CENTER_STATE.EMERGENCY);
        await(() -> view(emergency, R.id.layout_mode_emergency).getVisibility() == View.VISIBLE);
        // getNextStartedActivity consumes started activities one at a time, so this keeps polling
        // until the dial intent for the centre's number appears.
        await(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && "tel:5550100".equals(String.valueOf(started.getData()));
        });

        view(emergency, R.id.button_cancel).performClick();
        answerYes();
        // Cancelling the emergency sends a second MONITORING_ON after the sign-on, so the count
        // reaches 2.
        await(() -> events(EVENT_CODE_TYPE.MONITORING_ON) == 2);
        awaitState(MONITOR_CENTER_STATE.ON);
        await(() -> view(emergency, R.id.button_emergency).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emergencyStartsAtTheCountdownsEndAndAtOnceOnTheCompanionsIntent() throws Exception {
        openSignedOn();
        clickTab(MONITOR_CENTER_STATE.EMERGENCY);
        TabEmergencyFragment emergency = (TabEmergencyFragment) page(TabBottomType.EMERGENCY);
        // A value of 0 acts as the countdown reaching its end: the emergency is sent and the
        // countdown stops.
        emergency.updateUITillEmergencyTimer(0);
        assertNotNull(centre.waitForEvent(EVENT_CODE_TYPE.EMERGENCY, 5000));
        assertFalse(service.get().getSafetyTimerContext().isTillEmergencyTimerRunning());
        awaitState(MONITOR_CENTER_STATE.EMERGENCY);

        // The centre returns the worker to ON so that a second emergency can start.
        centre.changeState(MONITOR_CENTER_STATE.ON);
        awaitState(MONITOR_CENTER_STATE.ON);
        // Delivered to the running activity with the companion and instant flags; a second
        // EMERGENCY must follow without any click.
        screen.newIntent(new NavigationIntentHelper(prefs).getIntentForEmergency(app, true)
                .putExtra("companion_requested", true).putExtra("instant_emergency", true));
        await(() -> events(EVENT_CODE_TYPE.EMERGENCY) == 2);
        assertFalse(emergency.isHidden());
    }

    @Test
    public void callLogoutAndUnreadMessages() throws Exception {
        // Both messages are saved under the logged-in user before the screen opens, so the alert
        // reports two new messages.
        MessageRecord first = new MessageRecord("Dispatch", "first");
        first.setUserLogin(LOGIN);
        first.save();
        MessageRecord second = new MessageRecord("Dispatch", "second");
        second.setUserLogin(LOGIN);
        second.save();
        openSignedOn();
        Dialog alert = awaitShown(R.string.new_messages, 2);
        // Showing the alert has already marked the stored message as read.
        assertFalse(MessageRecord.getMessagesByUserLogin(LOGIN).get(0).getUnread());
        ((AlertDialog) alert).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent messages = shadowOf(app).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), messages.getComponent().getClassName());
        MessagesActivity list = Robolectric.buildActivity(MessagesActivity.class, messages).setup().get();
        assertNotNull(findText(list.getWindow().getDecorView(), "second"));
        // a text that arrives while the screen is in front shows at once
        centre.sendText("Dispatch", "come back to base");
        awaitShown("come back to base");

        // Menu item 1 tries to call the centre; this test set up no telephony.
        shadowOf(activity).clickMenuItem(1);
        // no telephony here: the centre's number cannot be dialled
        awaitShown(R.string.error_no_phone_available);
        shadowOf(activity).clickMenuItem(2);
        // Menu item 2 logs out. The default of true means a missing key fails this check.
        assertFalse(prefs.getBoolean(UserOptions.IS_LOGGED_IN, true));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the app stopped the service; the host ends it, and the centre sees the link close
        assertEquals(LanneZaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroyed here and set to null so that tearDown does not destroy the service a second
        // time.
        service.destroy();
        service = null;
        await(() -> !centre.isConnected());
    }

    @Test
    public void eachStateShowsItsTabAndTheRestShowNone() throws Exception {
        openSignedOn();
        // Each state differs from the one before it, so every push is a real change that
        // awaitState can observe.
        for (MONITOR_CENTER_STATE state : new MONITOR_CENTER_STATE[]{MONITOR_CENTER_STATE.HAZARD, MONITOR_CENTER_STATE.EMERGENCY,
                MONITOR_CENTER_STATE.OVER_DUE, MONITOR_CENTER_STATE.ASSIST, MONITOR_CENTER_STATE.OFF, MONITOR_CENTER_STATE.ON}) {
            centre.changeState(state);
            awaitState(state);
            // OVER_DUE and OFF have no page and map to EMPTY; the other states map to the tab of
            // the same name, and valueOf would throw if no such tab existed.
            TabBottomType tab = state == MONITOR_CENTER_STATE.OVER_DUE || state == MONITOR_CENTER_STATE.OFF
                    ? TabBottomType.EMPTY : TabBottomType.valueOf(state.name());
            assertEquals(tab, activity.mPresenter.getCurrentTab());
            for (TabBottomType type : new TabBottomType[]{TabBottomType.ON, TabBottomType.HAZARD, TabBottomType.ASSIST, TabBottomType.EMERGENCY}) {
                // A page must be hidden exactly when it is not the current tab, so with EMPTY all
                // four pages are hidden.
                assertEquals(state + " " + type, type != tab, page(type).isHidden());
            }
        }
    }

    @Test
    public void theOptionsDecideWhichModesHaveAPage() throws Exception {
        // Assist is off, so its page must be absent while ON, hazard and emergency each get one.
        logIn("\"options\":{\"assist\":false,\"hazard\":true,\"emergency\":true,\"journey\":true,\"autoSignOn\":false},");
        screen = Robolectric.buildActivity(BaseMainActivity.class).setup();
        activity = screen.get();
        assertNull(page(TabBottomType.ASSIST));
        // journey also needs R.bool.journey_enabled, which this build leaves off
        assertNull(page(TabBottomType.JOURNEY));
        for (TabBottomType type : new TabBottomType[]{TabBottomType.ON, TabBottomType.HAZARD, TabBottomType.EMERGENCY}) {
            assertNotNull(type.name(), page(type));
        }
        // The first screen is torn down before logging in again, so the second build reads the new
        // configuration.
        screen.pause().stop().destroy();

        // a configuration without options allows no mode at all
        logIn("");
        screen = Robolectric.buildActivity(BaseMainActivity.class).setup();
        activity = screen.get();
        for (TabBottomType type : TabBottomType.values()) {
            // With no options in the configuration, no tab type is allowed.
            assertFalse(activity.mPresenter.isModeAllowed(type));
        }
    }

    @Test
    public void withoutGpsOrManualLocationOnlyTheEmergencyGoesOut() throws Exception {
        openSignedOn();
        // The location is removed only after the sign-on has gone out, so the sign-on keeps it and
        // only the later actions lack one.
        prefs.edit().remove(UserOptions.MANUAL_LOCATION).commit();
        typeComment("note");
        // The check-in is refused with a prompt for a manual location.
        view(page(TabBottomType.ON), R.id.button_checkin).performClick();
        awaitShown(R.string.manual_location_required);
        // The hazard and assist attempts below must send nothing, which the final check confirms.
        clickTab(MONITOR_CENTER_STATE.HAZARD);
        view(page(TabBottomType.HAZARD), R.id.button_hazard).performClick();
        clickTab(MONITOR_CENTER_STATE.ASSIST);
        typeComment("help");
        view(page(TabBottomType.ASSIST), R.id.button_assist).performClick();
        clickTab(MONITOR_CENTER_STATE.EMERGENCY);
        view(page(TabBottomType.EMERGENCY), R.id.button_emergency).performClick();
        // The emergency still goes out, with a warning and no manual location attached.
        awaitShown(R.string.manual_location_warning);
        MonitoringCentreStub.Received emergency = centre.waitForEvent(EVENT_CODE_TYPE.EMERGENCY, 5000);
        assertNull(emergency.stringParameter(DATA_TYPES.MANUAL_LOCATION));
        // The only MONITORING_ON is the sign-on; the refused check-in sent none.
        assertEquals(1, events(EVENT_CODE_TYPE.MONITORING_ON));
        assertEquals(0, events(EVENT_CODE_TYPE.HAZARD) + events(EVENT_CODE_TYPE.ASSIST));
    }

    @Test
    public void sentThenUnansweredSignOnAndCheckInTimeOut() throws Exception {
        // With answer off the centre stops confirming. After the configuration it sends, the
        // service's monitor timeout must read 1000 ms before the screen opens.
        centre.answer = false;
        centre.sendConfiguration(1, 300);
        await(() -> service.get().getMonitorTimeoutValue() == 1000);
        screen = Robolectric.buildActivity(BaseMainActivity.class).setup();
        activity = screen.get();
        // 3: the sign-on went out; 5: the centre did not confirm it in time
        awaitShown(R.string.sent_successfully_template, activity.getString(R.string.sign_on));
        awaitShown(R.string.monitor_center_timeout);
        // The unconfirmed sign-on leaves the service in OFF.
        assertEquals(MONITOR_CENTER_STATE.OFF, service.get().GetCurrentMonitorState().monitorState);

        // Answering is turned on just long enough for the push to ON to complete, then off again
        // so the check-in goes unconfirmed.
        centre.answer = true;
        centre.changeState(MONITOR_CENTER_STATE.ON);
        awaitState(MONITOR_CENTER_STATE.ON);
        centre.answer = false;
        activity.findViewById(R.id.check_in).performClick();
        assertNotNull(centre.waitFor(r -> r.event == EVENT_CODE_TYPE.MONITORING_ON
                && !r.parameters.containsKey(DATA_TYPES.STOP_MONITORING_TIME), 5000));
        // The circle shows while the check-in waits for an answer and disappears once the timeout
        // passes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkin_circle).getVisibility());
        await(() -> activity.findViewById(R.id.checkin_circle).getVisibility() == View.GONE);
    }
}

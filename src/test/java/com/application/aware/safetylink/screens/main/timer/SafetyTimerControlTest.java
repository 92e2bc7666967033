/*
 * Checks the safety timer's disable and enable round trip through a running LanneZaService and a
 * MonitoringCentreStub. SafetyTimerImpl asks its question through a Recorder, the test answers it
 * with onDialogResult, and the service sends a SAFETY_TIMER_CONTROL change. The test class is
 * registered as the service's communications listener and passes signals and transmit results on
 * to the timer. That path is how the centre's answer becomes snackbar, play/pause and progress
 * calls in the Recorder. The static helpers await, letSnackbarsEnd and startAndSignOn are also
 * used by the sign and notification tests.
 */
package com.application.aware.safetylink.screens.main.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.stubs.TestUser;
import com.lanneza.android.lanneza.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Switching the safety timer off and on at the monitoring centre (stand-in), through the running
 * service; the test answers the timer's confirm questions as the main screen's dialog does.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyTimerControlTest implements LanneZaCommunicationsListener {
    private final MonitoringCentreStub centre = new MonitoringCentreStub();
    /**
     * Records every timer call as text, so tests assert on the questions asked and the
     * confirmations shown.
     */
    private final SafetyTimerTest.Recorder ui = new SafetyTimerTest.Recorder();
    private ServiceController<LanneZaService> controller;
    private LanneZaService service;
    private SafetyTimerImpl timer;
    private Activity activity;

    /** Runs the main looper until the condition holds (fails after 10 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses the wall clock, giving 10 s in total. Each round idles the main looper
        // and sleeps 20 ms so other threads can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before any idling, so one that already holds returns at
            // once.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper past a long snackbar's time. Material's SnackbarManager holds the
     * snackbar waiting for its turn only weakly, so one shown while another is still up (also one
     * left from the test before) can be collected unseen.
     */
    public static void letSnackbarsEnd() {
        // idleFor moves Robolectric's looper clock forward and runs the delayed tasks that fall
        // due, including snackbar timeouts, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Before
    public void setUp() throws Exception {
        // The timer must exist before the service starts, because this listener forwards service
        // callbacks to it and would otherwise dereference null.
        timer = SafetyTimerTest.newTimer(ui);
        controller = startAndSignOn(centre, this);
        service = controller.get();
        // A plain activity serves only for string lookups and as the context passed with dialog
        // results.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Binding to the service's safety-timer context makes the timer act on the service's state
        // instead of a separate one.
        timer.bindService(service.getSafetyTimerContext());
    }

    /** Starts the service linked to the centre and signs on; the centre then runs a safety timer. */
    public static ServiceController<LanneZaService> startAndSignOn(MonitoringCentreStub centre,
            LanneZaCommunicationsListener listener) throws Exception {
        centre.start();
        TestUser.logIn("worker@example.com", centre, 30);
        ServiceController<LanneZaService> controller = Robolectric.buildService(LanneZaService.class).create();
        LanneZaService service = controller.get();
        // The listener is added before communications start, so it sees signals from the first
        // connection onward.
        if (listener != null)
            service.addLanneZaCommunicationsListener(listener);
        service.onStartCommand(new Intent(service, LanneZaService.class)
                .putExtra("RequestType", LanneZaService.ServiceRequestType.START_COMMUNICATIONS), 0, 1);
        await(centre::isConnected);
        // Sends a sign-on with an empty parameter list straight through the service, with no
        // screen involved.
        service.ActivitySendMessageToServer(CalAMP_Constants.ALONE_ACTION_TYPE.MONITORING_ON, new ArrayList<>());
        // Returns only once the monitor state holds a valid safety-timer time, so the tests start
        // with a running timer.
        await(() -> service.GetCurrentMonitorState().isTimeValid(MONITOR_CENTER_STATE.SAFETY_TIMER));
        return controller;
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        centre.stop();
    }

    /** The on/off values of the safety-timer changes the centre received. */
    private List<Byte> controlMessages() {
        // Keeps only safety-timer control changes and takes their first data byte; the test below
        // expects 0 after disable and 1 after enable.
        return centre.getReceived().stream().filter(r -> r.appType == GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL.value)
                .map(r -> r.data[0]).collect(Collectors.toList());
    }

    private String confirmation(int template) {
        // Built the way the Recorder records a snackbar, with the template filled with the timer's
        // display name.
        return "snackbar " + activity.getString(template, activity.getString(R.string.safety_timer));
    }

    /** The user taps the safety time and answers the question (0 yes, 1 no). */
    private void tapAndAnswer(String question, int answer) {
        // Clearing first makes calls.get(0) the question raised by this tap.
        ui.calls.clear();
        timer.onClick_SafetyTime(service.GetCurrentMonitorState());
        assertEquals(question, ui.calls.get(0));
        // The prompt id must match the question asked, otherwise onDialogResult would treat the
        // answer as belonging to the other prompt.
        int prompt = question.equals("askDisable") ? SafetyTimerImpl.PROMPT_AREYOUSURE_DISABLE_SAFETY
                : SafetyTimerImpl.PROMPT_AREYOUSURE_ENABLE_SAFETY;
        timer.onDialogResult(service, answer, prompt, activity);
    }

    @Test
    public void theCentreConfirmsDisableAndEnableNoSendsNothing() throws Exception {
        tapAndAnswer("askDisable", 0);
        await(() -> ui.calls.contains(confirmation(R.string.safety_timer_disable_template)));
        assertTrue(ui.calls.contains("playPause false"));
        assertEquals(Arrays.asList((byte) 0), controlMessages());
        assertTrue(service.GetCurrentMonitorState().isTimeDisabled(MONITOR_CENTER_STATE.SAFETY_TIMER));

        tapAndAnswer("askEnable", 1);
        // A "no" should send nothing, and an absence cannot be awaited, so the test waits a fixed
        // 300 ms and checks that the count is still one.
        Thread.sleep(300);
        assertEquals(1, controlMessages().size());

        tapAndAnswer("askEnable", 0);
        await(() -> ui.calls.contains(confirmation(R.string.safety_timer_enable_template)));
        assertTrue(ui.calls.contains("playPause true"));
        assertEquals(Arrays.asList((byte) 0, (byte) 1), controlMessages());
    }

    @Test
    public void noAnswerFromTheCentreShowsTheTimeoutMessage() throws Exception {
        centre.answer = false;
        // The await below shows that the service has taken up a monitor timeout of 1000 ms before
        // the tap.
        centre.sendConfiguration(1, 300);
        await(() -> service.getMonitorTimeoutValue() == 1000);
        tapAndAnswer("askDisable", 0);
        // the answer time is measured on the system clock
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        await(() -> ui.calls.contains("snackbar " + activity.getString(R.string.monitor_center_timeout)));
        // The change did reach the stub, even though the stub never answered it.
        assertNotNull(centre.waitFor(r -> r.appType == GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL.value, 1000));
        assertTrue(ui.calls.contains("progress false"));
    }

    @Override
    public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE type, Object data) {
        // Delivered on the service's thread; the timer then posts its listener calls to the main
        // looper, which is why awaits idle it.
        timer.onCommunicationsSignalService(type, data, service, true);
    }

    @Override
    public void onCommunicationsTransmitResult(boolean ok, int messageId, String reason) {
        timer.onCommunicationsTransmitResult(ok, messageId, reason);
    }

    /**
     * Status, state and connection changes play no part in these tests.
     */
    @Override
    public void onCommunicationsStatusChange(CommunicationsState.Status status, String reason) {
    }

    @Override
    public void onCommunicationsStateChange(CommunicationsState state) {
    }

    @Override
    public void onCommunicationsConnectionStatusChange(ConnectionStatus status) {
    }
}

/*
 * Unit tests of SafetyTimerImpl bound to a SafetyTimerContext built on the application, with no
 * service involved. The Recorder implements every listener interface the timer offers. It turns
 * each call into a string or a ms value, so tests assert by counting and by inspecting the last
 * values. The timers tick on their own thread and post updates to the main looper. second()
 * therefore sleeps in real time, then idles, and notes when the idle began and ended to bound the
 * reported elapsed times. newTimer and Recorder are shared with SafetyTimerControlTest.
 */
package com.application.aware.safetylink.screens.main.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.MonitorCenterState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SafetyTimerTest {
    /**
     * Created fresh for each test; isSafetyTimerRunning on it shows whether startSafetyTimer
     * actually started.
     */
    private SafetyTimerContext mContext;
    private SafetyTimerImpl mTimer;
    private final Recorder mUi = new Recorder();

    /** Stands in for the screens: records every call the timer makes to its listeners. */
    static class Recorder implements SafetyTimer.SafetyTimerUIUpdatesListener, SafetyTimer.AssistTimerUIUpdatesListener,
            SafetyTimer.EmergencyTimerUIUpdatesListener, SafetyTimer.HazardTimerUIUpdatesListener,
            SafetyTimer.SignOffStatusUpdatesListener, SafetyTimer.UIUpdatesListener, SafetyTimer.OnSafetyTimeClickListener {
        final List<String> calls = new ArrayList<>();
        /**
         * The ms values passed to the assist, emergency and till-emergency updates, in the order
         * received.
         */
        final List<Long> assist = new ArrayList<>(), emergency = new ArrayList<>(), tillEmergency = new ArrayList<>();

        long count(String call) {
            // Exact match, so "enabled true" and "enabled false" are counted apart.
            return calls.stream().filter(call::equals).count();
        }

        public void onSafetyTimerManuallyStopped() { calls.add("manuallyStopped"); }
        public void updateUISafetyTimer() { calls.add("safety"); }
        public void updateUISafetyTimerEnabledState(boolean enabled) { calls.add("enabled " + enabled); }
        public void updateUIAssistTimer(long ms) { assist.add(ms); }
        public void updateUIEmergencyTimer(long ms) { emergency.add(ms); }
        public void updateUITillEmergencyTimer(long ms) { tillEmergency.add(ms); }
        public void updateUIHazardTimer() { calls.add("hazard"); }
        public void onSignOffStatusUpdate() { calls.add("signOff"); }
        public void showSnackBarNotification(String text) { calls.add("snackbar " + text); }
        public void updateSignedState(boolean signedOn) { calls.add("signed " + signedOn); }
        public void onPlayPauseButtonClicked(boolean shouldAutosign) { calls.add("playPause " + shouldAutosign); }
        public void toggleProgress(boolean show) { calls.add("progress " + show); }
        public void disableSafetyTime() { calls.add("askDisable"); }
        public void enableSafetyTime() { calls.add("askEnable"); }
    }

    static SafetyTimerImpl newTimer(Recorder ui) {
        Application app = RuntimeEnvironment.getApplication();
        // The second preferences file is "user_data", the same one the sign screens read.
        SafetyTimerImpl timer = new SafetyTimerImpl(app, app.getSharedPreferences("timer", Context.MODE_PRIVATE),
                app.getSharedPreferences("user_data", Context.MODE_PRIVATE));
        // The Recorder is registered in each of the seven listener roles, so no timer call goes
        // unrecorded.
        timer.addSafetyTimerUIUpdatesListener(ui);
        timer.addAssistTimerUIUpdatesListener(ui);
        timer.addEmergencyTimerUIUpdatesListener(ui);
        timer.addHazardTimerUIUpdatesListener(ui);
        timer.addSignOffExpirationListener(ui);
        timer.addUIUpdatesListener(ui);
        timer.addSafetyTimeClickListener(ui);
        return timer;
    }

    @Before
    public void setUp() {
        mContext = new SafetyTimerContext(RuntimeEnvironment.getApplication());
        mTimer = newTimer(mUi);
        mTimer.bindService(mContext);
    }

    /** Lets the timer thread tick for about a second, then runs the posted UI updates. */
    private void second() throws InterruptedException {
        Thread.sleep(1000);
        // The start and end of the idle window bound the elapsed values that the ticks delivered
        // during it.
        mIdleStart = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        mIdleEnd = System.currentTimeMillis();
    }

    private long mIdleStart, mIdleEnd;

    private static long last(List<Long> values) {
        return values.get(values.size() - 1);
    }

    @Test
    public void runningTimersTickTheirListenersEverySecond() throws InterruptedException {
        long t0 = System.currentTimeMillis(), end = t0 + 60_000;
        mTimer.startSafetyTimer(end);
        assertTrue(mContext.isSafetyTimerRunning());
        assertTrue(mTimer.startAssistTimer());
        assertTrue(mTimer.startEmergencyTimer());
        // The countdown starts from 1800 (its first reported value must be at or below that) and
        // must reach 0 within the few seconds of ticks below.
        assertTrue(mTimer.startTillEmergencyTimer(1800));
        assertTrue(mTimer.startHazardTimer(end));
        // t1 is taken after every timer has started. A reported elapsed time must lie between idle
        // start minus t1 and idle end minus t0.
        long t1 = System.currentTimeMillis();
        // Runs the updates posted by the start calls themselves before the timed seconds begin.
        shadowOf(Looper.getMainLooper()).idle();
        second();
        second();
        // a loaded machine may deliver the last countdown tick late
        for (int i = 0; i < 3 && last(mUi.tillEmergency) > 0; i++) second();

        // At least two ticks after two seconds; extra ticks are allowed for slow runs.
        assertTrue(mUi.count("safety") >= 2);
        assertTrue(mUi.count("hazard") >= 2);
        assertTrue(mUi.count("signOff") >= 2);
        // elapsed times as of the last tick
        for (long elapsed : new long[]{last(mUi.assist), last(mUi.emergency)})
            assertTrue(elapsed >= mIdleStart - t1 && elapsed <= mIdleEnd - t0);
        // the countdown goes down to 0 or below once, then stops ticking
        List<Long> till = mUi.tillEmergency;
        // The last value is at or below 0 and the one before it is above 0, so exactly one
        // non-positive value was sent and then ticking stopped.
        assertTrue(last(till) <= 0 && till.get(till.size() - 2) > 0 && till.get(0) <= 1800);

        mTimer.stopSafetyTimer();
        assertTrue(mTimer.stopAssistTimer());
        assertTrue(mTimer.stopEmergencyTimer());
        assertTrue(mTimer.stopHazardTimer());
        assertFalse(mContext.isSafetyTimerRunning());
        // Flushes updates posted before the stop, then clears the lists, so only ticks after
        // stopping are checked.
        shadowOf(Looper.getMainLooper()).idle();
        mUi.calls.clear();
        mUi.assist.clear();
        mUi.emergency.clear();
        mUi.tillEmergency.clear();
        second();
        assertTrue(mUi.assist.isEmpty() && mUi.emergency.isEmpty() && mUi.tillEmergency.isEmpty());
        assertEquals(0, mUi.count("safety") + mUi.count("hazard"));
        // sign-off status keeps ticking while bound, and stops with unbindService
        assertTrue(mUi.count("signOff") >= 1);
        mTimer.unbindService();
        // Same flush-and-clear before checking that unbinding ends the sign-off status ticks.
        shadowOf(Looper.getMainLooper()).idle();
        mUi.calls.clear();
        second();
        assertEquals(0, mUi.count("signOff"));
    }

    @Test
    public void zeroDisablesTheSafetyTimerAndTheYear2000SwitchesItOff() {
        long end = System.currentTimeMillis() + 60_000;
        mTimer.startSafetyTimer(end);
        // A future end time starts the timer and reports it enabled exactly once.
        assertEquals(1, mUi.count("enabled true"));

        // TIME_DISABLED stops a running timer and reports a manual stop rather than an enabled
        // change.
        mTimer.startSafetyTimer(MonitorCenterState.TIME_DISABLED);
        assertFalse(mContext.isSafetyTimerRunning());
        assertEquals(1, mUi.count("manuallyStopped"));

        // Restarting first means the following 0 stops a running timer and reports it disabled.
        mTimer.restartSafetyTimer(end);
        mTimer.startSafetyTimer(0);
        assertFalse(mContext.isSafetyTimerRunning());
        assertEquals(1, mUi.count("enabled false"));

        // while a hazard timer runs, 0 leaves the enabled state alone
        mTimer.startHazardTimer(end);
        mTimer.startSafetyTimer(0);
        // Still one, so the second 0 reported no further change while the hazard timer ran.
        assertEquals(1, mUi.count("enabled false"));
        mTimer.stopHazardTimer();
    }

    @Test
    public void aSafetyTimeClickAsksToDisableAValidTimerAndToEnableASwitchedOffOne() {
        // Signed on, with a safety time one minute ahead, so the click counts as a valid running
        // timer.
        MonitorCenterState state = new MonitorCenterState(MONITOR_CENTER_STATE.ON, RuntimeEnvironment.getApplication());
        state.safetyTimeMs = System.currentTimeMillis() + 60_000;
        mTimer.onClick_SafetyTime(state);
        assertEquals(1, mUi.count("askDisable"));
        // blocked until the question is answered
        mTimer.onClick_SafetyTime(state);
        assertEquals(1, mUi.count("askDisable"));
        // Answering 1 ("no") releases the block; a null service and a null activity are enough for
        // that answer.
        mTimer.onDialogResult(null, 1, SafetyTimerImpl.PROMPT_AREYOUSURE_DISABLE_SAFETY, null);

        state.safetyTimeMs = MonitorCenterState.TIME_DISABLED;
        mTimer.onClick_SafetyTime(state);
        assertEquals(1, mUi.count("askEnable"));
        mTimer.onDialogResult(null, 1, SafetyTimerImpl.PROMPT_AREYOUSURE_ENABLE_SAFETY, null);

        // not signed on: nothing to ask
        state.monitorState = MONITOR_CENTER_STATE.OFF;
        mTimer.onClick_SafetyTime(state);
        // Only askDisable and askEnable were recorded, so the click in the OFF state added
        // nothing.
        assertEquals(2, mUi.calls.size());
    }
}

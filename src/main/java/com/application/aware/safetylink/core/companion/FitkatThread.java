/*
 * Runs a background thread that connects to one selected Bluetooth companion device, keeps it
 * configured and polled, and reports its status to the hosting service. The run loop is a state
 * machine: starting, delayed retry, running, restarting, suspended and stopping. It is driven by
 * preference flags, a use-allowed check and device events, which reach it through atomic fields
 * and two monitors: lockCommand for the command queue and reconnectAttempt for the reconnect
 * flags. Commands are queued as CommandMessage entries and sent one at a time by
 * issueDeviceCommands, with DELAY entries spacing them out and completion callbacks freeing the
 * in-progress slot. Battery polling, low-battery warnings, factory reset, test mode and
 * monitor-center events are built on that queue and on MonitorCenterReporter. The owner calls
 * start() to begin and interrupt() to end, after which the thread removes its listeners and
 * releases the device and reporter.
 */
package com.application.aware.safetylink.core.companion;

import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.LanneZaUIRequestsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.sonim.MonitorCenterReporter;
import com.application.aware.safetylink.data.models.Options;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.NotificationHelper;
import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Acts as the device callback, the communications and UI listener and the monitor-center callback
 * all at once, so shared fields are atomics or guarded by monitors and can be touched from those
 * callbacks as well as from run().
 */
public class FitkatThread extends Thread implements LanneZaCommunicationsListener, FitkatDeviceCallback, MonitorCenterCallback, LanneZaUIRequestsListener {
    private static final String TAG = "FitkatThread";
    private static final String ThreadName = "slFitkatThread";
    private static final boolean EnableLog = true;

    /**
     * Timing constants are milliseconds measured against SystemClock.elapsedRealtime(): 5 s pause
     * between retries and restarts, 500 ms loop tick, 2 s startup DELAY, 10 s per-command timeout,
     * 60 s battery poll and 120 s limit for one connect cycle.
     */
    private static final long DELAY_INTERVAL = 5_000;
    private static final long SLEEP_INTERVAL = 500;
    private static final long DELAY_STARTUP = 2_000;
    private static final long COMMAND_SEND_TIMEOUT = 10_000;
    private static final long BATTERY_CHECK_INTERVAL = 60_000;
    private static final long OVERALL_CONNECTION_TIMEOUT = 120_000;
    /**
     * Minimum gap after each send, or after a DELAY ends, before the next queued command goes out;
     * issueAdditionalCommandWithDelay subtracts it so that a requested delay adds up to roughly
     * the time asked for.
     */
    private static final long COMMAND_DELAY_TIME = 250;
    private static final long COMMAND_NOTIFICATION_DELAY = 5_000;
    /**
     * Percentage points above the threshold that the charge must exceed before a raised
     * low-battery warning is cleared.
     */
    private static final int BATTERY_RECOVER_HYSTERESIS = 10;
    /**
     * checkBatteryLevel fails once more than this many battery requests are outstanding, which is
     * on the first poll after the fourth unanswered request.
     */
    private static final int BATTERY_CHECK_FAILED = 3;
    /**
     * Test mode is cancelled automatically after 60 000 ms.
     */
    public static final long SL_BAND_TEST_MODE_LIMIT = 1000 * 60;

    /**
     * Lifecycle of run(); interrupt() also writes STOPPING from outside the loop, which is why the
     * field holding this state is volatile.
     */
    private enum THREAD_STATE {
        STARTING,
        RUNNING,
        STOPPING,
        STOPPED,
        RESTARTING,
        START_DELAY,
        SUSPENDED,
    }

    private final FitkatState fitkatState = new FitkatState();

    private final AtomicBoolean preferencesChanged = new AtomicBoolean(false);
    private final AtomicBoolean preferences_companion_enabled = new AtomicBoolean(false);
    private final AtomicReference<String> preferences_companion_device = new AtomicReference<String>();
    private final AtomicReference<String> preferences_companion_select = new AtomicReference<String>();
    private final AtomicReference<String> preferences_companion_select_full = new AtomicReference<String>();
    private final AtomicReference<String> preferences_companion_battery_level = new AtomicReference<String>();
    private final AtomicBoolean preferences_companion_emergency_delay = new AtomicBoolean(false);
    private final AtomicBoolean preferences_companion_silent_emergency = new AtomicBoolean(false);
    private final AtomicBoolean preferences_companion_fitness_enable = new AtomicBoolean(false);

    /**
     * A factory reset moves from Request to Sent, with SentTime stamped, in checkFactoryReset;
     * Sent is cleared when the device reports FactoryReset complete and otherwise drives a resend.
     */
    private final AtomicBoolean CommandRequest_FactoryResetRequest = new AtomicBoolean(false);
    private final AtomicBoolean CommandRequest_FactoryResetSent = new AtomicBoolean(false);
    private final AtomicLong CommandRequest_FactoryResetSentTime = new AtomicLong(0);
    private final AtomicBoolean CommandRequest_TestMode = new AtomicBoolean(false);
    /**
     * Plain long; it is written in requestTestMode before CommandRequest_TestMode is set to true,
     * and the loop reads it only while that flag is true.
     */
    private long CommandRequest_TestModeStartTime;

    /**
     * Low-battery threshold in percent, parsed in loadPreferences and compared against
     * fitkatBatteryCharge in checkBatteryLevel.
     */
    private final AtomicInteger companion_battery_threshold = new AtomicInteger(0);

    private final AtomicBoolean configurationLoaded = new AtomicBoolean(false);

    /**
     * Set by interrupt() and by the STOPPING state; it ends the run loop and makes
     * deviceDisconnected ignore disconnects during shutdown.
     */
    public AtomicBoolean StopFlag = new AtomicBoolean(false);

    public AtomicReference<String> statusReason = new AtomicReference<>();

    private volatile THREAD_STATE threadState = THREAD_STATE.STOPPED;

    /**
     * Last known health of the monitor-center link; it starts true so that the first failed status
     * sends the failure notification.
     */
    private final AtomicBoolean monitorCenterCommunicationsStatus = new AtomicBoolean(true);

    private final Context applicationContext;
    private LanneZaService lannezaService;

    private final CompanionDeviceCallback callbackToService;

    private final MonitorCenterReporter monitorCenterReporter;

    private FitkatDevice fitkatDevice;

    /**
     * Time of the last battery poll, where 0 forces an immediate poll; the number of requests sent
     * since the last Battery reply; and whether the low-battery warning is currently raised.
     */
    private final AtomicLong LastBatteryCheckTime = new AtomicLong(SystemClock.elapsedRealtime());
    private final AtomicInteger LastBatteryCheckCount = new AtomicInteger(0);
    private final AtomicBoolean LastBatteryWarning = new AtomicBoolean(false);

    /**
     * Outcome of one issueDeviceCommands pass; the run loop acts only on EMPTY, where the queue is
     * idle and periodic checks run, and on TIMEOUT, which forces a restart.
     */
    private enum CommandResult {
        SUCCESS,
        FAILED,
        TIMEOUT,
        WAITING,
        EMPTY,
    }

    /**
     * Filled by the component inject call in the constructor, before any of these are read.
     */
    @Inject
    @Named("user_data")
    SharedPreferences mUserSharedPreferences;

    @Inject
    ConfigurationRepository mConfigurationRepository;

    @Inject
    PreferencesActivityParentProvider mPreferencesActivityParentProvider;

    @Inject
    NavigationIntentHelper mNavigationIntentHelper;

    /**
     * App-level options of the logged-in user, read for emergency handling and for the
     * notification settings used by the battery warning.
     */
    private final Options mAppOptions;

    /**
     * Every value except DELAY maps to a named device command in issueDeviceCommands; DELAY sends
     * nothing and only holds the queue until its end time.
     */
    private enum CommandToSend {
        GET_BATTERY_LEVEL,
        UPDATE_TIME,
        DISABLE_FITNESS,
        ENABLE_FITNESS,
        FACTORY_RESET,
        SEND_NOTIFICATION,
        DELAY,
        ENABLE_NOTIFICATIONS,
        DISABLE_NOTIFICATIONS,
        SHUTDOWN
    }

    /**
     * Queue entry pairing a command with optional data: a NotificationMessageType for
     * SEND_NOTIFICATION, or a boxed delay in milliseconds for DELAY.
     */
    private static class CommandMessage {
        private final CommandToSend command;
        private final Object commandData;

        public CommandMessage(CommandToSend command) {
            this.command = command;
            this.commandData = null;
        }

        public CommandMessage(CommandToSend command, Object commandData) {
            this.command = command;
            this.commandData = commandData;
        }

        public CommandToSend getCommand() {
            return command;
        }

        public Object getCommandData() {
            return commandData;
        }

        /**
         * Matches on the command and on the identical data reference, so two data-less messages
         * with the same command are equal; deviceReady relies on this to remove UPDATE_TIME from
         * the queue.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CommandMessage) {
                CommandMessage other = (CommandMessage) obj;
                if (other.command == command && other.commandData == commandData)
                    return true;
            }
            return false;
        }

        /**
         * Built from the same two fields as equals, so equal messages hash alike.
         */
        @Override
        public int hashCode() {
            return Objects.hash(command, commandData);
        }
    }

    /**
     * FIFO of pending commands; it is read and changed only while holding lockCommand, together
     * with commandInProgress and commandSendTime.
     */
    private final List<CommandMessage> commandList = new ArrayList<>();
    private final Object lockCommand = new Object();
    /**
     * The command sent and awaiting completion, or the active DELAY; null means the slot is free.
     */
    private CommandMessage commandInProgress;
    /**
     * When commandInProgress was sent or, for a DELAY, the future time at which the delay ends;
     * issueDeviceCommands uses it both for the timeout and for the gap between commands.
     */
    private long commandSendTime;
    /**
     * deviceDisconnected sets reconnectAttempt to ask the loop for a restart;
     * reconnectAttemptActive decides whether a disconnect does that or instead broadcasts
     * companion_status false.
     */
    private final AtomicBoolean reconnectAttempt = new AtomicBoolean(false);
    private final AtomicBoolean reconnectAttemptActive = new AtomicBoolean(true);

    /**
     * Connected is set when the link comes up for the selected address; ready is set later by
     * deviceReady, and every command send waits for it.
     */
    private final AtomicBoolean deviceConnected = new AtomicBoolean(false);
    private final AtomicBoolean deviceReady = new AtomicBoolean(false);

    /**
     * The inject call must come first because mConfigurationRepository and mUserSharedPreferences
     * are used at the end of the constructor. A failed preference load leaves configurationLoaded
     * false and reports FAILED before the thread starts.
     */
    public FitkatThread(Context context, CompanionDeviceCallback callback, LanneZaService service) {
        super.setName(ThreadName);

        ((MyApp) context.getApplicationContext()).getComponent().inject(this);

        applicationContext = context;
        callbackToService = callback;
        lannezaService = service;

        try {
            if (loadPreferences()) {
                    configurationLoaded.set(true);
            } else {
                reportStatus(FitkatState.Status.FAILED, "Bad Preference(s)");
            }
        } catch (InterruptedException e) {
            if (EnableLog) {
                Timber.tag(TAG).e(e, "Error during getting the initial configuration preferences");
            }
        }

        // The reporter gets this object as its MonitorCenterCallback, so its queries are answered
        // by the methods ending in MC below.
        monitorCenterReporter = new MonitorCenterReporter(context, this);
        // Options are looked up by the stored USER_LOGIN value, with an empty string when none is
        // stored.
        mAppOptions = mConfigurationRepository.getUserConfig(mUserSharedPreferences.getString(UserOptions.USER_LOGIN, "")).getOptions();
    }

    /**
     * Cancels the fault, power-off and battery-warning notifications. The R.integer resource
     * identifiers themselves serve as notification IDs, the same way checkBatteryLevel posts the
     * battery warning.
     */
    public static void clearAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(R.integer.notificationSLCFaultID);
        notificationManager.cancel(R.integer.notificationSLCPowerOffID);
        notificationManager.cancel(R.integer.notificationSLCBatteryWarningID);
    }

    private void clearNotification(int notificationID) {
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationID);
    }

    public String getErrorReason() {
        return statusReason.get();
    }

    public FitkatState.Status getFitkatStatus() {
        return fitkatState.status.get();
    }

    public boolean getLoadedFlag() {
        return configurationLoaded.get();
    }

    /**
     * Only sets a flag; the loop sends the command from checkFactoryReset once the device is ready
     * and the queue is idle.
     */
    public void requestFactoryReset() {
        if (EnableLog)
            Timber.tag(TAG).d("Factory Reset Request, flag set.");
        CommandRequest_FactoryResetRequest.set(true);
    }

    /**
     * Dropped when the device is not ready. Otherwise the message is queued and followed by a
     * DELAY of 4 750 ms, so with the 250 ms gap the next command goes out about 5 s later.
     */
    public void requestNotificationMessage(FitkatDevice.NotificationMessageType type) {
        if (EnableLog)
            Timber.tag(TAG).d("Notification Message Request.");
        if (deviceReady.get()) {
            issueAdditionalCommandWithDelay(CommandToSend.SEND_NOTIFICATION, type, COMMAND_NOTIFICATION_DELAY);
        }
    }

    /**
     * Stamps the start time only when test mode is turned on, then passes the setting to the
     * reporter; the run loop cancels it after SL_BAND_TEST_MODE_LIMIT.
     */
    public void requestTestMode(boolean set) {
        if (EnableLog)
            Timber.tag(TAG).d("Test Mode, flag set to %s", set ? "true" : "false");

        if (set) {
            CommandRequest_TestModeStartTime = SystemClock.elapsedRealtime();
        }
        CommandRequest_TestMode.set(set);
        monitorCenterReporter.requestTestMode(set);
    }

    /**
     * Deferred: the loop reloads preferences at the top of its next pass.
     */
    public void setPreferencesChanged() {
        if (EnableLog)
            Timber.tag(TAG).d("Preference Changed, flag set.");
        preferencesChanged.set(true);
    }

    /**
     * Each pass handles test-mode expiry, pending preference reloads, enabling and disabling, and
     * the use-allowed gate before dispatching on threadState. The loop ends when StopFlag is set
     * or when an exception escapes, such as an InterruptedException from a sleep after
     * interrupt(); the teardown after the loop runs in both cases.
     */
    @Override
    public void run() {
        if (EnableLog)
            Timber.tag(TAG).d("Starting");

        threadState = THREAD_STATE.STARTING;
        reportStatus(FitkatState.Status.STARTUP, "Fitkat Startup");

        // Obtains the device object with this thread registered as its callback; it is released in
        // the teardown.
        fitkatDevice = FitkatDevice.getInstance(this);

        // Start of the current connect cycle, with 0 meaning not started; only RESTARTING resets
        // it, so START_DELAY retries count toward the 120 s limit.
        long connectStartTime = 0;

        // Text of the "none selected" entry; a selection equal to it, compared without case,
        // counts as no device.
        String noCompanionDevice = applicationContext.getResources().getString(R.string.CompanionSelectNone);

        boolean needsStopCheck;

        lannezaService.addLanneZaCommunicationsListener(this);
        lannezaService.addLanneZaUIRequestsListener(this);

        callbackToService.requestIndicatorStatus();

        if(lannezaService!=null){
            clearApplicationInformation();
        }
        try {
            // Queues the startup sequence before the first connect; RESTARTING queues it again, so
            // every new connection is configured the same way.
            issueConnectStartupCommands();

            while (!StopFlag.get()) {
                needsStopCheck = true;

                // TEST MODE - CHECK IF TESTING TIMED OUT
                if (CommandRequest_TestMode.get() && SystemClock.elapsedRealtime() - CommandRequest_TestModeStartTime > SL_BAND_TEST_MODE_LIMIT) {
                    // Example: test mode started at 1 000 000 ms is cancelled on the first pass
                    // after 1 060 000 ms, and the service is told that test activity has ended.
                    CommandRequest_TestMode.set(false);
                    monitorCenterReporter.requestTestMode(false);
                    callbackToService.reportingTestModeActivity(false, CalAMP_Constants.ALONE_ACTION_TYPE.NULL);
                    if (EnableLog)
                        Timber.tag(TAG).d("Time out, cancelling test mode.");
                }

                // CHECK FOR PREFERENCE FLAG CHANGES
                if (preferencesChanged.get()) {
                    // The flag is cleared before reloading, so a change signalled during the
                    // reload triggers another pass.
                    preferencesChanged.set(false);
                    if (loadPreferences()) {
                        configurationLoaded.set(true);
                    }

                    // Forces checkBatteryLevel to poll at once, so a new threshold takes effect
                    // right away.
                    LastBatteryCheckTime.set(0);

                    // fitkatId holds the address of the last connected device, so a different
                    // selection restarts the connection; continue skips the remaining steps and
                    // the next pass runs RESTARTING.
                    if (!preferences_companion_select.get().equalsIgnoreCase(fitkatState.fitkatId.get())) {
                        threadState = THREAD_STATE.RESTARTING;
                        reportStatus(FitkatState.Status.RESTARTING, "Preference(s) changed");
                        continue;
                    }
                }

                // CHECK IF THREAD IS DISABLED
                if (!preferences_companion_enabled.get() && threadState != THREAD_STATE.SUSPENDED) {
                    // Runs once per disable because of the state guard. While SUSPENDED, the
                    // switch falls to default and only sleeps, until the companion is enabled
                    // again.
                    threadState = THREAD_STATE.SUSPENDED;
                    fitkatDevice.disconnectFromDevice();

                    if(lannezaService!=null){
                        clearApplicationInformation();
                    }
                    monitorCenterReporter.reset(true);
                    clearAllNotifications(applicationContext);
                    reportStatus(FitkatState.Status.SUSPENDED, "Fitkat Disabled");
                } else if (preferences_companion_enabled.get() && threadState == THREAD_STATE.SUSPENDED) {
                    // Re-enabling goes through RESTARTING so the startup commands and the scan
                    // lock are set up again.
                    threadState = THREAD_STATE.RESTARTING;
                }

                // ENSURE USING THE BLUETOOTH DEVICE IS ALLOWED
                if (!callbackToService.getIsUseAllowed()) {
                    // Skips the whole state machine while use is not allowed; the device link is
                    // left as it is.
                    Thread.sleep(SLEEP_INTERVAL);
                    continue;
                }

                // CHECK THREAD STATE
                switch (threadState) {
                    case STARTING:
                        // An empty selection or the "none" entry cannot be connected, so the loop
                        // restarts and keeps checking every 5 s until a valid device is chosen.
                        if (preferences_companion_select.get().length() == 0 || noCompanionDevice.equalsIgnoreCase(preferences_companion_select.get())) {
                            reportStatus(FitkatState.Status.FAILED, "Invalid or missing ID");
                            threadState = THREAD_STATE.RESTARTING;
                            break;
                        }
                        if (connectStartTime == 0)
                            connectStartTime = SystemClock.elapsedRealtime();

                        // Takes the scan lock before connecting; it is released by scanStopUnlock
                        // in deviceConnected, when communications fail, and when stopping.
                        fitkatDevice.scanStartLock();
                        reportStatus(FitkatState.Status.CONNECTING, "Connecting to Fitkat");

                        // On success the loop moves to RUNNING at once; commands still wait,
                        // because issueDeviceCommands returns WAITING until deviceReady sets the
                        // ready flag.
                        if (fitkatDevice.connectToDevice(preferences_companion_select.get())) {
                            if (EnableLog)
                                Timber.tag(TAG).d("Connecting");
                            monitorCenterReporter.enable();
                            // -1 marks that no reading exists yet; checkBatteryLevel treats it as
                            // out of range, and deviceConnected turns it into 0.
                            fitkatState.fitkatBatteryCharge.set(-1);
                            checkBatteryLevelRestart();
                            threadState = THREAD_STATE.RUNNING;
                            break;
                        }

                        // Example: with the first attempt at t=0 and retries about every 5 s
                        // through START_DELAY, the first failed attempt after t=120 000 ms reports
                        // FAILED and restarts.
                        if (connectStartTime != 0 && SystemClock.elapsedRealtime() - connectStartTime > OVERALL_CONNECTION_TIMEOUT) {
                            reportStatus(FitkatState.Status.FAILED, "Device Connection: Timeout");
                            threadState = THREAD_STATE.RESTARTING;
                        } else {
                            threadState = THREAD_STATE.START_DELAY;
                        }
                        break;
                    // Waits 5 s between connect attempts within one cycle, then tries STARTING
                    // again.
                    case START_DELAY:
                        if (EnableLog)
                            Timber.tag(TAG).d("Delay Connect");
                        Thread.sleep(DELAY_INTERVAL);
                        threadState = THREAD_STATE.STARTING;
                        needsStopCheck = false;
                        break;
                    case RUNNING:
                        // The reporter is polled on every RUNNING pass, even while commands are
                        // still waiting.
                        monitorCenterReporter.checkReporting();

                        // checkCommunications returns false when a reconnect was requested or when
                        // no link is up.
                        if (checkCommunications()) {
                            switch (issueDeviceCommands()) {
                                // Periodic work runs only when the queue is idle, so factory reset
                                // and battery polls never interleave with the startup commands.
                                case EMPTY:
                                    checkFactoryReset();
                                    if (!checkBatteryLevel()) {
                                        reportStatus(FitkatState.Status.FAILED, "BatteryLevel: No Response");
                                        threadState = THREAD_STATE.RESTARTING;
                                    }
                                    break;
                                // No successful completion arrived within 10 s of a send; the
                                // restart reconnects and queues the startup commands again.
                                case TIMEOUT:
                                    reportStatus(FitkatState.Status.FAILED, "Device Command: Timeout");
                                    threadState = THREAD_STATE.RESTARTING;
                                    break;
                            }
                            // WAITING and SUCCESS need no action and just reach this sleep.
                            Thread.sleep(SLEEP_INTERVAL);
                            break;
                        } else {
                            // Releases the scan lock and clears reconnectAttemptActive, so any
                            // further disconnect before deviceReady broadcasts status false
                            // instead of requesting another restart.
                            fitkatDevice.scanStopUnlock();
                            reportStatus(FitkatState.Status.FAILED, "Communications: Connection Lost/Failed");
                            threadState = THREAD_STATE.RESTARTING;
                            synchronized (reconnectAttempt) {
                                reconnectAttemptActive.set(false);
                            }
                            break;
                        }
                    // Set by interrupt(). The link is torn down here as well as after the loop,
                    // and reconnectAttemptActive returns to its initial true.
                    case STOPPING:
                        deviceReady.set(false);
                        fitkatDevice.scanStopUnlock();
                        fitkatDevice.disconnectFromDevice();
                        if(lannezaService!=null){
                            clearApplicationInformation();
                        }
                        if (EnableLog)
                            Timber.tag(TAG).d("Stopping state");

                        StopFlag.set(true);

                        reconnectAttemptActive.set(true);
                        reportStatus(FitkatState.Status.STOPPING, "Shutting down");
                        break;
                    case RESTARTING:
                        // Resets the reporter and the link, then refills the queue, so the next
                        // connection starts from the same clean state as the first.
                        monitorCenterReporter.reset(true);
                        fitkatDevice.disconnectFromDevice();
                        issueConnectStartupCommands();

                        if(lannezaService!=null){
                            clearApplicationInformation();
                        }

                        if (EnableLog)
                            Timber.tag(TAG).d("ReStarting");

                        // Starts a fresh 120 s connect window.
                        connectStartTime = 0;

                        // The scan lock is taken only for a usable selection; STARTING reports the
                        // invalid ID otherwise.
                        if (preferences_companion_select.get().length() != 0 && !noCompanionDevice.equalsIgnoreCase(preferences_companion_select.get())) {
                            fitkatDevice.scanStartLock();
                        }

                        threadState = THREAD_STATE.STARTING;
                        Thread.sleep(DELAY_INTERVAL);
                        break;
                    default:
                        // Covers SUSPENDED and any other state without work: the loop just ticks
                        // every 500 ms.
                        Thread.sleep(SLEEP_INTERVAL);
                        break;
                }

                // START_DELAY clears needsStopCheck; on that pass the loop condition alone decides
                // whether to continue.
                if (needsStopCheck && StopFlag.get()) {
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, including the InterruptedException from a sleep after
            // interrupt(), and control continues to the teardown.
            if (EnableLog)
                Timber.tag(TAG).d("Exception: %s", e.toString());
        }

        // Teardown: senders see the device as not ready before listeners are removed and the
        // device is released.
        deviceReady.set(false);

        reportStatus(FitkatState.Status.STOPPING, "Shutting down");
        if(lannezaService!=null) {
            clearApplicationInformation();
        }

        // Listeners are removed before the service reference is dropped, so no further callbacks
        // reach this object through the service.
        if (lannezaService != null) {
            lannezaService.removeLanneZaCommunicationsListener(this);
            lannezaService.removeLanneZaUIRequestsListener(this);
        }
        lannezaService = null;

        fitkatDevice.release();
        monitorCenterReporter.release();
        if (EnableLog)
            Timber.tag(TAG).d("Stopped");
        // STOPPED is set last, after the device and reporter have been released.
        threadState = THREAD_STATE.STOPPED;
        reportStatus(FitkatState.Status.STOPPED, "Shut down");
    }

    /**
     * StopFlag is set first so the loop exits even when it is not sleeping; the state guard makes
     * a repeated call only set the flag, without interrupting the thread again.
     */
    @Override
    public void interrupt() {
        if (EnableLog)
            Timber.tag(TAG).d("Interrupted");
        StopFlag.set(true);
        if (threadState != THREAD_STATE.STOPPING) {
            threadState = THREAD_STATE.STOPPING;
            super.interrupt();
        }
    }

    /**
     * Consumes a pending reconnect request and reports failure for it; otherwise reports success
     * when any of the ready flag, the connected flag or the device's own isConnectedActive() shows
     * a link.
     */
    private boolean checkCommunications() {
        synchronized (reconnectAttempt) {
            if (reconnectAttempt.compareAndSet(true, false)) {
                if (EnableLog)
                    Timber.tag(TAG).d("Thread Attempting Reconnect: %s", preferences_companion_select.get());
                return false;
            }

            if (deviceReady.get() || deviceConnected.get() || fitkatDevice.isConnectedActive()) {
                // ACTIVE is reported only once the queue has drained, so CONNECTED stays visible
                // while the startup commands are being sent.
                if (commandList.isEmpty() && fitkatState.status.get() != FitkatState.Status.ACTIVE) {
                    reportStatus(FitkatState.Status.ACTIVE, "Connected to Fitkat");
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a request while ready queues FACTORY_RESET plus a DELAY of 9 750 ms. Sent stays
     * true across a timeout and restart, so after reconnecting, an idle pass more than 10 s after
     * the last send resends it with a DELAY of 4 750 ms.
     */
    private void checkFactoryReset() {
        if (CommandRequest_FactoryResetRequest.get()) {
            if (deviceReady.get()) {
                if (EnableLog)
                    Timber.tag(TAG).d("Sending Factory Reset Command");

                CommandRequest_FactoryResetSent.set(true);
                CommandRequest_FactoryResetSentTime.set(SystemClock.elapsedRealtime());
                CommandRequest_FactoryResetRequest.set(false);

                issueAdditionalCommandWithDelay(CommandToSend.FACTORY_RESET, null, COMMAND_SEND_TIMEOUT);
            }
        } else if (CommandRequest_FactoryResetSent.get() && deviceReady.get() && SystemClock.elapsedRealtime() - CommandRequest_FactoryResetSentTime.get() > COMMAND_SEND_TIMEOUT) {
            if (EnableLog)
                Timber.tag(TAG).d("Resending Factory Reset Command");

            CommandRequest_FactoryResetSentTime.set(SystemClock.elapsedRealtime());
            issueAdditionalCommandWithDelay(CommandToSend.FACTORY_RESET, null, DELAY_INTERVAL);
        }
    }

    /**
     * Returns false only when no default SharedPreferences are available; each value falls back to
     * a default when its key is missing.
     */
    private boolean loadPreferences() throws InterruptedException {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        if (sharedPreferences != null) {
            preferences_companion_enabled.set(sharedPreferences.getBoolean(applicationContext.getResources().getString(R.string.preferences_companion_enabled), false));
            preferences_companion_device.set(sharedPreferences.getString(applicationContext.getResources().getString(R.string.preferences_companion_device), ""));

            // The default selection is the "none" text repeated on both sides of a comma, the same
            // list-item form that a stored selection uses.
            final String noCompanionDefaultName = applicationContext.getResources().getString(R.string.CompanionSelectNone) + "," + applicationContext.getResources().getString(R.string.CompanionSelectNone);
            final String fitkatSelection = sharedPreferences.getString(applicationContext.getResources().getString(R.string.preferences_companion_select), noCompanionDefaultName);
            // Only the address part of the selection is kept for comparing with device addresses;
            // the full item is kept to derive the display name on connect.
            final String fitkatAddress = UtilitiesCompanion.getListItemAddress(fitkatSelection);
            preferences_companion_select_full.set(fitkatSelection);
            preferences_companion_select.set(fitkatAddress);

            preferences_companion_battery_level.set(sharedPreferences.getString(applicationContext.getResources().getString(R.string.preferences_companion_battery_level), String.valueOf(UserOptions.BATTERY_WARNING_DEFAULT.value)));

            // Fallback order for the threshold: BATTERY_WARNING_DEFAULT (25), then the resource default,
            // then the stored preference. Each step that fails to parse keeps the previous value.
            int batteryLevel = UserOptions.BATTERY_WARNING_DEFAULT.value;
            try {
                batteryLevel = Integer.parseInt(applicationContext.getResources().getString(R.string.CompanionBatteryLevelDefault));
            } catch (NumberFormatException e) {
            }
            try {
                batteryLevel = Integer.parseInt(preferences_companion_battery_level.get());
            } catch (NumberFormatException e) {
                if (EnableLog)
                    Timber.tag(TAG).e(e, "Battery level parse exception");
            }
            companion_battery_threshold.set(batteryLevel);

            preferences_companion_emergency_delay.set(sharedPreferences.getBoolean(applicationContext.getResources().getString(R.string.preferences_companion_emergency_delay), false));
            preferences_companion_silent_emergency.set(sharedPreferences.getBoolean(applicationContext.getResources().getString(R.string.preferences_companion_silent_emergency), false));

            return true;
        }
        return false;
    }

    /**
     * Clears the battery text, selected ID and versions shown by the service; lannezaService must
     * be non-null, which the callers check first.
     */
    private void clearApplicationInformation() {
        lannezaService.PutCompanionBatteryLevelStatus(null);
        lannezaService.PutCompanionSelectedId(null);
        lannezaService.PutCompanionVersions(null);
    }

    /**
     * A null reason keeps the previous reason, as reportStateUpdate uses it. The service callback
     * and the companion_status broadcast fire only when the status changes, and the broadcast only
     * for ACTIVE (true) or FAILED (false); a changed reason on its own is only logged.
     */
    private void reportStatus(FitkatState.Status status, String reason) {
        FitkatState.Status oldStatus = fitkatState.status.get();
        String oldReason = fitkatState.statusReason.get();

        if (oldReason == null)
            oldReason = "";
        fitkatState.status.set(status);
        if (reason != null) {
            fitkatState.statusReason.set(reason);
            if (oldStatus != status || !reason.equals(oldReason)) {
                if (EnableLog)
                    Timber.tag(TAG).d("Fitkat Reason: %s", reason);
            }
        }
        if (oldStatus != status) {
            callbackToService.reportingFitkatStatus(fitkatState.status.get(), fitkatState.statusReason.get(), fitkatState.fitkatPowerDown.get());

            if (status == FitkatState.Status.ACTIVE) {
                Intent intent = new Intent("com.gps1.service.LanneZaService.companion_status");
                intent.putExtra("companion_status", true);
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
            } else if (status == FitkatState.Status.FAILED) {
                Intent intent = new Intent("com.gps1.service.LanneZaService.companion_status");
                intent.putExtra("companion_status", false);
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
            }
        }
    }

    /**
     * Changes the status while keeping the current reason text.
     */
    private void reportStateUpdate(FitkatState.Status status) {
        reportStatus(status, null);
    }

    /**
     * Returns false only when too many battery polls went unanswered; in every other case it
     * returns true, after possibly queueing a poll and raising or clearing the warning.
     */
    private boolean checkBatteryLevel() {
        int fitkatBatteryCharge = fitkatState.fitkatBatteryCharge.get();

        // An out-of-range charge, such as the -1 set before the first reading, resets the poll
        // timer and the warning, so the first valid reading is checked immediately.
        if (fitkatBatteryCharge < 0 || fitkatBatteryCharge > 100) {
            LastBatteryCheckTime.set(0);
            LastBatteryWarning.set(false);
        } else if (SystemClock.elapsedRealtime() - LastBatteryCheckTime.get() >= BATTERY_CHECK_INTERVAL) {
            if (deviceReady.get() && fitkatDevice.isConnected()) {
                // The counter is reset only by a Battery completion; for example, four unanswered
                // polls leave it at 4, and the next due poll returns false, which makes the loop
                // restart.
                if (LastBatteryCheckCount.get() > BATTERY_CHECK_FAILED)
                    return false;

                issueAdditionalCommand(CommandToSend.GET_BATTERY_LEVEL);
                LastBatteryCheckCount.set(LastBatteryCheckCount.get() + 1);
            }
            // The timestamp is updated even when the device is not ready, so the next attempt
            // waits a full interval.
            LastBatteryCheckTime.set(SystemClock.elapsedRealtime());

            boolean warningChanged = false;
            // Hysteresis example with a threshold of 25: a charge of 24 raises the warning, 30
            // keeps it, and only 36 or more clears it.
            if (!LastBatteryWarning.get()) {
                if (fitkatBatteryCharge < companion_battery_threshold.get()) {
                    LastBatteryWarning.set(true);
                    warningChanged = true;
                }
            } else if (fitkatBatteryCharge > companion_battery_threshold.get() + BATTERY_RECOVER_HYSTERESIS) {
                LastBatteryWarning.set(false);
                warningChanged = true;
            }

            if (warningChanged) {
                if (LastBatteryWarning.get()) {
                    // The device gets its own low-battery message through the queue, spaced 5 s
                    // from the next command, in addition to the phone notification below.
                    issueAdditionalCommandWithDelay(CommandToSend.SEND_NOTIFICATION, FitkatDevice.NotificationMessageType.LowBattery, COMMAND_NOTIFICATION_DELAY);

                    // The companion notification setting comes from the user preference when the
                    // options mark it editable, with the app option as default, and from the app
                    // option otherwise.
                    boolean notificationsEnabled = mAppOptions.getNotifications().getEditable() ?
                        mUserSharedPreferences.getBoolean(UserOptions.COMPANION_NOTIFICATIONS, mAppOptions.getNotifications().getCompanion()) :
                        mAppOptions.getNotifications().getCompanion();

                    if (notificationsEnabled) {
                        try {
                            // Posted under the same battery-warning ID that clearNotification and
                            // clearAllNotifications cancel; the parent activity class is resolved
                            // by name, and a missing class only logs.
                            NotificationHelper.clearableNotification(mUserSharedPreferences,
                                    null,
                                    "SL battery is below a safe level.",
                                    "Fitkat Low Battery.", null,
                                    R.integer.notificationSLCBatteryWarningID, applicationContext,
                                    Class.forName(mPreferencesActivityParentProvider.getParentActivityName()), false);
                        } catch (ClassNotFoundException e) {
                            if (EnableLog)
                                Timber.tag(TAG).d(e.getLocalizedMessage());
                        }
                    }
                } else {
                    clearNotification(R.integer.notificationSLCBatteryWarningID);
                }
            }
        }
        return true;
    }

    /**
     * Called on each successful connect start, so a warning from a previous connection is dropped
     * and the first check polls at once.
     */
    private void checkBatteryLevelRestart() {
        clearNotification(R.integer.notificationSLCBatteryWarningID);
        LastBatteryCheckTime.set(0);
        LastBatteryCheckCount.set(0);
        LastBatteryWarning.set(false);
    }

    /**
     * Updates only on change; a level of 87 is shown as "87%", while anything outside 0 to 100,
     * such as -1, is shown as "--".
     */
    private void setBatteryLevel(int level) {
        int fitkatBatteryCharge = fitkatState.fitkatBatteryCharge.get();
        if (fitkatBatteryCharge != level) {
            fitkatState.fitkatBatteryCharge.set(level);

            String batteryChargeText = (level > 100 || level < 0) ? "--" : String.valueOf(level) + "%";
            if (lannezaService != null) {
                lannezaService.PutCompanionBatteryLevelStatus(batteryChargeText);
            }
        }
    }

    /**
     * Sends at most one queued command per call. It returns WAITING while the device is not ready,
     * a command is pending, a DELAY is running or the 250 ms gap is not over; EMPTY when nothing
     * is queued; TIMEOUT when a pending command exceeded 10 s; and SUCCESS after dequeuing one
     * entry.
     */
    private CommandResult issueDeviceCommands() {
        final long currentTime = SystemClock.elapsedRealtime();
        synchronized (lockCommand) {
            if (!deviceReady.get())
                return CommandResult.WAITING;

            if (commandInProgress != null) {
                // For a DELAY, commandSendTime lies in the future, so this difference stays
                // negative and a delay never times out here.
                if (currentTime - commandSendTime > COMMAND_SEND_TIMEOUT) {
                    commandInProgress = null;
                    return CommandResult.TIMEOUT;
                }

                // A real command stays pending until its completion callback frees the slot or the
                // timeout above fires.
                if (commandInProgress.getCommand() != CommandToSend.DELAY) {
                    return CommandResult.WAITING;
                }

                if (commandSendTime > currentTime) {
                    return CommandResult.WAITING;
                }

                // The DELAY has ended; the gap check below still adds 250 ms past its end time.
                commandInProgress = null;
            }

            // Example: a command sent at 10 000 ms lets the next one go no earlier than 10 251 ms.
            if (currentTime - commandSendTime <= COMMAND_DELAY_TIME) {
                return CommandResult.WAITING;
            }
            if (commandList.isEmpty()) {
                return CommandResult.EMPTY;
            }

            // Commands leave the queue in the order they were added, one per call.
            commandInProgress = commandList.get(0);
            commandList.remove(0);
            if (EnableLog)
                Timber.tag(TAG).d("Issuing command to device: %s", commandInProgress.getCommand());

            switch (commandInProgress.getCommand()) {
                case GET_BATTERY_LEVEL:
                    fitkatDevice.sendCommand("Battery", null);
                    break;
                case UPDATE_TIME:
                    fitkatDevice.sendCommand("UpdateTime", null);
                    break;
                case DISABLE_FITNESS:
                    fitkatDevice.sendCommand("DisableAllFunction", null);
                    break;
                case ENABLE_FITNESS:
                    fitkatDevice.sendCommand("EnableAllFunction", null);
                    break;
                case DISABLE_NOTIFICATIONS:
                    fitkatDevice.sendCommand("DisableAllNotifications", null);
                    break;
                case ENABLE_NOTIFICATIONS:
                    fitkatDevice.sendCommand("EnableAllNotifications", null);
                    break;
                case SHUTDOWN:
                    fitkatDevice.sendCommand("Shutdown", null);
                    break;
                case FACTORY_RESET:
                    // Returns with the slot taken; only the FactoryReset completion, which clears
                    // the slot directly, or the 10 s timeout frees it.
                    commandSendTime = SystemClock.elapsedRealtime();
                    fitkatDevice.sendCommand("FactoryReset", null);
                    return CommandResult.SUCCESS;
                case SEND_NOTIFICATION:
                    // A notification without a NotificationMessageType is dropped; the slot stays
                    // free and the send time is left unchanged.
                    if (!(commandInProgress.getCommandData() instanceof FitkatDevice.NotificationMessageType)) {
                        commandInProgress = null;
                        break;
                    }
                    FitkatDevice.NotificationMessageType type = (FitkatDevice.NotificationMessageType) commandInProgress.getCommandData();
                    fitkatDevice.sendCommand("NotificationMessage", type);
                    break;
                case DELAY:
                    // The cast unboxes the Long stored by the queuing methods; the end time placed
                    // in commandSendTime holds off the queue until it passes.
                    long delayTime = (long) commandInProgress.getCommandData();
                    commandSendTime = SystemClock.elapsedRealtime() + delayTime;
                    return CommandResult.SUCCESS;
                default:
                    commandInProgress = null;
                    break;
            }

            // Records the send time for the timeout and for the gap; it is skipped when the entry
            // was dropped.
            if (commandInProgress != null) {
                commandSendTime = SystemClock.elapsedRealtime();
            }
            return CommandResult.SUCCESS;
        }
    }

    /**
     * Resulting order: DELAY 2 000 ms, DISABLE_NOTIFICATIONS, ENABLE_FITNESS or DISABLE_FITNESS,
     * UPDATE_TIME only when isLegacyDevice() is true, then GET_BATTERY_LEVEL. Clearing first
     * discards any queued notifications or factory reset.
     */
    private void issueConnectStartupCommands() {
        synchronized (lockCommand) {
            commandList.clear();
            commandInProgress = null;
            // A send time of 0 lets the first entry pass the gap check at once; deviceReady later
            // resets it to the moment the device became ready.
            commandSendTime = 0;
            commandList.add(new CommandMessage(CommandToSend.DELAY, DELAY_STARTUP));
            commandList.add(new CommandMessage(CommandToSend.DISABLE_NOTIFICATIONS));
            if (preferences_companion_fitness_enable.get()) {
                commandList.add(new CommandMessage(CommandToSend.ENABLE_FITNESS));
            } else {
                commandList.add(new CommandMessage(CommandToSend.DISABLE_FITNESS));
            }
            if (fitkatDevice.isLegacyDevice())
                commandList.add(new CommandMessage(CommandToSend.UPDATE_TIME));
            commandList.add(new CommandMessage(CommandToSend.GET_BATTERY_LEVEL));
        }
    }

    /**
     * Failed completions are ignored, so the command stays pending until the 10 s timeout forces a
     * restart; a completion for a command other than the one pending is ignored as well.
     */
    private void issuedCommandCompleted(boolean success, CommandToSend completed) {
        if (!success || completed == null)
            return;

        synchronized (lockCommand) {
            if (commandInProgress != null && commandInProgress.getCommand() == completed) {
                if (completed == CommandToSend.FACTORY_RESET) {
                    CommandRequest_FactoryResetSent.set(false);
                }
                commandInProgress = null;
            }
        }
    }

    /**
     * Appends without any delay entry; the poll is still spaced from earlier commands by the 250
     * ms gap.
     */
    private void issueAdditionalCommand(CommandToSend command) {
        synchronized (lockCommand) {
            commandList.add(new CommandMessage(command));
        }
    }

    /**
     * Returns the result of the list add.
     */
    private boolean issueAdditionalCommand(CommandToSend command, Object data) {
        synchronized (lockCommand) {
            return commandList.add(new CommandMessage(command, data));
        }
    }

    /**
     * Example: a 5 000 ms request queues the command plus a DELAY of 4 750 ms; a request of 250 ms
     * or less adds no DELAY, leaving just the normal gap.
     */
    private void issueAdditionalCommandWithDelay(CommandToSend command, Object data, long delay) {
        synchronized (lockCommand) {
            commandList.add(new CommandMessage(command, data));
            delay = delay - COMMAND_DELAY_TIME;
            if (delay > 0) {
                commandList.add(new CommandMessage(CommandToSend.DELAY, delay));
            }
        }
    }

    /**
     * Events from any device other than the selected address are ignored.
     */
    @Override
    public void deviceBatteryChange(BluetoothDevice device, int batteryLevel) {
        if (EnableLog)
            Timber.tag(TAG).d("Battery Level Changed: " + batteryLevel + "%, " + fitkatDevice.batteryLevel);
        if (preferences_companion_select.get().equalsIgnoreCase(device.getAddress())) {
            setBatteryLevel(batteryLevel);
        }
    }

    /**
     * Completion names are matched without case to the strings issueDeviceCommands sends. Unless
     * the device is ready, only FactoryReset is acted on.
     */
    @Override
    public void deviceCommandComplete(BluetoothDevice device, boolean success, String command) {
        if (EnableLog)
            Timber.tag(TAG).d("Command complete: " + command + ", " + (success ? "Success" : "Failed"));
        if (deviceReady.get()) {
            if (command.equalsIgnoreCase("Battery")) {
                if (EnableLog)
                    Timber.tag(TAG).d("Battery Level: " + fitkatDevice.batteryLevel + ", " + fitkatDevice.batteryLevelPercentage + "%");

                // Any Battery completion, whether it succeeded or failed, resets the count of
                // unanswered polls.
                LastBatteryCheckCount.set(0);

                setBatteryLevel(fitkatDevice.batteryLevelPercentage);
                issuedCommandCompleted(success, CommandToSend.GET_BATTERY_LEVEL);
            } else if (command.equalsIgnoreCase("UpdateTime")) {
                issuedCommandCompleted(success, CommandToSend.UPDATE_TIME);
            } else if (command.equalsIgnoreCase("DisableAllFunction")) {
                issuedCommandCompleted(success, CommandToSend.DISABLE_FITNESS);
            } else if (command.equalsIgnoreCase("EnableAllFunction")) {
                issuedCommandCompleted(success, CommandToSend.ENABLE_FITNESS);
            } else if (command.equalsIgnoreCase("NotificationMessage")) {
                issuedCommandCompleted(success, CommandToSend.SEND_NOTIFICATION);
            } else if (command.equalsIgnoreCase("EnableAllNotifications")) {
                issuedCommandCompleted(success, CommandToSend.ENABLE_NOTIFICATIONS);
            } else if (command.equalsIgnoreCase("DisableAllNotifications")) {
                issuedCommandCompleted(success, CommandToSend.DISABLE_NOTIFICATIONS);
            } else if (command.equalsIgnoreCase("Shutdown")) {
                issuedCommandCompleted(success, CommandToSend.SHUTDOWN);
            }
        }
        // Handled whether or not the device is ready. Clearing the ready flag and the queue stops
        // further sends, and turning the companion off makes the loop suspend and disconnect on
        // its next pass; the in-memory flag stays off until preferences are reloaded.
        if (command.equalsIgnoreCase("FactoryReset")) {
            if (EnableLog)
                Timber.tag(TAG).d("Factory Reset - blocking");

            synchronized (lockCommand) {
                commandInProgress = null;
                deviceReady.set(false);
                commandList.clear();
            }
            CommandRequest_FactoryResetSent.set(false);
            preferences_companion_enabled.set(false);
        }
    }

    /**
     * Only the selected address counts. The device is marked connected but not ready, so commands
     * wait for deviceReady.
     */
    @Override
    public void deviceConnected(BluetoothDevice device) {
        if (EnableLog)
            Timber.tag(TAG).d("Device Connected: %s, %s", device.getAddress().trim(), fitkatDevice.getBluetoothDeviceName(device));

        if (preferences_companion_select.get().equalsIgnoreCase(device.getAddress())) {
            deviceReady.set(false);
            deviceConnected.set(true);

            fitkatState.fitkatId.set(device.getAddress());
            // The display name is taken from the full stored selection item, not from the
            // Bluetooth name.
            fitkatState.fitkatName.set(UtilitiesCompanion.getListItemName(preferences_companion_select_full.get()));

            // Moves a charge of -1 (no reading) to 0 and leaves a real reading unchanged.
            if (fitkatState.fitkatBatteryCharge.get() == -1) {
                fitkatState.fitkatBatteryCharge.set(0);
            }

            if (lannezaService != null) {
                lannezaService.PutCompanionSelectedId(fitkatState.fitkatName.get());
            }

            // A reconnect that succeeds before the loop consumes the request cancels it, so the
            // loop does not restart a link that is already back up.
            if (reconnectAttempt.get()) {
                reconnectAttempt.set(false);
            }

            // CONNECTED keeps the current reason; checkCommunications moves to ACTIVE once the
            // queue drains.
            reportStateUpdate(FitkatState.Status.CONNECTED);

            fitkatDevice.scanStopUnlock();
        }

    }

    /**
     * Clearing both reconnect flags means a later disconnect broadcasts companion_status false
     * instead of requesting a restart.
     */
    @Override
    public void deviceReady(BluetoothDevice device) {
        if (EnableLog)
            Timber.tag(TAG).d("Device Ready: %s, %s", device.getAddress().trim(), fitkatDevice.getBluetoothDeviceName(device));

        if (preferences_companion_select.get().equalsIgnoreCase(device.getAddress())) {
            synchronized (reconnectAttempt) {
                reconnectAttemptActive.set(false);
                reconnectAttempt.set(false);
            }
            synchronized (lockCommand) {
                // The next command must wait 250 ms from this moment.
                commandSendTime = SystemClock.elapsedRealtime();
                if (!fitkatDevice.isLegacyDevice()) {
                    // Relies on CommandMessage.equals: removes the data-less UPDATE_TIME if one
                    // was queued.
                    commandList.remove(new CommandMessage(CommandToSend.UPDATE_TIME));
                }
                // Set while still holding lockCommand, so the loop never sees a ready device with
                // a queue that has not yet been adjusted.
                deviceReady.set(true);
            }
        }
    }

    /**
     * Ignored during shutdown and for other devices. Otherwise the link flags drop, and either a
     * restart is requested or, once reconnectAttemptActive is false, companion_status false is
     * broadcast.
     */
    @Override
    public void deviceDisconnected(BluetoothDevice device) {
        synchronized (reconnectAttempt) {
            if (EnableLog)
                Timber.tag(TAG).d("Device Disconnected: %s", device.getAddress().trim());
            if (!StopFlag.get() && preferences_companion_select.get().equalsIgnoreCase(device.getAddress())) {
                if (EnableLog)
                    Timber.tag(TAG).d("Device Requesting Reconnect: %s, %s", device.getAddress().trim(), fitkatDevice.getBluetoothDeviceName(device));

                deviceConnected.set(false);
                deviceReady.set(false);

                if (reconnectAttemptActive.get()) {
                    reconnectAttempt.set(true);
                } else {
                    Intent intent = new Intent("com.gps1.service.LanneZaService.companion_status");
                    intent.putExtra("companion_status", false);
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * SOS is forwarded as an emergency event only for the selected device and only when the
     * emergency option is on.
     */
    @Override
    public void deviceSOS(BluetoothDevice device) {
        if (EnableLog)
            Timber.tag(TAG).d("Device SOS: %s", device.getAddress().trim());

        if (preferences_companion_select.get().equalsIgnoreCase(device.getAddress()) && mAppOptions.getEmergency()) {
            monitorCenterReporter.reportDeviceEvent(MonitorCenterReporter.DeviceEvents.EmergencyEvent);
        }
    }

    @Override
    public void deviceCriticalError(BluetoothDevice device) {
        if (EnableLog)
            Timber.tag(TAG).d("Device Critical Error: %s", device.getAddress().trim());

    }

    /**
     * ACTIVE, STARTUP, STOPPING and STOPPED count as healthy. compareAndSet sends exactly one
     * message per change; a message is lost when the device is not ready, but the stored state
     * still changes.
     */
    @Override
    public void onCommunicationsStatusChange(CommunicationsState.Status status, String reason) {
        if (status != CommunicationsState.Status.ACTIVE && status != CommunicationsState.Status.STARTUP && status != CommunicationsState.Status.STOPPING && status != CommunicationsState.Status.STOPPED) {
            if (monitorCenterCommunicationsStatus.compareAndSet(true, false)) {
                requestNotificationMessage(FitkatDevice.NotificationMessageType.MonitorCommunicationsFailed);
            }
        } else {
            if (monitorCenterCommunicationsStatus.compareAndSet(false, true)) {
                requestNotificationMessage(FitkatDevice.NotificationMessageType.MonitorCommunicationsRestored);
            }
        }
    }

    @Override
    public void onCommunicationsStateChange(CommunicationsState state) {

    }

    @Override
    public void onCommunicationsConnectionStatusChange(ConnectionStatus status) {

    }

    /**
     * Only MONITOR_STATE signals are handled; their data is cast to MonitorCenterState.
     */
    @Override
    public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE type, Object data) {
        if (type == CalAMP_Constants.ALONE_MESSAGE_TYPE.MONITOR_STATE) {
            MonitorCenterState state = (MonitorCenterState) data;
            // Updates go through the reporter's monitor, so concurrent callers cannot interleave
            // state updates on it.
            synchronized (monitorCenterReporter) {
                monitorCenterReporter.MonitorStateUpdate(state);
            }
        }
    }

    @Override
    public void onCommunicationsTransmitResult(boolean success, int messageId, String reason) {

    }

    /**
     * Answers the reporter from the service callback, or INVALID when there is no callback; the
     * next methods likewise fall back to false or -1.
     */
    @Override
    public MONITOR_CENTER_STATE getCurrentMonitorStateMC() {
        if (callbackToService != null) {
            return callbackToService.getCurrentMonitorState();
        }
        return MONITOR_CENTER_STATE.INVALID;
    }

    @Override
    public boolean getIsUseAllowedMC() {
        if (callbackToService != null) {
            return callbackToService.getIsUseAllowed();
        }
        return false;
    }

    @Override
    public boolean getIsMonitoringOnMC() {
        if (callbackToService != null) {
            return callbackToService.getIsMonitoringOn();
        }
        return false;
    }

    @Override
    public void transmittedMessageErrorMC(boolean cancel) {

    }

    @Override
    public boolean requestApplicationStateChange(CalAMP_Constants.ALONE_ACTION_TYPE subType, String message) {
        if (callbackToService != null) {
            return callbackToService.requestApplicationStateChange(subType, message);
        }
        return false;
    }

    @Override
    public int requestSendMessageToServerMC(CalAMP_Constants.ALONE_ACTION_TYPE type, List<ParameterPair> parameters) {
        if (callbackToService != null) {
            return callbackToService.requestSendMessageToServer(type, parameters);
        }
        return -1;
    }

    @Override
    public void updateDeviceMC(MonitorCenterReporter.UPDATE_ACTION action, boolean value) {

    }

    /**
     * Reports the request together with the current test-mode flag.
     */
    @Override
    public void updateTestModeActivityStatus(CalAMP_Constants.ALONE_ACTION_TYPE request) {
        if (callbackToService != null) {
            callbackToService.reportingTestModeActivity(CommandRequest_TestMode.get(), request);
        }
    }

    /**
     * Reporter-driven messages pass the same readiness check and 5 s spacing as
     * requestNotificationMessage.
     */
    @Override
    public void updateNotificationMessage(FitkatDevice.NotificationMessageType type) {
        requestNotificationMessage(type);
    }

    /**
     * UI actions are passed on to the reporter together with their cause.
     */
    @Override
    public void onActivityMessageRequest(CalAMP_Constants.ALONE_ACTION_TYPE action, RequestCause reason) {
        if (EnableLog)
            Timber.tag(TAG).d("Activity Send Request: " + action.label + ", Cause: " + reason.toString());
        monitorCenterReporter.reportGuiEvent(action, reason);
    }

}

/*
 * Runs as a long-lived Android service, both started and bound, that owns the worker threads for
 * server communications, fused location, a paired companion band and hardware key events, and
 * passes their callbacks on to registered listeners. Requests arrive as intents through
 * onStartCommand and are queued to a background HandlerThread, where ServiceHandler dispatches
 * them by request type. Thread callbacks are posted to that same handler, so indicator and monitor
 * changes made there happen one at a time. Listener delivery then runs either on that worker or on
 * a main-looper handler, and each listener list is locked on itself. The monitor-center state is
 * shared with a two-second timer task, so its copies and queries lock on it. onCreate builds the
 * state objects, handlers and location thread first, and onDestroy stops the threads and nulls the
 * handlers so late callbacks that check for null drop out.
 */
package com.application.aware.safetylink.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.IndicatorStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.LanneZaIndicatorStatusListener;
import com.application.aware.safetylink.core.LanneZaUIRequestsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.CalAMP_EventBasic;
import com.application.aware.safetylink.core.calamp.CalAMP_EventReport;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.common.ConnectionDetector;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.communication.CommunicationsThread;
import com.application.aware.safetylink.core.communication.CommunicationsThreadCallback;
import com.application.aware.safetylink.core.companion.CompanionDeviceCallback;
import com.application.aware.safetylink.core.companion.FitkatDevice;
import com.application.aware.safetylink.core.companion.FitkatState;
import com.application.aware.safetylink.core.companion.FitkatThread;
import com.application.aware.safetylink.core.companion.IndicatorImageManager;
import com.application.aware.safetylink.core.companion.UtilitiesCompanion;
import com.application.aware.safetylink.core.location.FusedLocationThread;
import com.application.aware.safetylink.core.location.LocationPosition;
import com.application.aware.safetylink.core.location.LocationQuality;
import com.application.aware.safetylink.core.location.LocationUpdateCallback;
import com.application.aware.safetylink.core.location.SafetyLinkLocationListener;
import com.application.aware.safetylink.core.mon.MonitorCenterConfigurationInformation;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.sonim.SonimThread;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.models.MessageRecord;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.timer.SafetyTimerContext;
import com.application.aware.safetylink.utils.AppBridge;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.NotificationHelper;
import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Implements the three thread-callback interfaces so that the communications, location and
 * companion threads report straight into this instance, which is passed as the callback when each
 * thread is built.
 */
public class LanneZaService extends Service implements CommunicationsThreadCallback,
        LocationUpdateCallback, CompanionDeviceCallback {

    /**
     * Key-event actions registered in onCreate and matched by the receiver below; down and up are
     * separate actions, so a key listener sees each edge of a press rather than a finished press.
     */
    public static final String INTENT_ACTION_YELLOW_KEY_DOWN = "com.sonim.intent.action.YELLOW_KEY_DOWN";
    public static final String INTENT_ACTION_YELLOW_KEY_UP = "com.sonim.intent.action.YELLOW_KEY_UP";
    public static final String INTENT_ACTION_PTT_KEY_DOWN = "com.sonim.intent.action.PTT_KEY_DOWN";
    public static final String INTENT_ACTION_PTT_KEY_UP = "com.sonim.intent.action.PTT_KEY_UP";
    public static final long SONIM_KEY_BUTTON_HOLD_TIME_FIRST = 1200;  // in milliseconds
    public static final long SONIM_KEY_BUTTON_HOLD_TIME_SECOND = 3000;

    /**
     * Request codes carried in the "RequestType" serializable extra of a start intent and switched
     * on by ServiceHandler. An intent without this extra reads as null, which the handler treats
     * as a forced sign-out rather than a no-op.
     */
    public enum ServiceRequestType { UNKNOWN,
        STOP,
        GET_ALL_STATUS, GET_ALL_CONNECTION_STATUS,
        GET_CONNECTION_STATUS, UPDATE_CONNECTION_STATUS,
        START_LOCATION, STOP_LOCATION,
        START_COMMUNICATIONS, STOP_COMMUNICATIONS,
        COMPANION_RECONFIGURE, COMPANION_STOP,
        SONIM_RECONFIGURE,
        UPDATE_NOTIFICATION
    }

    /**
     * Optional "RequestCause" extra; when it is absent the handler uses NONE. Only
     * COMPANION_RECONFIGURE passes it on, where it selects a factory reset or a test-mode change
     * for the companion thread.
     */
    public enum ServiceRequestCause {
        NONE,
        FITKAT_FACTORY_RESET,
        SET_TEST_MODE,
        CLEAR_TEST_MODE
    }

    public enum ACTION_MAIN_SERVICE_EXTRAS {
    	REASON,
    	HAVE_DATA_CONNECTION,
    	MOBILE_IS_CONNECTED,
    	WIFI_IS_CONNECTED,
    	BLUETOOTH_IS_ON,
    	HAVE_LOCATION_PROVIDER,
	    NETWORK_LOCATION_PROVIDER_ENABLED,
	    GPS_PROVIDER_ENABLED,
    	LOCATION_REPORTING,
    	LOCATION_REPORTING_GPS }

    /**
     * Local-broadcast action sent once for each stored text message, carrying the record id, text
     * and sender under the three keys that follow.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String MESSAGE_ALERT_BROADCAST = "com.gps1.service.LanneZaService.message_alert";
    @SuppressWarnings("WeakerAccess")
    public static final String MESSAGE_ALERT_ID = "message_alert_id";
    @SuppressWarnings("WeakerAccess")
    public static final String MESSAGE_ALERT_MSG = "message_alert_msg";
    @SuppressWarnings("WeakerAccess")
    public static final String MESSAGE_ALERT_FROM = "message_alert_from";
    /**
     * Local-broadcast action sent with a true companion_status extra when a restart request finds
     * the companion thread already running and ACTIVE.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String COMPANION_STATUS_BROADCAST = "com.gps1.service.LanneZaService.companion_status";
    @SuppressWarnings("WeakerAccess")
    public static final String COMPANION_STATUS_ACTION = "companion_status";

    private static final String TAG = LanneZaService.class.getName();
    /**
     * Compile-time switch for the debug log lines guarded by it; Timber calls not guarded by it
     * log regardless of this value.
     */
    private static final boolean EnableLog = true;

    private static final String HandlerThreadName = "slLanneZaService";
    							// name for handler thread
    private HandlerThread handlerThread = null; // the worker thread to handle messages
    private Looper serviceLooper = null;
    private ServiceHandler serviceHandler = null;  // the handler where messages are processed
    /**
     * Replaced on each START_COMMUNICATIONS and set to null when stopped or when its configuration
     * fails to load, so every user in this class checks for null, and the send methods also check
     * isAlive.
     */
    private CommunicationsThread communicationsThread = null;
    private SonimThread sonimThread = null;
    /**
     * Serializes the message-store reads, deletes and read-marking done by the public message
     * methods, which may be called from client threads.
     */
    private final Object lockMessages = new Object();
    /**
     * Main-looper handler used to deliver location, indicator, test-mode and signal-service
     * callbacks to listeners; it is null after onDestroy, which makes those report methods return
     * early.
     */
    private Handler mResponseHandler;
    /**
     * Partial wake lock acquired in onCreate and released in stopThreads, keeping the CPU running
     * for the worker threads while the screen is off.
     */
    private PowerManager.WakeLock myWakeLock = null;
    private FusedLocationThread locationThread = null;

    private FitkatThread fitkatThread = null;
    /**
     * Current alert-sound thread; a new one is created each time the monitor state changes into
     * EMERGENCY, and it is only asked to stop, not joined, when the state leaves EMERGENCY.
     */
    private EmergencyAlert emergencyAlertTask = null;
    private NotificationManagerCompat mNotificationManager;
    private Configuration configuration;
    /**
     * Null until the first onStartCommand, so the first call always picks a foreground
     * notification; later calls switch it only when the computed value flips.
     */
    private Boolean mIsPanicButtonEnabled;
    /**
     * Injected under the same name qualifier as mUserSharedPreferences below; this reference is
     * the one read for notification, sound, vibration and emergency options.
     */
    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;
    @Inject
    ConfigurationRepository mConfigRepo;
    @Inject
    @Named("user_data")
    SharedPreferences mUserSharedPreferences;
    @Inject
    SafetyTimerContext mSafetyTimerContext;
    @Inject
    PreferencesActivityParentProvider mPreferencesActivityParentProvider;
    @Inject
    NavigationIntentHelper mNavigationIntentHelper;
    @Inject
    AppBridge appBridge;
    @Inject
    ConstantsProvider constantsProvider;
    /**
     * Interval handed to the monitor state's notification check on each timer tick; SignalService
     * passes the immediate value instead when the same state arrives again.
     */
    private static final long NOTIFICATION_CHECK_INTERVAL = 5000;
    private static final long NOTIFICATION_CHECK_IMMEDIATE = 0;

    /**
     * Selects which foreground notification is built: PANIC_BUTTON shows a tap-to-start emergency
     * view, MONITOR_STATUS shows the current monitor mode.
     */
    private enum NotificationType {
        MONITOR_STATUS, PANIC_BUTTON
    }


// lannezaCommunicationsListeners, lannezaTestModeListeners and lannezaIndicatorStatusListeners
// will always have a non-null reference if it is empty then no one is listening
// no worries about null values between synchronization.
// all access is synchronized

    /**
     * monitorState information object
     */
    private MonitorCenterState monitorState = null;

    /**
     * connectionStatus - object for most connection information
     */
    private ConnectionStatus connectionStatus = null;

    /**
     * indicatorStatus - object for displaying status indicators
     */
    private IndicatorStatus indicatorStatus = null;
	/**
     * lastReportedLocation - last reported during a period
     */
    private LocationPosition lastReportedLocation = null;
    /**
     * Timer and task pair created once in onCreate by startCheckActivity and torn down in
     * onDestroy by stopCheckActivity.
     */
    private ActivityCheckTask activityCheckTask = null;
    private Timer checkActivityTimer = null;
    
    /**
     * Single binder instance returned from onBind to every client.
     */
    private final IBinder lannezaBinder = new LanneZaBinder();
    /**
     * monitorConfigurationInformation - information structure holding current monitor configuration
     */                                                                                         

    private MonitorCenterConfigurationInformation monitorConfigurationInformation = new MonitorCenterConfigurationInformation();

    /**
     * Listeners in this list and the location list are called on the main looper, while
     * communications, UI-request and key listeners are called on the worker thread, so a listener
     * must not assume which thread it runs on.
     */
    private final List<LanneZaIndicatorStatusListener> lannezaIndicatorStatusListeners = new ArrayList<>();
    private final List<SafetyLinkLocationListener> lannezaLocationListeners = new ArrayList<>();
    /**
     * Rolling id source for outgoing transmissions; both send methods keep it within 1 to 999999
     * and skip zero.
     */
    private AtomicInteger messageId = new AtomicInteger(0);

    private final List<LanneZaCommunicationsListener> lannezaCommunicationsListeners = new ArrayList<>();
    private final List<LanneZaUIRequestsListener> lannezaUIRequestListeners = new ArrayList<>();
    private final List<LanneZaTestModeActivityListener> lannezaTestModeActivityListeners = new ArrayList<>();

    private List<LanneZaSonimKeyListener> lanneZaSonimKeyListeners = new ArrayList<>();
    public final static int SUCCESS_SEND_MESSAGE = 0;
    public final static int FATAL_SEND_MESSAGE = -1;

    /**
     * Latest companion strings, written only inside Runnables on the worker handler and read
     * directly by the getters near the end of the class.
     */
    private String CompanionBatteryLevelStatus;
    private String CompanionSelectedId;
    private String CompanionVersionsToReport;

    /**
     * Set when the companion asks for an emergency while none is running; the next alert thread
     * reads and clears it and stays silent when the companion-silent option is on.
     */
    private boolean companionRequestedEmergency = false;

    /**
     * Registered in onCreate only when the device-type check passes; all six key actions, down and
     * up alike, go to the same forwarding method, and any other action is ignored.
     */
    private final BroadcastReceiver sonimBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // The device-type check is repeated here so the receiver does nothing on other devices
            // even if one of these intents reaches it.
            if (!Utilities.isSonim()) {
                return;
            }

            if(action != null && !action.isEmpty())
                Timber.tag(TAG).d("Sonim Key Received: %s", action);

            if (action != null && !action.isEmpty() && (action.equals(INTENT_ACTION_YELLOW_KEY_DOWN) || action.equals(INTENT_ACTION_YELLOW_KEY_UP)) )
                reportingSonimKeyChange(action);
            else if (action != null && !action.isEmpty() && (action.equals(INTENT_ACTION_PTT_KEY_DOWN) || action.equals(INTENT_ACTION_PTT_KEY_UP)) )
                reportingSonimKeyChange(action);
            else if (action != null && !action.isEmpty() && (action.equals(SonimSOSBroadcastReceiver.INTENT_ACTION_SOS_KEY_DOWN) || action.equals("com.sonim.intent.action.SOS_KEY_UP")) )
                reportingSonimKeyChange(action);
        }

    };

    /**
     * Runs on the background HandlerThread, so requests queued by onStartCommand are handled one
     * at a time in arrival order and the thread starts and stops they trigger never overlap each
     * other.
     */
    private final class ServiceHandler extends Handler {
    	
    	ServiceHandler(Looper looper) {
    		super(looper);
    	}

        /**
         * Kept on the handler so it persists across requests. Example: START_LOCATION with a
         * LocationHold extra sets it, a later STOP_LOCATION without the extra then leaves location
         * running, and only a STOP_LOCATION carrying the extra clears it and stops location.
         */
        private boolean holdLocationActive = false;

        @Override
    	public void handleMessage(Message msg) {
    		ServiceRequestType requestType;
            ServiceRequestCause requestCause;

            // msg.obj is the start intent placed there by onStartCommand, which only queues
            // non-null intents.
            Intent theIntent = (Intent)msg.obj;
            requestType = (ServiceRequestType)theIntent.getSerializableExtra("RequestType");

            Serializable requestCauseExtra = theIntent.getSerializableExtra("RequestCause");
            requestCause = ServiceRequestCause.NONE;
            if (requestCauseExtra != null)
                requestCause = (ServiceRequestCause)requestCauseExtra;

            Timber.tag("LanneZaService").i("requestType = %s", requestType);

            // A missing RequestType extra is handled as a forced sign-out: the worker threads stop
            // and the logged-in flag is written synchronously with commit before returning.
            if(requestType == null){
                stopThreads();
                mUserSharedPreferences.edit().putBoolean(UserOptions.IS_LOGGED_IN, false).commit();
                return;
            }

            switch (requestType) {
                case STOP:

                    // Only flags the communications thread to finish; stopSelf(startId) then ends
                    // the service only when no newer start request has arrived since, and
                    // onDestroy performs the full teardown.
                    if(communicationsThread != null)
                        communicationsThread.StopFlag.set(true);
                    stopForeground(true);
                    stopSelf(msg.arg1);
                    break;

                case GET_ALL_STATUS:

                    // Copies are passed so that listeners never hold the live objects the worker
                    // keeps changing.
                    reportingConnectionStatusChange(new ConnectionStatus(connectionStatus));
                    reportingIndicatorStatusChange(new IndicatorStatus(indicatorStatus));
                    break;

                case GET_ALL_CONNECTION_STATUS:

                    reportingConnectionStatusChange(new ConnectionStatus(connectionStatus));

                    if (communicationsThread != null) {
                        // Asks the running thread for a state report, which comes back later
                        // through reportingState.
                        communicationsThread.requestStateReport();
                    }

                    break;

                case GET_CONNECTION_STATUS:

                    reportingConnectionStatusChange(new ConnectionStatus(connectionStatus));
                    break;

                case START_LOCATION:
                    if (theIntent.hasExtra("LocationHold"))
                        holdLocationActive = true;
                    locationStart();
                    break;

                case STOP_LOCATION:
                    if (theIntent.hasExtra("LocationHold"))
                        holdLocationActive = false;
                    if(!holdLocationActive)
                        locationStop();
                    break;

                case START_COMMUNICATIONS:
                    if (theIntent.hasExtra("LocationHold"))
                        holdLocationActive = true;

                    // Location is started first; the old communications thread is then stopped
                    // without clearing its notifications and a new one is built with this service
                    // as both context and callback.
                    locationStart();

                    communicationsStop(false);
                    communicationsStart(LanneZaService.this,LanneZaService.this, new DeviceUID(LanneZaService.this));

                    // The companion indicator is shown only when companion use is allowed and
                    // enabled in the user configuration; for the band device the companion thread
                    // is stopped and started again only when a selected id is valid.
                    if(UtilitiesCompanion.isCompanionAllowed(true, false) &&
                            configuration.getOptions().getSlCompanion()) {
                        // Start all Fitkat or like devices that have self same configuration
                        indicatorStatus.setShowCompanion(true);
                        if (UtilitiesCompanion.getCompanionDevice().equalsIgnoreCase(getResources().getString(R.string.CompanionDeviceFitkatBand)))
                        {
                            fitkatStop(false);
                            if(UtilitiesCompanion.isCompanionAllowed(true, true)) {
                                if(UtilitiesCompanion.isCompanionSelectIDValid(LanneZaService.this)!=null) {
                                    fitkatStart(LanneZaService.this, ServiceRequestCause.NONE);
                                }
                            }
                        }
                    }
                    else
                        indicatorStatus.setShowCompanion(false);

                    // The key thread exists only on the matching device type and is restarted
                    // together with the communications thread.
                    if (Utilities.isSonim()) {
                        sonimStart(LanneZaService.this);
                    }

                    break;

                case STOP_COMMUNICATIONS:
                    // Stop all Fitkat or like devices
                    fitkatStop(true);

                    // Unlike the restart path above, both companion and communications stops here
                    // clear their notifications.
                    communicationsStop(true);


                    if (Utilities.isSonim()) {
                        sonimStop();
                    }

                    break;
                // Each inner break leaves the whole switch: an allowed band with a valid id starts
                // or updates the companion thread with the given cause, an allowed band without a
                // valid id stops any running thread, and every other case hides the indicator and
                // stops the companion thread.
                case COMPANION_RECONFIGURE:

                    if(UtilitiesCompanion.isCompanionAllowed(true, false) &&
                            configuration.getOptions().getSlCompanion()) {
                        indicatorStatus.setShowCompanion(true);

                        if (UtilitiesCompanion.getCompanionDevice().equalsIgnoreCase(getResources().getString(R.string.CompanionDeviceFitkatBand)))
                        {
                            if(UtilitiesCompanion.isCompanionAllowed(true, true)) {
                                if (UtilitiesCompanion.isCompanionSelectIDValid(LanneZaService.this) != null) {
                                    fitkatStart(LanneZaService.this, requestCause);
                                    break;
                                }
                            }
                            if(fitkatThread != null)
                                fitkatStop(true);
                            break;
                        }
                        else
                            indicatorStatus.setShowCompanion(false);
                    }
                    else
                        indicatorStatus.setShowCompanion(false);
                    // Stop all Fitkat or like devices
                    fitkatStop(true);

                    break;

                // Rebuilds the visible notifications only while use is allowed; the panic
                // notification is refreshed only when it is enabled, and the timer-state
                // notifications are refreshed under the monitor-state lock.
                case UPDATE_NOTIFICATION:
                    // To update notification settings
                    if (getIsUseAllowed()) {
                        // Update Notifications
                        if (mIsPanicButtonEnabled) {
                            startNotify(NotificationType.PANIC_BUTTON, true);
                        }
                        startNotify(NotificationType.MONITOR_STATUS, true);
                        synchronized (monitorState) {
                            try {
                                monitorState.updateTimerStateNotifications(mSharedPreferences,
                                        LanneZaService.this,
                                        Class.forName(mPreferencesActivityParentProvider.getParentActivityName()));
                            } catch (ClassNotFoundException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                Timber.tag("LanneZaService").d(e.getLocalizedMessage());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Runs on the Timer thread every 2000 ms after an initial 2000 ms delay, asking the monitor
     * state whether an overdue or warning notification is due and passing that on to the
     * companion.
     */
    private class ActivityCheckTask extends TimerTask {

    	public static final long CHECK_REPORTING_INTERVAL = 2000;

    	private AtomicBoolean stopNow = new AtomicBoolean(false);
		/**
		 * Lets a run return early after stopCheckActivity, since Timer.cancel does not interrupt a
		 * run already in progress.
		 */
		public void StopNow() { stopNow.set(true);	}

		@Override
	    public void run() {
            if(stopNow.get())
                return;

    		// Starts as IDLE so a failed parent-activity class lookup sends nothing to the
    		// companion.
    		MonitorCenterState.NotificationState notificationType = MonitorCenterState.NotificationState.IDLE;
            try {
                synchronized (monitorState) {
                    notificationType = monitorState.checkForNotifications(mSharedPreferences, NOTIFICATION_CHECK_INTERVAL, LanneZaService.this, Class.forName(mPreferencesActivityParentProvider.getParentActivityName()));
                }
            } catch (ClassNotFoundException e) {
                Timber.tag(TAG).d(e.getLocalizedMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // OVERDUE and WARNING map to the two companion notification types; IDLE and any other
            // state send nothing.
            if(notificationType == MonitorCenterState.NotificationState.OVERDUE)
	            companionReportNotification(FitkatDevice.NotificationMessageType.Overdue);
            else if(notificationType == MonitorCenterState.NotificationState.WARNING)
                companionReportNotification(FitkatDevice.NotificationMessageType.OverdueWarning);
	    }

	}

    /**
     * One-shot thread that vibrates once and plays the emergency sound for at most 8 seconds; it
     * does nothing when the companion asked for a silent alert or a phone call is ringing or
     * active.
     */
    private class EmergencyAlert extends Thread {
    	private boolean done = false;

    	/**
    	 * Set for the duration of run and cleared again on every exit path, including the early
    	 * returns.
    	 */
    	private AtomicBoolean running = new AtomicBoolean(false);
    	private AtomicBoolean stopNow = new AtomicBoolean(false);
    	/**
    	 * Zero until the prepared callback reports a positive duration, which enables the
    	 * duration-based exit in the wait loop.
    	 */
    	private AtomicInteger  playDuration = new AtomicInteger(0);
    	private AtomicLong	   playStartTime = new AtomicLong(0);

    	public void StopNow() { stopNow.set(true);	}

    	@SuppressWarnings("deprecation")
        @Override
		public void run() {
    		MediaPlayer mp;

    		if(running.get())
    			return;

            running.set(true);

            playDuration.set(0);

            done = false;

            // The companion flag is cleared on both paths, so it affects only the first alert
            // after the companion request.
            if(companionRequestedEmergency && mSharedPreferences.getBoolean(UserOptions.EMERGENCY_COMPANION_SILENT, UserOptions.EMERGENCY_COMPANION_SILENT_DEFAULT)) {
                companionRequestedEmergency = false;
                running.set(false);
                return;
            }

            companionRequestedEmergency = false;

            // Stays quiet while a call is ringing or off-hook so the alert does not play over the
            // call.
            TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
            int state = tm.getCallState();
            if(state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            	running.set(false);
            	return;
            }

            // A single 500 ms vibration, using VibrationEffect on API 26 and later and the older
            // duration call before it; it is skipped on devices without a vibrator.
            if (mSharedPreferences.getBoolean(UserOptions.EMERGENCY_VIBRATE, UserOptions.EMERGENCY_VIBRATE_DEFAULT)) {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (v != null && v.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else
                        v.vibrate(500);
                }
            }

            // Builds an android.resource URI for the bundled raw sound so MediaPlayer can load it
            // as a data source.
            Uri audioAlertURI = Uri.parse("android.resource://" + getPackageName() + "/" +
                    R.raw.emergency_notification);

            mp = new MediaPlayer();
            try {
            	mp.setDataSource(LanneZaService.this, audioAlertURI);
            } catch (IOException e) {
            	mp.release();
            	running.set(false);
                FirebaseCrashlytics.getInstance().recordException(e);
            	return;
            }
			// Played on the notification stream and only once, so the notification volume applies.
			mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
			mp.setLooping(false);
			// On natural completion the player releases itself and sets done, which ends the wait
			// loop on its next poll.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					done = true;
				}
			});
			// Records the start time and duration only when the duration is known, then starts
			// playback.
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					int duration = mp.getDuration();
					if(duration > 0) {
                        playStartTime.set(SystemClock.elapsedRealtime());
                        playDuration.set(duration);
					}
					mp.start();
				}
			});
			try {
				// Synchronous prepare; on IOException the player is released and done is set so
				// the wait loop exits at once.
				mp.prepare();
			} catch (IOException e) {
				mp.release();
				done = true;
			}

			// Polls every 100 ms until playback completes, StopNow is called, 8000 ms pass, or the
			// elapsed play time exceeds the known duration. Example: a 3000 ms clip ends the loop
			// after about 3000 ms, while a 12000 ms clip is cut off at 8000 ms.
			long startRealTime = SystemClock.elapsedRealtime();

			while(!done && !stopNow.get() && (SystemClock.elapsedRealtime() - startRealTime < 8000)) {
				if(playDuration.get() > 0 &&
						SystemClock.elapsedRealtime() - playStartTime.get() > playDuration.get())
					break;
				// If the sleep is interrupted the player is stopped and released at once and mp is
				// nulled so the cleanup after the loop skips it; the loop itself keeps polling
				// until one of its exit conditions holds.
				try {
					Thread.sleep(100);
				} catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
					if(mp != null) {
						try {
							mp.stop();
						} catch (IllegalStateException e2) {
							e2.printStackTrace();
						}
						mp.release();
						mp.setOnCompletionListener(null);
						mp.setOnPreparedListener(null);
						mp = null;
					}
				}

			}

			// stop throws IllegalStateException on a player that never started or was already
			// released by its completion listener; it is caught so release and listener removal
			// still run.
			if(mp != null) {
				try {
					mp.stop();
				} catch (IllegalStateException e) {
					e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
				}
				mp.release();
				mp.setOnCompletionListener(null);
				mp.setOnPreparedListener(null);
				mp = null;
			}
            // Resets both flags so this instance reports itself idle.
            done = false;
            running.set(false);
		}
    }

    /**
     * This and the following interface getters answer under the monitor-state lock because the
     * timer task and the worker handler update the same object.
     */
    @Override
    public MONITOR_CENTER_STATE getCurrentMonitorState() {
        synchronized (monitorState) {
            return monitorState.monitorState;
        }
    }

    @Override
    public boolean getIsSafetyTimeValid() {
        synchronized (monitorState) {
            return monitorState.isTimeValid(MONITOR_CENTER_STATE.SAFETY_TIMER);
        }
    }

    @Override
    public boolean getIsMonitoringOn() {
        synchronized (monitorState) {
            return monitorState.isOn();
        }
    }

    @Override
    public boolean getIsMonitorSignedIn() {
        synchronized (monitorState) {
            return monitorState.isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER);
        }
    }

    @Override
    public boolean getIsUseAllowed() {
        synchronized (monitorState) {
            return monitorState.isUseAllowed();
        }
    }

    /**
     * Hops to the worker so the read is ordered with updates posted there;
     * reportingIndicatorStatusChange then copies the status and delivers it on the main looper.
     */
    @Override
    public void requestIndicatorStatus() {
        if (serviceHandler == null) return;
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                if (indicatorStatus != null) {
                    reportingIndicatorStatusChange(indicatorStatus);
                }
            }
        });
    }

    /**
     * Removing the app's task stops the service through Utils.stopService.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Utils.stopService(this);
    }

    /**
     * Runs on the worker: stores the status label in default preferences, updates the companion
     * indicator, and only when that indicator really changes reports it and, for alarm statuses,
     * may post a clearable failure notification.
     */
    @Override
    public void reportingFitkatStatus(final FitkatState.Status companionStatus, final String text, final boolean haveCompanionID) {
        if (serviceHandler == null) return;

        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(LanneZaService.this);
                preferences.edit().putString(getResources().getString(R.string.preferences_companion_state), companionStatus.label).apply();
                if (indicatorStatus != null) {
                    if( indicatorStatus.setStatusOfCompanion(companionStatus.indicatorState) ) {
                        reportingIndicatorStatusChange(indicatorStatus);
                        if(companionStatus.isAlarm) {
                            boolean showFailureNotification = false;

                            // The user's own companion-notification setting is consulted only when
                            // the configuration marks notifications editable; otherwise the
                            // configured value is used directly.
                            if (configuration.getOptions().getNotifications().getEditable())
                                showFailureNotification = mSharedPreferences.getBoolean(UserOptions.COMPANION_NOTIFICATIONS, configuration.getOptions().getNotifications().getCompanion());
                            else
                                showFailureNotification = configuration.getOptions().getNotifications().getCompanion();

                            if (showFailureNotification)
                                try {
                                    NotificationHelper.clearableNotification(mSharedPreferences, null,
                                            "Communication with Companion have failed.", "Companion Communication failed.", null,
                                            R.integer.notificationSLCFaultID, LanneZaService.this,
                                            Class.forName(mPreferencesActivityParentProvider.getParentActivityName()), false);
                                } catch (ClassNotFoundException e) {
                                    Timber.tag(TAG).d(e.getLocalizedMessage());
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                        }
                    }
                }
            }
        });
    }

    /**
     * Two hops: posted to the worker first, then reportingCompanionTestModeActivity posts again to
     * the main looper where the listeners run.
     */
    @Override
    public void reportingTestModeActivity(final boolean isUseAllowed, final CalAMP_Constants.ALONE_ACTION_TYPE currentAction) {
        if (serviceHandler == null) return;
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                reportingCompanionTestModeActivity(isUseAllowed, currentAction);
            }
        });
    }

    /**
     * Returns true as soon as the work is queued, before the activity is launched; it returns
     * false only when the handler is gone after onDestroy.
     */
    @Override
    public boolean requestApplicationStateChange(final CalAMP_Constants.ALONE_ACTION_TYPE actionType, final String reason) {
        if (serviceHandler == null) return false;
        serviceHandler.post(new Runnable(){
            @Override
            public void run() {

                // The negation of this check goes to the intent helper, and only a request made
                // while no emergency or overdue state is active marks the next alert as
                // companion-requested.
                boolean monitorEmergencyStarted = GetCurrentMonitorState().monitorState.equals(MONITOR_CENTER_STATE.EMERGENCY)|| GetCurrentMonitorState().monitorState.equals(MONITOR_CENTER_STATE.OVER_DUE);
                if(!monitorEmergencyStarted){
                    companionRequestedEmergency = true;
                }

                Intent emergencyIntent = mNavigationIntentHelper.getIntentForEmergency(LanneZaService.this, !monitorEmergencyStarted);
                emergencyIntent.putExtra("companion_requested", true);

                // instant_emergency is the inverse of the delay option, so with delay enabled the
                // extra is false.
                boolean delayEmergency = PreferenceManager.getDefaultSharedPreferences(LanneZaService.this)
                        .getBoolean(UserOptions.COMPANION_DELAY_EMERGENCY, UserOptions.COMPANION_DELAY_EMERGENCY_DEFAULT);

                emergencyIntent.putExtra("instant_emergency", !delayEmergency);
                // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP
                // reuses the emergency screen when it is already on top.
                emergencyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(emergencyIntent);
            }
        });
        return true;
    }

    /**
     * Companion requests share the activity send path, so they get the same message ids, or -1
     * when no live communications thread exists.
     */
    @Override
    public int requestSendMessageToServer(CalAMP_Constants.ALONE_ACTION_TYPE actionType, List<ParameterPair> listParameters) {
        return ActivitySendMessageToServer(actionType, listParameters);
    }

    /**
     * Local binder: clients in the same process call getService to get this instance and register
     * their listeners on it directly.
     */
    public class LanneZaBinder extends Binder {
        /**
         * @return public use instance
         */
        public LanneZaService getService() {
            return LanneZaService.this;
        }

    }

    @Override
    public void onCreate() {

        // Injection comes first because the repository and preferences used in the next lines are
        // injected fields.
        MyApp.getComponent().inject(this);
        // The shared state objects are created before the check timer starts, because its task
        // locks on monitorState.
        monitorState = new MonitorCenterState(MONITOR_CENTER_STATE.INVALID, getApplicationContext());
        connectionStatus = new ConnectionStatus();
        indicatorStatus = new IndicatorStatus();

        // The configuration is loaded once here for the login stored at creation time; nothing
        // else in this class reloads it.
        configuration = mConfigRepo.getUserConfig(mUserSharedPreferences.getString(UserOptions.USER_LOGIN, ""));
        ConnectionDetector cd = new ConnectionDetector(this);
        connectionStatus.setHaveDataConnection(cd.isConnectedToInternet());

        // Background-priority HandlerThread that owns the looper for ServiceHandler, keeping
        // request handling off the main thread.
        handlerThread = new HandlerThread(HandlerThreadName, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();

        serviceLooper = handlerThread.getLooper();
        serviceHandler = new ServiceHandler(serviceLooper);
        mResponseHandler = new Handler(getMainLooper());
        lastReportedLocation = null;
        startCheckActivity();

        mNotificationManager = NotificationManagerCompat.from(this);
        if (EnableLog) Timber.tag(TAG).d("LanneZaService created");

        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // The tag is the class name plus a suffix so the lock can be identified in wake-lock
        // diagnostics.
        myWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG + "wl");
        myWakeLock.acquire();

        // Receiver registration is limited to the matching device type; onDestroy unregisters
        // under the same check so it never unregisters a receiver that was not registered.
        if (Utilities.isSonim()) {
            IntentFilter intentfilter = new IntentFilter(INTENT_ACTION_YELLOW_KEY_DOWN);
            intentfilter.addAction(INTENT_ACTION_YELLOW_KEY_UP);
            intentfilter.addAction(INTENT_ACTION_PTT_KEY_DOWN);
            intentfilter.addAction(INTENT_ACTION_PTT_KEY_UP);
            intentfilter.addAction(SonimSOSBroadcastReceiver.INTENT_ACTION_SOS_KEY_DOWN);
            intentfilter.addAction("com.sonim.intent.action.SOS_KEY_UP");
            registerReceiver(sonimBroadcastReceiver, intentfilter);
        }

        // The location thread is created once per service life and kept across communications
        // restarts; start and stop location requests only toggle it.
        locationThreadStart(this);
        locationThread.requestAddLocationListener(this);
    }

    /**
     * Shared teardown for sign-out and onDestroy: releases the wake lock, clears the
     * communications, indicator and location listener lists, then stops location, companion and
     * communications and clears their notifications. The location thread itself stays alive until
     * locationThreadStop.
     */
    private void stopThreads() {
        if(myWakeLock != null) {
            myWakeLock.release();
            myWakeLock = null;
        }
        removeLannezaCommunicationsListeners();
        removeLannezaIndicatorStatusListeners();
        removeLannezaLocationListeners();

        locationStop();
        fitkatStop(true);
        communicationsStop(true);
    }

    @Override
	public void onDestroy() {
        // Teardown order: worker threads first, then the location thread, receiver and timer, and
        // the handler thread last so it can finish the message it is running.
        stopThreads();
        locationThreadStop();
        if (Utilities.isSonim()) {
            unregisterReceiver(sonimBroadcastReceiver);
        }
        stopCheckActivity();

        // The handlers are nulled before the thread quits, so callbacks arriving during teardown
        // that check for a null handler return instead of posting; join waits for the message in
        // progress to finish.
        if(handlerThread != null) {
            serviceLooper = null;
            serviceHandler = null;
            mResponseHandler = null;
            handlerThread.quit();
            try {
                handlerThread.join();
            } catch (InterruptedException e) {
                Timber.tag(TAG).d(e.toString());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            handlerThread = null;
        }

		if (EnableLog) Timber.tag(TAG).d("LanneZaService destroyed");
        // Removes the foreground notification as the service ends.
        stopForeground(true);

	}

	
	/**
	 * Queues the intent with its start id on the worker and returns START_STICKY, so the system
	 * may restart the service later with a null intent, which is only logged and never queued.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

        ServiceRequestType requestType = ServiceRequestType.UNKNOWN;

        if(intent == null) {
            if (EnableLog) Timber.tag(TAG).d("onStartCommand with null intent");
        }
        else {
            Message msg = serviceHandler.obtainMessage();
            msg.arg1 = startId;
            msg.obj = intent;
            serviceHandler.sendMessage(msg);
            // Read here as well so that a STOP request skips the foreground notification update
            // below.
            requestType = (ServiceRequestType)intent.getSerializableExtra("RequestType");
        }

        if(requestType != ServiceRequestType.STOP) {
            // The constants provider enables the panic button, then the configuration's emergency
            // option and then its lock-screen option can each turn it off but never on. Example:
            // provider true, emergency true, lock-screen false gives false, so the monitor-status
            // notification takes the foreground.
            boolean isPanicButtonEnabled = constantsProvider.isPanicButtonEnabled();
            if (isPanicButtonEnabled && configuration != null && configuration.getOptions() != null) {
                if (configuration.getOptions().getEmergency() != null)
                    isPanicButtonEnabled = configuration.getOptions().getEmergency();
                if (isPanicButtonEnabled && configuration.getOptions().getEmergencyOnLockScreen() != null)
                    isPanicButtonEnabled = configuration.getOptions().getEmergencyOnLockScreen();
            }
            handlePanicButtonStatusChange(isPanicButtonEnabled);
        }

        return START_STICKY;
	}

    /**
     * The first call, with the field still null, always starts the foreground service; later calls
     * do so only when the value flips, swapping which notification holds the foreground slot.
     */
    private void handlePanicButtonStatusChange(boolean newPanicButtonState) {
        if (mIsPanicButtonEnabled == null || mIsPanicButtonEnabled != newPanicButtonState) {
            mIsPanicButtonEnabled = newPanicButtonState;
            if (mIsPanicButtonEnabled) {
                startForeground(NotificationType.PANIC_BUTTON);
            } else {
                startForeground(NotificationType.MONITOR_STATUS);
            }
        }
    }

    /**
     *  Create notifications foreground service
     * @param type
     */
    private void startForeground(NotificationType type) {
        // A channel is only needed from API 26 on; on older releases the compat builder ignores
        // the channel id.
        String channelId = "";
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createForegroundChannel();
        }

        switch (type) {
            case PANIC_BUTTON:
                // The resource identifier itself serves as the notification id, the same one
                // startNotify uses, so later notify calls replace the foreground notification in
                // place.
                startForeground(R.integer.notificationLanneZaStartEmergency, createPanicButtonNotification(channelId));
                break;
            case MONITOR_STATUS:
                startForeground(R.integer.notificationLanneZaModeActive, createMonitorStatusNotification(channelId, false, true));
                break;
        }
    }

    /**
     * Re-posts an existing notification without touching the foreground state.
     */
    private void startNotify(NotificationType type, boolean notifyOnlyChanged) {
        String channelId = "";
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createForegroundChannel();
        }

        switch (type) {
            case PANIC_BUTTON:
                mNotificationManager.notify(R.integer.notificationLanneZaStartEmergency, createPanicButtonNotification(channelId));
                break;
            case MONITOR_STATUS:
                // Only the monitor-status update honours notifyOnlyChanged and the short-sound
                // option from the constants provider.
                mNotificationManager.notify(R.integer.notificationLanneZaModeActive, createMonitorStatusNotification(channelId, notifyOnlyChanged, constantsProvider.isMonitorStatusChangeShortSoundNotificationEnabled()));
                break;
        }
    }

    /**
     * @return Channel identifier
     */
    private String createForegroundChannel() {
        // Creating a channel that already exists only updates its name, so this can run on every
        // notification build.
        String channelId = "safetyaware_service";
        NotificationChannel channel = new NotificationChannel(channelId,
                "SafetyAware Service", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
        return channelId;
    }

    /**
     * Create channel for notifications about new messages.
     * @return ID of channel
     */
    private String createMessagesChannel() {
        // Low importance and private lock-screen visibility keep message content hidden on a
        // locked screen.
        String channelId = "safetyaware_messages";
        NotificationChannel channel = new NotificationChannel(channelId,
                "SafetyAware Messages", NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
        return channelId;
    }

    /**
     * Taps go to EmergencyIntentService with START_EMERGENCY true only when no emergency or
     * overdue state is active, and false while one is.
     */
    private Notification createPanicButtonNotification(String channelId) {
        boolean urgentInProgress = GetCurrentMonitorState().monitorState.equals(MONITOR_CENTER_STATE.EMERGENCY) || GetCurrentMonitorState().monitorState.equals(MONITOR_CENTER_STATE.OVER_DUE);
        Intent intent = new Intent(this, EmergencyIntentService.class);
        intent.putExtra(EmergencyIntentService.START_EMERGENCY, !urgentInProgress);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent so the current START_EMERGENCY
        // value is carried; FLAG_IMMUTABLE is required for pending intents on recent Android
        // versions.
        PendingIntent openIntent = PendingIntent.getService(this, R.integer.notificationLanneZaStartEmergency, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The emergency label is rendered in TEN_CODES form when that text presentation is
        // selected.
        String activeMonitorStatus = MONITOR_CENTER_STATE.EMERGENCY.toString(is10CodesAvailable());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setGroup("Panic button")
                .setGroupSummary(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(!urgentInProgress ?
                        getString(R.string.start_emergency_from_notification_text)
                        : String.format(getString(R.string.emergency_active), activeMonitorStatus))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.emergency_notification_icon))
                .setSmallIcon(R.drawable.monochrome_app_icon);

        // Custom RemoteViews content: the button text switches between a start prompt and an
        // active-emergency message, and a click anywhere on the layout fires the pending intent.
        @SuppressLint("RemoteViewLayout") RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.widget_layout);
        if (!urgentInProgress) {
            notificationView.setTextViewText(R.id.start_emergency, String.format(getString(R.string.tab_button_template), activeMonitorStatus));
        } else {
            notificationView.setTextViewText(R.id.start_emergency, String.format(getString(R.string.emergency_active), activeMonitorStatus));
        }
        notificationView.setOnClickPendingIntent(R.id.widget_layout, openIntent);
        builder.setContent(notificationView);
        return builder.build();
    }

    /**
     * True when the stored text-presentation preference equals the TEN_CODES display value; a
     * missing preference falls back to the default presentation's value.
     */
    private boolean is10CodesAvailable() {
        UserOptions.TEXT_PRESENTATION_ENUM textPresentationID = UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES;
        return textPresentationID.valueToDisplay.equals(mUserSharedPreferences.getString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    }

    /**
     * Works from a detached snapshot of the monitor state; the text uses the mode template except
     * when the state is OFF, where the label is shown alone.
     */
    private Notification createMonitorStatusNotification(String channelId, boolean notifyOnlyChanged, boolean isShortNotifySound) {
        MonitorCenterState state = GetCurrentMonitorState();
        String activeMonitorStatus = state.monitorState.toString(is10CodesAvailable());
        String notificationText;
        if (state.monitorState != MONITOR_CENTER_STATE.OFF) {
            notificationText = String.format("%s", getApplicationContext().getString(R.string.mode_template, activeMonitorStatus));
        } else {
            notificationText = activeMonitorStatus;
        }
        PendingIntent openIntent = PendingIntent.getActivity(this, R.integer.notificationLanneZaModeActive,
                mNavigationIntentHelper.getIntentForUsual(LanneZaService.this),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Ongoing only when the panic button is off, since then this notification holds the
        // foreground; with it on, the panic notification does.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setOngoing(mIsPanicButtonEnabled != null && !mIsPanicButtonEnabled)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notificationText)
                .setSilent(!isShortNotifySound)
                .setSmallIcon(R.drawable.monochrome_app_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.monochrome_app_icon))
                .setContentIntent(openIntent);
        // Sound and vibration are set only for non-emergency states on a full notify; refresh-only
        // updates stay quiet, and entering EMERGENCY starts the alert thread separately.
        if (state.monitorState != MONITOR_CENTER_STATE.EMERGENCY && !notifyOnlyChanged) {
            builder.setSound(Utilities.getEventSound(getPackageName(), mSharedPreferences.getString(UserOptions.EVENTS_SOUND_REPEAT, getString(UserOptions.SOUND_REPEAT_DEFAULT.valueToDisplay))));

            if (!mSharedPreferences.getBoolean(UserOptions.EVENTS_VIBRATE, UserOptions.EVENTS_VIBRATE_DEFAULT)) {
                // A single zero-length vibration pattern turns vibration off for this
                // notification.
                builder.setVibrate(new long[]{0});
            } else {
                builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            }
        }
        return builder.build();
    }

    /**
     * Expects at least one record: the first record's sender becomes the title and summary, and
     * each record adds one inbox line. Example: three unread records give "3 new messages" and a
     * badge number of 3.
     */
    private Notification createGroupNotification(String channelId, List<MessageRecord> messagesArray) {
        Intent messagesIntent = new Intent(this, mPreferencesActivityParentProvider.getMessagesActivity());
        messagesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // TaskStackBuilder adds the messages screen's declared parent so back navigation from the
        // notification returns into the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        stackBuilder.addNextIntentWithParentStack(messagesIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(R.integer.notificationLanneZaNewMessage, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(messagesArray.get(0).getFrom())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.message_notification))
                .setSmallIcon(R.drawable.monochrome_app_icon)
                .setGroup("group_key_emails")
                .setGroupSummary(true);

        builder.setSound(Utilities.getEventSound(getPackageName(), mSharedPreferences.getString(UserOptions.EVENTS_SOUND_REPEAT, getString(UserOptions.SOUND_REPEAT_DEFAULT.valueToDisplay))));

        if (!mSharedPreferences.getBoolean(UserOptions.EVENTS_VIBRATE, UserOptions.EVENTS_VIBRATE_DEFAULT)) {
            builder.setVibrate(new long[] {0});
        } else {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        int messageCount = 0;
        for (MessageRecord messageRecord : messagesArray) {
            inboxStyle.addLine(messageRecord.getText());
            messageCount++;
        }

        inboxStyle.setBigContentTitle(messageCount + " new messages")
                .setSummaryText(messagesArray.get(0).getFrom());
        builder.setStyle(inboxStyle);
        builder.setContentText(messageCount + " new messages").setNumber(messageCount);
        return builder.build();
    }

	
	/**
	 * Builds the thread and starts it only when its configuration loaded; on failure the reason is
	 * logged, the field is reset to null and false is returned.
	 */
	private boolean communicationsStart(Context context, CommunicationsThreadCallback callback, DeviceUID deviceUID) {

        communicationsThread = new CommunicationsThread(context, callback, deviceUID);

        if(communicationsThread.getLoadedFlag()) {
            communicationsThread.start();
            return true;
        }
        else {
            if (EnableLog) {
                Timber.tag(TAG).d("Communications Failed: %s", communicationsThread.getErrorReason());
            }
            communicationsThread = null;
        }

        return false;

	}

    /**
     * @param clearNotificationFlag - to clear comm notifications
     */
    @SuppressWarnings("SameParameterValue")
    public void communicationsStop(boolean clearNotificationFlag) {
        // Sets the stop flag, interrupts any blocking wait and joins, so the calling thread blocks
        // until the communications thread ends; notifications are cleared on request even when no
        // thread was running.
        if (communicationsThread != null) {
            communicationsThread.StopFlag.set(true);

            try {
                communicationsThread.interrupt();
                communicationsThread.join();
            } catch (InterruptedException e) {
                Timber.tag(TAG).d(e.toString());
            }
            communicationsThread = null;
        }

        if(clearNotificationFlag)
            CommunicationsThread.clearAllNotifications(this);
    }

    /**
     * A previous thread that has already died is cleaned up first; a new FusedLocationThread then
     * replaces the field and is started.
     */
    private void locationThreadStart(Context context) {
        // setup location
        if (locationThread != null && !locationThread.isAlive())
            locationThreadStop();

        locationThread = new FusedLocationThread(context, this);

        locationThread.start();
    }

    /**
     * Interrupts and joins the location thread; any failure is logged and recorded, and the field
     * is cleared either way.
     */
    private void locationThreadStop() {
        if (locationThread != null) {
            try {
                locationThread.interrupt();
                locationThread.join();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            locationThread = null;
        }
    }

    private void locationStart() {
        if (locationThread != null)
            locationThread.requestStart();
    }

    /**
     * Stopping location also marks the GPS indicator BAD and reports it, so the display shows
     * location as off.
     */
    private void locationStop() {
        if (locationThread != null)
            locationThread.requestStop();

        if(indicatorStatus != null) {
            indicatorStatus.setStatusOfGPS(IndicatorImageManager.IndicatorState.BAD);
            reportingIndicatorStatusChange(indicatorStatus);
        }
    }

    @SuppressWarnings("unused")
    private void RequestImmediateLocation() {
        if (locationThread != null)
            locationThread.requestImmediateLocation();
    }

	
    /**
     * Called by the location thread: the fix is copied into lastReportedLocation, which later
     * event reports attach, and then passed on.
     */
    @Override
    public void updateLocation(LocationPosition newLocation, LocationQuality newLocationQuality) {
    	lastReportedLocation = new LocationPosition(newLocation);
    	reportingLocationChange(newLocation, newLocationQuality);
    }

    /**
     * Once onDestroy has cleared the response handler this returns without forwarding anything,
     * not even to the communications thread; otherwise that thread gets the copy on the calling
     * thread and listeners get it on the main looper.
     */
    private void reportingLocationChange(final LocationPosition newLocation, final LocationQuality newLocationQuality) {
        if (mResponseHandler == null) return;

        final LocationPosition copyNewLocation = new LocationPosition(newLocation);

        if (communicationsThread != null)
            communicationsThread.updateLocation(copyNewLocation, newLocationQuality);

    	mResponseHandler.post(new Runnable() {
    		@Override
    		public void run() {
    			
    			synchronized (lannezaLocationListeners) {
	    		 	for(Iterator<SafetyLinkLocationListener> it=lannezaLocationListeners.iterator();it.hasNext();)
	    		 		it.next().onLocationChange(copyNewLocation, newLocationQuality);
	    		}
    		}
        });
    }

    /**
     * Unavailable location gives REQUIRE_ACTION regardless of quality; otherwise Failed, Medium
     * and High map to BAD, ACTIVE and GOOD, any other value leaves the GPS state as it was, and
     * the status is reported in every case.
     */
    @Override
    public void updateLocationQuality(LocationQuality newLocationQuality, boolean available) {
        if(indicatorStatus != null) {
            if(!available)
                indicatorStatus.setStatusOfGPS(IndicatorImageManager.IndicatorState.REQUIRE_ACTION);
            else {
                switch(newLocationQuality) {
                    case Failed:
                        indicatorStatus.setStatusOfGPS(IndicatorImageManager.IndicatorState.BAD);
                        break;
                    case Medium:
                        indicatorStatus.setStatusOfGPS(IndicatorImageManager.IndicatorState.ACTIVE);
                        break;
                    case High:
                        indicatorStatus.setStatusOfGPS(IndicatorImageManager.IndicatorState.GOOD);
                        break;
                }

            }
            reportingIndicatorStatusChange(indicatorStatus);
        }
    }

    /**
     * Clears every location listener; called from stopThreads during sign-out and destruction.
     */
    private void removeLannezaLocationListeners() {
        try {
            synchronized (lannezaLocationListeners) {
                lannezaLocationListeners.clear();
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public void addLanneZaLocationListener(SafetyLinkLocationListener listener) {
        synchronized (lannezaLocationListeners) {
            lannezaLocationListeners.add(listener);
        }
    }
    public void removeLanneZaLocationListener(SafetyLinkLocationListener listener) {
        synchronized (lannezaLocationListeners) {
            lannezaLocationListeners.remove(listener);
        }
    }

    /**
     * Marks the MON indicator BAD with a zero timestamp and reports only when the setter returns
     * true.
     */
    public void ActivityDetectedMonitorTimeout() {

        if(indicatorStatus != null) {
            if(indicatorStatus.setStatusOfMON(IndicatorImageManager.IndicatorState.BAD, 0))
                reportingIndicatorStatusChange(indicatorStatus);
        }


    }

    /**
     * Returns -1 when no live communications thread exists or the event is null; otherwise queues
     * the event with a new id and returns that id.
     */
    public int ActivitySendGeneralMessageToServer(CalAMP_EventBasic eventBasic) {
        if( communicationsThread != null && communicationsThread.isAlive()) {
            int aMessageId = -1;

            if (eventBasic != null) {

                if (EnableLog) Timber.tag(TAG).d("Sending General Message");

                // Locking on the counter makes the increment, wrap and store one step across both
                // send methods. Example: a counter at 999999 increments to 1000000, the modulo
                // gives 0, which is bumped to 1 and stored back, so the next id is 2.
                synchronized (messageId) {
                    aMessageId = messageId.incrementAndGet() % 1_000_000;
                    if (aMessageId == 0)
                        aMessageId++;
                    messageId.set(aMessageId);
                }
                communicationsThread.requestTransmission(eventBasic, aMessageId);

                return aMessageId;
            }
        }
        return -1;
    }

    /**
     * Builds an event report from the action's event code, the last reported location (null before
     * the first fix) and the given parameters; ids follow the same wrap rule as general messages.
     */
    public int ActivitySendMessageToServer(CalAMP_Constants.ALONE_ACTION_TYPE actionType, List<ParameterPair> eventMessageParameters) {
        if( communicationsThread != null && communicationsThread.isAlive()) {
            CalAMP_EventReport eventReport;
            int aMessageId = -1;

            if (EnableLog) Timber.tag(TAG).d("Sending Action: %s", actionType.label);

            eventReport = new CalAMP_EventReport(
                    CalAMP_Constants.ALONE_ACTION_TYPE.getEventCodeType(actionType),
                    lastReportedLocation,
                    eventMessageParameters, LanneZaService.this);

            synchronized (messageId) {
                aMessageId = messageId.incrementAndGet() % 1_000_000;
                if (aMessageId == 0)
                    aMessageId++;
                messageId.set(aMessageId);
            }
            communicationsThread.requestTransmission(eventReport, aMessageId);

            return aMessageId;
        }
        return -1;
    }

    /**
     * Null when no communications thread exists.
     */
    public CommunicationsState GetCurrentCommunicationsState() {
        if(communicationsThread != null) {
            return communicationsThread.requestState();
        }
        return null;
    }

    /**
     * Active only when the thread reports ACTIVE and has not been told to stop.
     */
    public boolean isCommunicationsActive() {
        CommunicationsState theState = GetCurrentCommunicationsState();
        return theState != null && theState.status.get() == CommunicationsState.Status.ACTIVE && !communicationsThread.StopFlag.get();
    }

    /**
     * Returns a copy so callers cannot change the live indicator state.
     */
    public IndicatorStatus GetCurrentIndicatorStatus(){
        return new IndicatorStatus(indicatorStatus);
    }

    /**
     * Returns a detached copy so callers can read the state without holding the monitor-state
     * lock.
     */
    public MonitorCenterState GetCurrentMonitorState(){
        MonitorCenterState retState = new MonitorCenterState(MONITOR_CENTER_STATE.INVALID, getApplicationContext());
        synchronized (monitorState) {
            retState.copyFrom(monitorState);
            return retState;
        }
    }

    /**
     * Message-store access below is serialized on lockMessages so reads, deletes and read-marking
     * from different clients do not interleave.
     */
    public List<MessageRecord> getMessagesReceived(String userLogin) {
        synchronized (lockMessages) {
            return MessageRecord.getMessagesByUserLogin(userLogin);
        }

    }

    /**
     * An unknown id is ignored.
     */
    public void deleteMessagesReceived(long messageID) {
        synchronized (lockMessages) {
            final MessageRecord messageRecord = MessageRecord.getMessageById(messageID);
            if (messageRecord != null) {
                messageRecord.delete();
            }
        }

    }

    public void deleteAllMessagesReceived(String userLogin) {
        synchronized (lockMessages) {
            MessageRecord.deleteMessagesByUserLogin(userLogin);
        }

    }

    /**
     * Marks every stored message for the login, read or not, as read.
     */
    public void markAllMessageRead(String userLogin) {
        synchronized (lockMessages) {
            List<MessageRecord> messageRecords = MessageRecord.getMessagesByUserLogin(userLogin);
            for (MessageRecord messageRecord : messageRecords) {
                messageRecord.markRead();
            }
        }
    }

    public void MarkMessageRead(long messageID) {
        synchronized (lockMessages) {
            final MessageRecord messageRecord = MessageRecord.getMessageById(messageID);

            if (messageRecord != null) {
                messageRecord.markRead();
            }
        }
    }

    /**********************************************************************************************/


    public void reportingIndicatorStatusChange(final IndicatorStatus newIndicatorStatus) {
        // Copies the status on the calling thread so each listener gets the value as it was at the
        // time of the call, then delivers it on the main looper.
        if(newIndicatorStatus == null || mResponseHandler == null) return;

        final IndicatorStatus copyNewIndicatorStatus = new IndicatorStatus(newIndicatorStatus);

        mResponseHandler.post(new Runnable() {
            @Override
            public void run() {

                synchronized (lannezaIndicatorStatusListeners) {
                    for(Iterator<LanneZaIndicatorStatusListener> it=lannezaIndicatorStatusListeners.iterator();it.hasNext();)
                        it.next().updateIndicatorStatus(copyNewIndicatorStatus);
                }
            }
        });
    }

    /**********************************************************************************************/

    public void reportCommunicationsSignalService(final CalAMP_Constants.ALONE_MESSAGE_TYPE messageType, final Object messageObject) {
        // Null types or objects are dropped; otherwise the original object, not a copy, goes to
        // listeners on the main looper.
        if(messageType == null || messageObject == null)
            return;
        if (mResponseHandler == null)  return;

        mResponseHandler.post(new Runnable() {
            @Override
            public void run() {

                synchronized (lannezaCommunicationsListeners) {
                    for(Iterator<LanneZaCommunicationsListener> it=lannezaCommunicationsListeners.iterator();it.hasNext();) {
                        it.next().onCommunicationsSignalService(messageType, messageObject);
                    }
                }
            }
        });
    }

    /**********************************************************************************************/

    public void reportingConnectionStatusChange(final ConnectionStatus newConnectionStatus) {
        // Unlike the indicator path, connection-status listeners are called on the worker thread,
        // with a copy made before posting.
        if (serviceHandler == null) return;

        final ConnectionStatus copyNewConnectionStatus = new ConnectionStatus(newConnectionStatus);

        serviceHandler.post(new Runnable() {
            @Override
            public void run() {

                synchronized (lannezaCommunicationsListeners) {
                    for(Iterator<LanneZaCommunicationsListener> it=lannezaCommunicationsListeners.iterator();it.hasNext();)
                        it.next().onCommunicationsConnectionStatusChange(copyNewConnectionStatus);
                }
            }
        });
    }

    /**********************************************************************************************/

    private void removeLannezaCommunicationsListeners() {
        synchronized (lannezaCommunicationsListeners) {
            lannezaCommunicationsListeners.clear();
        }
    }

    public void addLanneZaCommunicationsListener(LanneZaCommunicationsListener listener) {
        synchronized (lannezaCommunicationsListeners) {
            lannezaCommunicationsListeners.add(listener);
        }
    }
    public void removeLanneZaCommunicationsListener(LanneZaCommunicationsListener listener) {
        synchronized (lannezaCommunicationsListeners) {
            lannezaCommunicationsListeners.remove(listener);
        }
    }

    /**********************************************************************************************/

    public void reportingActivityMessageRequest(final CalAMP_Constants.ALONE_ACTION_TYPE actionType,
                                                final LanneZaUIRequestsListener.RequestCause cause) {
        // UI-request listeners are called on the worker thread.
        if (serviceHandler == null) return;
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {

                synchronized (lannezaUIRequestListeners) {
                    for(Iterator<LanneZaUIRequestsListener> it=lannezaUIRequestListeners.iterator(); it.hasNext();)
                        it.next().onActivityMessageRequest(actionType, cause);
                }
            }
        });
    }

    /**********************************************************************************************/

    private void removeLanneZaUIRequestsListeners() {
        try {
            synchronized (lannezaUIRequestListeners) {
                lannezaUIRequestListeners.clear();
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public void addLanneZaUIRequestsListener(LanneZaUIRequestsListener listener) {
        synchronized (lannezaUIRequestListeners) {
            lannezaUIRequestListeners.add(listener);
        }
    }

    public void removeLanneZaUIRequestsListener(LanneZaUIRequestsListener listener) {
        synchronized (lannezaUIRequestListeners) {
            lannezaUIRequestListeners.remove(listener);
        }
    }


    private void removeLannezaIndicatorStatusListeners(){
        synchronized (lannezaIndicatorStatusListeners){
            lannezaIndicatorStatusListeners.clear();
        }
    }

    public void addLanneZaIndicatorStatusListener(LanneZaIndicatorStatusListener listener) {
        synchronized (lannezaIndicatorStatusListeners) {
            lannezaIndicatorStatusListeners.add(listener);
        }
    }
    public void removeLanneZaIndicatorStatusListener(LanneZaIndicatorStatusListener listener) {
        synchronized (lannezaIndicatorStatusListeners) {
            lannezaIndicatorStatusListeners.remove(listener);
        }
    }


    /**
     * Every bind returns the same local binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return lannezaBinder;
    }

    /**********************************************************************************************/
    /**********************************************************************************************/
    /**********************************************************************************************/
    @Override
    public void reportingStatus(final CommunicationsState.Status status, final String statusReason) {
        // Communications callbacks are posted to the worker so they are ordered with service
        // requests, and their listeners run there.
        if (serviceHandler == null) return;
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                if (EnableLog) Timber.tag(TAG).d("Comm Status change: " + status + " Reason: " + statusReason);

                synchronized (lannezaCommunicationsListeners) {
                    for(Iterator<LanneZaCommunicationsListener> it=lannezaCommunicationsListeners.iterator();it.hasNext();)
                        it.next().onCommunicationsStatusChange(status, statusReason);
                }
            }
        });
    }


    /**********************************************************************************************/
    @Override
    public void reportingState(final CommunicationsState state) {
        // The state object is passed to listeners as received, without a copy.
        if (serviceHandler == null) return;
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                if (EnableLog) Timber.tag(TAG).d("Comm State change: %s", state);

                synchronized (lannezaCommunicationsListeners) {
                    for(Iterator<LanneZaCommunicationsListener> it=lannezaCommunicationsListeners.iterator();it.hasNext();)
                        it.next().onCommunicationsStateChange(state);
                }
            }
        });
    }

    /**********************************************************************************************/

    @Override
    public void reportingTransmitResult(final boolean result, final int messageId, final String reason) {
        // Runs on the worker. A failed transmit marks the MON indicator BAD with a zero timestamp,
        // then results with non-negative ids go to listeners, and the SVR indicator follows the
        // result.
        if (serviceHandler == null) return;
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                if (EnableLog) Timber.tag(TAG).d("Comm Transmit Result: " + result + " reason: " + reason);
                boolean changeMONIndicator = false;
                boolean changeSVRIndicator = false;

                if (result == false) {
                    changeMONIndicator = indicatorStatus.setStatusOfMON(IndicatorImageManager.IndicatorState.BAD, 0);
                }

                // Results carrying a negative id are not forwarded to listeners.
                if(messageId >= 0) { // User request or readback from delete message request

                    synchronized (lannezaCommunicationsListeners) {
                        for(Iterator<LanneZaCommunicationsListener> it=lannezaCommunicationsListeners.iterator();it.hasNext();)
                            it.next().onCommunicationsTransmitResult(result, messageId, reason);
                    }
                }

                // A successful transmit sets the server indicator good; the recovery from bad is
                // broadcast like the failure.
                if(result == true) {
                    changeSVRIndicator = indicatorStatus.setStatusOfSVR(IndicatorImageManager.IndicatorState.GOOD);

                }
                else {
                    changeSVRIndicator = indicatorStatus.setStatusOfSVR(IndicatorImageManager.IndicatorState.BAD);

                    // The failure notification is posted only on the change to BAD, not for each
                    // failed transmit after that.
                    if(changeSVRIndicator){
                        boolean showFailureNotification = false;

                        // The user's server-notification setting is consulted only when the
                        // configuration marks notifications editable.
                        if (configuration.getOptions().getNotifications().getEditable())
                            showFailureNotification = mSharedPreferences.getBoolean(UserOptions.SERVER_NOTIFICATIONS, configuration.getOptions().getNotifications().getServer());
                        else
                            showFailureNotification = configuration.getOptions().getNotifications().getServer();

                        if(showFailureNotification){
                            try {
                                NotificationHelper.clearableNotification(mSharedPreferences, null,
                                        getString(R.string.communication_with_server_failed),
                                        getString(R.string.communication_with_server_failed_short),
                                        null, R.integer.notificationLanneZaBadSVRID,
                                        LanneZaService.this,  Class.forName(mPreferencesActivityParentProvider.getParentActivityName()), false);
                            } catch (ClassNotFoundException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                Timber.tag("LanneZaService").d(e.getLocalizedMessage());
                            }
                        }

                    }
                }

                // One report covers either indicator change.
                if(changeMONIndicator || changeSVRIndicator)
                    reportingIndicatorStatusChange(indicatorStatus);

            }
        });
    }

    /**********************************************************************************************/

    @Override
    public void SignalService(final CalAMP_Constants.ALONE_MESSAGE_TYPE messageType, final Object messageObject) {
        // Posted to the worker; every branch ends by forwarding the message to communications
        // listeners, except an accepted monitor-state message, which is forwarded early and
        // returns before the indicators are touched.
        if (serviceHandler == null) return;
        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean change = false;
                boolean updateIndicators = false;
                MonitorCenterState streamingMessage;
                MonitorCenterConfigurationInformation configurationMessage;
                MessageRecord messageRecord;

                if (EnableLog) Timber.tag(TAG).d("Monitor Center Message Received: %s", messageType.label);
                
                if(messageType == CalAMP_Constants.ALONE_MESSAGE_TYPE.MONITOR_STATE) {

                    // Set true before the cast so a bad object still refreshes the indicators;
                    // after a good cast it becomes true only when the message requests an action.
                    updateIndicators = true;
                    try{
                        streamingMessage = (MonitorCenterState)messageObject;
                        // The bridge gets every parsed state, whether or not it is an accepted
                        // message.
                        appBridge.onMonitorCenterState(streamingMessage.monitorState);
                        updateIndicators = streamingMessage.actionRequested != CalAMP_Constants.ALONE_ACTION_TYPE.NULL;

                        if(EnableLog) {
                            Timber.tag(TAG).d(String.format(
                                    "State: %s, Action: %s, Accepts %s, OffValid: %s, SafetyValid: %s, HazardValid: %s",
                                    streamingMessage.monitorState.toString(),
                                    streamingMessage.actionRequested.label,
                                    (streamingMessage.monitorAccepts ? "Yes" : "No"),
                                    (streamingMessage.isTimeValid(MONITOR_CENTER_STATE.SIGN_OFF_TIMER) ? "Yes" : "No"),
                                    (streamingMessage.isTimeValid(MONITOR_CENTER_STATE.SAFETY_TIMER) ? "Yes" : "No"),
                                    (streamingMessage.isTimeValid(MONITOR_CENTER_STATE.HAZARD_TIMER) ? "Yes" : "No")
                            ));
                        }

                        // An accepted message is only forwarded to the listeners
                        if(streamingMessage.monitorAccepts) {
                            reportCommunicationsSignalService(messageType, messageObject);
                            return;
                        }

                        // Compared before copying, because the copy below overwrites the current
                        // state.
                        boolean startEventSound = (streamingMessage.monitorState != monitorState.monitorState);
                        if(!streamingMessage.equals(monitorState)) {
                            MonitorCenterState.NotificationState notificationType;

                            synchronized (monitorState) {
                                // Copies the new state and reports which notification, if any, the
                                // change needs.
                                notificationType = monitorState.copyFromCheckNotifications(mSharedPreferences, streamingMessage, LanneZaService.this, Class.forName(mPreferencesActivityParentProvider.getParentActivityName()));
                            }

                            if(notificationType == MonitorCenterState.NotificationState.OVERDUE)
                                companionReportNotification(FitkatDevice.NotificationMessageType.Overdue);
                            else if(notificationType == MonitorCenterState.NotificationState.WARNING)
                                companionReportNotification(FitkatDevice.NotificationMessageType.OverdueWarning);

                            if(startEventSound) {
                                // A changed mode shows the status notification with sound;
                                // location reporting follows isOn only when the message requests
                                // an action, entering EMERGENCY starts the alert thread and any
                                // other mode stops it.
                                startNotify(NotificationType.MONITOR_STATUS, false);

                                if(streamingMessage.actionRequested != CalAMP_Constants.ALONE_ACTION_TYPE.NULL)
                                    communicationsThread.enableLocationReport(streamingMessage.isOn());
                                if (monitorState.monitorState == MONITOR_CENTER_STATE.EMERGENCY) {
                                    startEmergencyAlert();
                                } else {
                                    stopEmergencyAlert();
                                }
                            }
                        }
                        else {
                            MonitorCenterState.NotificationState notificationType;

                            synchronized (monitorState) {
                                // Same state again: notifications are checked at once with a zero
                                // interval instead of the timer's interval.
                                notificationType = monitorState.checkForNotifications(mSharedPreferences, NOTIFICATION_CHECK_IMMEDIATE, LanneZaService.this, Class.forName(mPreferencesActivityParentProvider.getParentActivityName()));
                            }

                            if(notificationType == MonitorCenterState.NotificationState.OVERDUE)
                                companionReportNotification(FitkatDevice.NotificationMessageType.Overdue);
                            else if(notificationType == MonitorCenterState.NotificationState.WARNING)
                                companionReportNotification(FitkatDevice.NotificationMessageType.OverdueWarning);
                            if(startEventSound) {
                                updateIndicators = (streamingMessage.actionRequested != CalAMP_Constants.ALONE_ACTION_TYPE.NULL);
                            }
                        }
                    }
                    catch (ClassCastException ex){
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        Timber.tag(TAG).d("BAD MonitorCenterState object");
                        // Toss the Message Gracefully
                    }
                    catch (ClassNotFoundException ex){
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        Timber.tag(TAG).d(ex.getLocalizedMessage());
                    }

                }
                else if(messageType == CalAMP_Constants.ALONE_MESSAGE_TYPE.CONFIGURATION_INFO) {

                    // The received configuration is copied into the service's own object; the
                    // indicators are refreshed even when the cast fails.
                    try{
                        configurationMessage = (MonitorCenterConfigurationInformation)messageObject;
                        monitorConfigurationInformation.CopyFrom(configurationMessage);
                    }
                    catch (ClassCastException ex){
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        Timber.tag(TAG).d("BAD MonitorCenterConfigurationInformation object");
                        // Toss the Message Gracefully
                    }
                    updateIndicators = true;
                }
                else if(messageType == CalAMP_Constants.ALONE_MESSAGE_TYPE.TEXT_MESSAGE) {
                    // Stores the record under the saved login, shows a grouped notification of all
                    // unread messages, broadcasts it locally and tells the companion.
                    try{
                        messageRecord = (MessageRecord)messageObject;

                        messageRecord.setUserLogin(mSharedPreferences.getString(UserOptions.USER_LOGIN, ""));
                        messageRecord.save();
                        String channelId = "";
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            channelId = createMessagesChannel();
                        }
                        mNotificationManager.notify(R.integer.notificationLanneZaNewMessage, createGroupNotification(channelId, MessageRecord.getMessagesUnread()));
                        Intent intent = new Intent(MESSAGE_ALERT_BROADCAST);
                        intent.putExtra(MESSAGE_ALERT_ID, messageRecord.getId());
                        intent.putExtra(MESSAGE_ALERT_MSG, messageRecord.getText());
                        intent.putExtra(MESSAGE_ALERT_FROM, messageRecord.getFrom());
                        LocalBroadcastManager.getInstance(LanneZaService.this).sendBroadcast(intent);
                        Timber.tag(TAG).d("messageRecord:%s", messageRecord.getText());
                        companionReportNotification(FitkatDevice.NotificationMessageType.LanneZaMessage);
                    }
                    catch (ClassCastException ex){
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        Timber.tag(TAG).d("BAD MessageRecord object");
                        // Toss the Message Gracefully
                    }
                    updateIndicators = true;
                }
                else if(messageType == CalAMP_Constants.ALONE_MESSAGE_TYPE.TEMPLATE_RESPONSE) {

                    // Template responses only log and refresh the indicators.
                    Timber.tag(TAG).d("EscalationInformationRecord:");
                    updateIndicators = true;
                }

                if(updateIndicators) {
                    // The SVR setter is placed before || so it runs even when the MON update
                    // already changed; the MON timestamp is the current elapsedRealtime.
                    change = indicatorStatus.setStatusOfMON(IndicatorImageManager.IndicatorState.GOOD, SystemClock.elapsedRealtime());
                    change = indicatorStatus.setStatusOfSVR(IndicatorImageManager.IndicatorState.GOOD) || change;
                }
                if(change)
                    reportingIndicatorStatusChange(indicatorStatus);
                reportCommunicationsSignalService(messageType, messageObject);
            }
        });
    }

    /**********************************************************************************************/

    private void fitkatStop(boolean clearNotificationFlag) {
        // Flag, interrupt and join, as in communicationsStop; notifications are cleared on request
        // even when no companion thread exists.
        if (fitkatThread != null) {
            fitkatThread.StopFlag.set(true);

            try {
                fitkatThread.interrupt();
                fitkatThread.join();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            fitkatThread = null;
        }

        if (clearNotificationFlag) {
            FitkatThread.clearAllNotifications(this);
        }
    }

    /**********************************************************************************************/

    private boolean fitkatStart(Context context, LanneZaService.ServiceRequestCause requestCause) {

        // A dead thread is cleaned up and replaced; a live one is kept and not restarted: it
        // triggers the running broadcast when ACTIVE, receives the cause as a request, is told its
        // preferences changed, and true is returned.
        if(fitkatThread != null && !fitkatThread.isAlive()) {
            fitkatStop(false);
        }
        else {
            if (fitkatThread != null) {
                if (fitkatThread.getFitkatStatus() == FitkatState.Status.ACTIVE)
                    broadcastCompanionRunning();
                if (requestCause == ServiceRequestCause.FITKAT_FACTORY_RESET) {
                    fitkatThread.requestFactoryReset();
                } else if (requestCause == ServiceRequestCause.SET_TEST_MODE) {
                    fitkatThread.requestTestMode(true);
                } else if (requestCause == ServiceRequestCause.CLEAR_TEST_MODE) {
                    fitkatThread.requestTestMode(false);
                }

                fitkatThread.setPreferencesChanged();
                return true;
            }
        }

        fitkatThread = new FitkatThread(context, this, this);

        // The cause is queued before start so the new thread sees it from its first run; a thread
        // whose configuration did not load is dropped and false is returned.
        if(fitkatThread.getLoadedFlag()) {
            if (requestCause == ServiceRequestCause.FITKAT_FACTORY_RESET) {
                fitkatThread.requestFactoryReset();
            } else if (requestCause == ServiceRequestCause.SET_TEST_MODE) {
                fitkatThread.requestTestMode(true);
            } else if (requestCause == ServiceRequestCause.CLEAR_TEST_MODE) {
                fitkatThread.requestTestMode(false);
            }
            fitkatThread.start();
            return true;
        }
        else {
            if (EnableLog) Timber.tag(TAG).d("Fitkat Band Communications Failed: %s", fitkatThread.getErrorReason());
            fitkatThread = null;
        }

        return false;
    }

    /**********************************************************************************************/

    /**
     * notify companion status broadcast
     */
    private void broadcastCompanionRunning() {

        // Sent through LocalBroadcastManager, so only receivers in this app's process get it.
        Intent intent = new Intent(COMPANION_STATUS_BROADCAST);
        intent.putExtra(COMPANION_STATUS_ACTION, true);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**********************************************************************************************/

    public void PutCompanionBatteryLevelStatus(final String statusString) {
        // Posted to the worker; null clears the value, and a string differing only in letter case
        // is not stored, so the earlier casing is kept.
        if (serviceHandler == null) return;

        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                if(statusString == null) {
                    CompanionBatteryLevelStatus = null;
                }
                else if (CompanionBatteryLevelStatus == null ||  !statusString.equalsIgnoreCase(CompanionBatteryLevelStatus))
                    CompanionBatteryLevelStatus = statusString;
            }
        });
    }

    /**********************************************************************************************/

    public void PutCompanionSelectedId(final String idToReport) {
        // Same rule as the battery status: null clears, and a change in case alone keeps the old
        // value.
        if (serviceHandler == null) return;

        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                if(idToReport == null) {
                    CompanionSelectedId = null;
                }
                else if (CompanionSelectedId == null ||  !idToReport.equalsIgnoreCase(CompanionSelectedId))
                    CompanionSelectedId = idToReport;
            }
        });
    }

    /**********************************************************************************************/

    public void PutCompanionVersions(final String versionsToReport) {
        // Same rule as the battery status: null clears, and a change in case alone keeps the old
        // value.
        if (serviceHandler == null) return;

        serviceHandler.post(new Runnable() {
            @Override
            public void run() {
                if(versionsToReport == null) {
                    CompanionVersionsToReport = null;
                }
                else if (CompanionVersionsToReport == null ||  !versionsToReport.equalsIgnoreCase(CompanionVersionsToReport))
                    CompanionVersionsToReport = versionsToReport;
            }
        });
    }

    /**********************************************************************************************/

    public long getMonitorTimeoutValue() {
        // Returns 0 when no communications thread exists.
        if(communicationsThread == null)
            return 0;
        else
            return communicationsThread.getMonitorTimeoutValue();
    }

    /**********************************************************************************************/

    public SafetyTimerContext getSafetyTimerContext(){
        return mSafetyTimerContext;
    }

    /**
     * Each call makes and starts a new alert thread, replacing the reference to any earlier one.
     */
    private void startEmergencyAlert() {
		emergencyAlertTask = new EmergencyAlert();
		emergencyAlertTask.start();
    }

    /**
     * Only signals the thread, which exits at its next 100 ms poll; it is not joined.
     */
    private void stopEmergencyAlert() {
    	
    	if(emergencyAlertTask != null)
    		emergencyAlertTask.StopNow();
    	
    	emergencyAlertTask = null;

    }

    /**********************************************************************************************/

    private void removeLannezaTestModeActivityListeners() {
        try {
            synchronized (lannezaTestModeActivityListeners) {
                lannezaTestModeActivityListeners.clear();
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public void addSafetyTestModeActivityListener(LanneZaTestModeActivityListener listener) {
        synchronized (lannezaTestModeActivityListeners) {
            lannezaTestModeActivityListeners.add(listener);
        }
    }

    public void removeLanneZaTestModeActivityListener(LanneZaTestModeActivityListener listener) {
        synchronized (lannezaTestModeActivityListeners) {
            lannezaTestModeActivityListeners.remove(listener);
        }
    }

    /**
     * Test-mode listeners are called on the main looper.
     */
    public void reportingCompanionTestModeActivity(final boolean useAllowed, final CalAMP_Constants.ALONE_ACTION_TYPE actionType) {
        if (mResponseHandler == null) return;
        mResponseHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lannezaTestModeActivityListeners) {
                    for (Iterator<LanneZaTestModeActivityListener> it = lannezaTestModeActivityListeners.iterator(); it.hasNext(); ) {
                        it.next().updateTestModeActivityStatus(useAllowed, actionType);
                    }
                }
            }
        });
    }

    /**
     * Forwards a notification type to the companion thread only when one exists and is alive;
     * called from the timer thread as well as the worker.
     */
    private void companionReportNotification(final FitkatDevice.NotificationMessageType notificationMessageType) {
        // Read once: the worker thread may clear the field while the timer thread is here.
        final FitkatThread thread = fitkatThread;
        if(thread == null)
            return;
        if(!thread.isAlive())
            return;
        thread.requestNotificationMessage(notificationMessageType);
    }

    /**
     * Location last used by the communications thread, or null when there is no thread.
     */
    public LocationPosition GetLastLocationTransmitted() {
        if(communicationsThread != null)
            return communicationsThread.getLastUsedLocation();
        return null;
    }

    /**
     * Copy of the last fix from the location thread, or null before any fix arrives.
     */
    public LocationPosition GetLastLocation() {
        if(lastReportedLocation != null)
            return new LocationPosition(lastReportedLocation);
        return null;
    }

    /**********************************************************************************************/

    private void startCheckActivity() {
        // Created only once; the fixed-rate schedule first fires after 2000 ms and then every 2000
        // ms.
        if(checkActivityTimer == null) {
            checkActivityTimer = new Timer("LanneZaCheckTimer");
            activityCheckTask = new ActivityCheckTask();
            checkActivityTimer.scheduleAtFixedRate(activityCheckTask, ActivityCheckTask.CHECK_REPORTING_INTERVAL, ActivityCheckTask.CHECK_REPORTING_INTERVAL);
        }
    }

    /**
     * Timer.cancel drops scheduled runs but lets a running one finish; StopNow makes any later run
     * return at once.
     */
    private void stopCheckActivity() {
        if (checkActivityTimer != null) {
            if (activityCheckTask != null)
                //TimerTask for checking
                activityCheckTask.StopNow();
            activityCheckTask = null;
            checkActivityTimer.cancel();
            checkActivityTimer = null;
        }
    }

    /**
     * Null or empty actions are dropped; the others go to key listeners on the worker thread.
     */
    public void reportingSonimKeyChange(final String newSonimKey) {
        if(newSonimKey == null || newSonimKey.isEmpty()) return;

        final String copyNewSonimKey = new String(newSonimKey);

        serviceHandler.post(new Runnable() {
            @Override
            public void run() {

                synchronized (lanneZaSonimKeyListeners) {
                    for(Iterator<LanneZaSonimKeyListener> it= lanneZaSonimKeyListeners.iterator(); it.hasNext();)
                        it.next().updateKeyReceived(copyNewSonimKey);
                }
            }
        });
    }


    /**********************************************************************************************/

    private void removeLanneZaSonimKeyListeners() {
        try {
            synchronized (lanneZaSonimKeyListeners) {
                lanneZaSonimKeyListeners.clear();
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public void addLanneZaSonimKeyListener(LanneZaSonimKeyListener listener) {
        synchronized (lanneZaSonimKeyListeners) {
            lanneZaSonimKeyListeners.add(listener);
        }
    }

    public void removeLanneZaSonimKeyListener(LanneZaSonimKeyListener listener) {
        synchronized (lanneZaSonimKeyListeners) {
            lanneZaSonimKeyListeners.remove(listener);
        }
    }

    /**
     * An existing key thread is stopped and joined before the new one starts, so requests handled
     * on the worker never leave two running.
     */
    private void sonimStart(Context context) {
        if (sonimThread != null)
            sonimStop();

        Timber.tag(TAG).d("Starting Sonim Thread.");
        sonimThread = new SonimThread(context, this, this);

        sonimThread.start();
    }

    /**
     * Flag, interrupt and join; the field is cleared even when joining fails.
     */
    private void sonimStop() {
        if (sonimThread != null) {

            sonimThread.StopFlag.set(true);
            try {
                Timber.tag(TAG).d("Stopping Sonim Thread.");
                sonimThread.interrupt();
                sonimThread.join();
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

            sonimThread = null;
        }
    }


    /**
     * These getters read the fields directly rather than through the worker, so a value posted a
     * moment earlier may not be visible yet.
     */
    public String GetCompanionBatteryLevel() {
	    return CompanionBatteryLevelStatus;
    }

    public String GetCompanionSelectedId() {
        return CompanionSelectedId;
    }

    public String GetCompanionVersions() {
        return CompanionVersionsToReport;
    }

    /**
     * Changes only the show flag; listeners see it with the next indicator report.
     */
    public  void disableCompanionIndicator() {
        indicatorStatus.setShowCompanion(false);
    }
    public  void enableCompanionIndicator() {
        indicatorStatus.setShowCompanion(true);
    }

}

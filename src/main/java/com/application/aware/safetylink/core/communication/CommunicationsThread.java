/*
 * Runs the monitoring-centre link on its own thread. The constructor injects the communicator and
 * reads the round-trip time and retry count from the logged-in user's configuration. run then
 * opens the link, queues a state request, and repeats send, acknowledgement check and receive
 * until StopFlag is set, reconnecting five seconds after an IOException ends the link.
 * requestTransmission hands work over only through the concurrent queue, while the pending map,
 * receive buffer and sequence counter are used by run and its helpers alone.
 */
package com.application.aware.safetylink.core.communication;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.ALONE_MESSAGE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.MESSAGE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.SERVICE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_EventBasic;
import com.application.aware.safetylink.core.calamp.CalAMP_EventReport;
import com.application.aware.safetylink.core.calamp.CalAMP_OptionsHeader;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.core.communication.communicators.Communicator;
import com.application.aware.safetylink.core.location.LocationPosition;
import com.application.aware.safetylink.core.location.LocationQuality;
import com.application.aware.safetylink.core.mon.MonitorCenterConfigurationInformation;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.SafetyTimerMode;
import com.application.aware.safetylink.data.models.Communication;
import com.application.aware.safetylink.data.models.MessageRecord;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.ioc.modules.CommunicationModule;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Keeps the link to the monitoring centre: connects through the Communicator, writes the queued
 * CalAMP messages (each preceded by its length in two bytes), waits for their acknowledgements
 * (resending up to the configured retries), and passes what the centre sends to the callback.
 */
public class CommunicationsThread extends Thread {
    private static final String TAG = "CommunicationsThread";
    /**
     * This is the pause between a failed or closed link and the next connection attempt.
     */
    private static final long RECONNECT_DELAY_MS = 5000;
    /**
     * This is the wait for an acknowledgement when the configured round-trip time is not positive.
     */
    private static final long DEFAULT_ROUND_TRIP_MS = 30000;
    /**
     * Largest message without its two length bytes that is built or accepted. A received frame
     * that declares more ends the link.
     */
    private static final int BUFFER_SIZE = 2048;

    @Inject
    Communicator mCommunicator;
    @Inject
    @Named("user_data")
    SharedPreferences sharedPreferences;
    @Inject
    ConfigurationRepository configRepo;

    /**
     * Set from outside to end the thread. Both loops test it between passes, so the current send,
     * check and receive pass finishes first. Pending and queued messages are then reported as
     * failed, the communicator is closed, and STOPPING and STOPPED are reported.
     */
    public final AtomicBoolean StopFlag = new AtomicBoolean(false);

    private final Context mContext;
    private final CommunicationsThreadCallback mCallback;
    /**
     * The thread's own link state. Callers only ever get copies of it through requestState.
     */
    private final CommunicationsState mState = new CommunicationsState();
    /**
     * Holds the latest intervals from a CONFIGURATION_INFO message, copied in by
     * handleApplicationData and read by updateLocation and getMonitorTimeoutValue.
     */
    private final MonitorCenterConfigurationInformation mConfigInfo = new MonitorCenterConfigurationInformation();
    /**
     * Any thread may add messages here, but only the run loop drains it.
     */
    private final ConcurrentLinkedQueue<Outgoing> mQueue = new ConcurrentLinkedQueue<>();
    /**
     * ACKNOWLEDGED messages already written and waiting for their ACK, keyed by sequence in
     * sending order. It is emptied, with failure reports, whenever the link ends.
     */
    private final Map<Integer, Outgoing> mPending = new LinkedHashMap<>();
    /**
     * The buffer is twice the largest message. A frame is at most 2 + 2048 = 2050 bytes, so once
     * that many bytes are held, the first frame is complete and gets removed, and the next read
     * always has free space.
     */
    private final byte[] mReceived = new byte[BUFFER_SIZE * 2];
    /**
     * Number of bytes at the start of mReceived not yet parsed into frames.
     */
    private int mReceivedLength;
    private CalAMP_OptionsHeader mHeader;
    /**
     * The last sequence number used. sendQueued keeps it within 1..65535.
     */
    private int mSequence;
    /**
     * True only when injection and configuration succeeded and a communicator exists. run uses
     * mCommunicator without a null check, so starting the thread relies on this flag being true.
     */
    private boolean mLoaded;
    private String mErrorReason;
    private long mRoundTripMs = DEFAULT_ROUND_TRIP_MS;
    /**
     * Resends allowed after the first write before a message counts as unanswered. With 0, a
     * message is written only once.
     */
    private int mRetries;
    private volatile boolean mLocationReport;
    private volatile long mLastLocationReportTime;
    /**
     * The location of the last message actually written, set on the link thread and read by
     * callers through getLastUsedLocation.
     */
    private volatile LocationPosition mLastUsedLocation;

    /**
     * One requested message. It carries the caller's messageId for every result report, the
     * sequence given when first sent, the time of its last write, and the resend count.
     */
    private static class Outgoing {
        final CalAMP_EventBasic event;
        final int messageId;
        int sequence;
        long sentTime;
        int tries;

        Outgoing(CalAMP_EventBasic event, int messageId) {
            this.event = event;
            this.messageId = messageId;
        }
    }

    public CommunicationsThread(Context context, CommunicationsThreadCallback callback, DeviceUID deviceUID) {
        super("CommunicationsThread");
        mContext = context;
        mCallback = callback;
        try {
            // The module reads preferences and configuration to choose the communicator, so it is
            // injected before it provides anything.
            CommunicationModule module = new CommunicationModule();
            MyApp.getComponent().inject(module);
            // Field injection fills mCommunicator, sharedPreferences and configRepo, and every
            // step below depends on it.
            MyApp.getComponent().getCommunicationComponent(module).inject(this);
            mHeader = new CalAMP_OptionsHeader(deviceUID.DeviceId);
            // Uses the configuration of the login saved in the user_data preferences, or of the
            // empty login when none is saved.
            Communication communication = configRepo.getUserConfig(sharedPreferences.getString(UserOptions.USER_LOGIN, ""))
                    .getCommunication();
            // The round trip comes in seconds, so 10 gives 10000 ms; zero or less keeps the 30 s
            // default.
            if (communication.getRoundTripSec() > 0)
                mRoundTripMs = communication.getRoundTripSec() * 1000L;
            mRetries = communication.getMessageRetry();
            mLoaded = mCommunicator != null;
            if (!mLoaded)
                mErrorReason = "No communicator";
        } catch (Exception e) {
            // Any failure leaves mLoaded false and keeps the exception text as the error reason.
            FirebaseCrashlytics.getInstance().recordException(e);
            mErrorReason = e.toString();
        }
    }

    public boolean getLoadedFlag() {
        return mLoaded;
    }

    public String getErrorReason() {
        return mErrorReason;
    }

    public static void clearAllNotifications(Context context) {
        // Cancels the notification posted under the notificationLanneZaBadSVRID id. Nothing
        // happens when there is no notification service.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null)
            manager.cancel(R.integer.notificationLanneZaBadSVRID);
    }

    /**
     * May be called from any thread. The message is written on the next pass of the run loop, and
     * its result arrives through reportingTransmitResult with the same messageId. The thread's own
     * messages use -1.
     */
    public void requestTransmission(CalAMP_EventBasic event, int messageId) {
        event.setMessageId(messageId);
        mQueue.add(new Outgoing(event, messageId));
    }

    public void requestStateReport() {
        // The callback gets a copy of the current state, on the caller's thread.
        mCallback.reportingState(requestState());
    }

    public CommunicationsState requestState() {
        return new CommunicationsState(mState);
    }

    public void enableLocationReport(boolean enable) {
        mLocationReport = enable;
        // Resetting the time makes the next updateLocation report at once instead of after a full
        // interval.
        mLastLocationReportTime = 0;
    }

    /** While monitored, reports the location to the centre at the configured interval. */
    public void updateLocation(LocationPosition location, LocationQuality quality) {
        // A non-positive interval from the centre falls back to the app default.
        long interval = mConfigInfo.locationReportIntervalMs > 0 ? mConfigInfo.locationReportIntervalMs
                : UserOptions.DEFAULT_LOCATION_REPORTING_INTERVAL;
        long now = System.currentTimeMillis();
        // Example with a 60000 ms interval: after a report at time t, an update at t + 30000 is
        // skipped and one at t + 60000 is queued.
        if (mLocationReport && location != null && now - mLastLocationReportTime >= interval) {
            mLastLocationReportTime = now;
            requestTransmission(new CalAMP_EventReport(EVENT_CODE_TYPE.LOCATION, location, null, mContext), -1);
        }
    }

    /**
     * Returns the location of the last message written on the link, not the last one given to
     * updateLocation.
     */
    public LocationPosition getLastUsedLocation() {
        return mLastUsedLocation;
    }

    public long getMonitorTimeoutValue() {
        // The monitor timeout from the last CONFIGURATION_INFO message, in milliseconds.
        return mConfigInfo.monitorTimeoutMs;
    }

    @Override
    public void run() {
        setStatus(CommunicationsState.Status.STARTUP, "Connecting");
        while (!StopFlag.get()) {
            // An IOException from opening, writing or reading lands in the catch, so a failed open
            // is retried just like a dropped link.
            try {
                mCommunicator.open(mState);
                // Any partial frame left from the previous link is dropped, so the new stream is
                // parsed from its first length bytes.
                mReceivedLength = 0;
                setStatus(CommunicationsState.Status.ACTIVE, null);
                // Ask for the current monitor state as soon as the link is up.
                requestTransmission(new CalAMP_EventReport(EVENT_CODE_TYPE.REQUEST_STATE, null, null, mContext), -1);
                // One pass writes queued messages (ACKNOWLEDGED ones join mPending), resends or
                // fails overdue ones, then reads and handles whatever arrived.
                while (!StopFlag.get()) {
                    sendQueued();
                    checkAcknowledgements();
                    receive();
                }
            } catch (IOException e) {
                Timber.tag(TAG).d("Link failed: %s", e.toString());
                setStatus(CommunicationsState.Status.FAILED, e.getMessage());
            }
            mCommunicator.close();
            // Every pending and still queued message is reported failed, so no caller waits across
            // a reconnect. Messages queued during the following wait are sent on the next link.
            failPending("No connection to the monitoring centre");
            if (StopFlag.get())
                break;
            try {
                Thread.sleep(RECONNECT_DELAY_MS);
            } catch (InterruptedException e) {
                // An interrupt during the wait ends the thread just as StopFlag does.
                break;
            }
        }
        // Reached on stop or interrupt. The closing statuses are reported around a final close.
        setStatus(CommunicationsState.Status.STOPPING, null);
        mCommunicator.close();
        setStatus(CommunicationsState.Status.STOPPED, null);
    }

    private void setStatus(CommunicationsState.Status status, String reason) {
        // Reports only real changes, because getAndSet returns the previous status. When open
        // fails again after FAILED, nothing is reported and the new reason is not passed on.
        if (mState.status.getAndSet(status) != status) {
            mCallback.reportingStatus(status, reason);
            mCallback.reportingState(requestState());
        }
    }

    private void failPending(String reason) {
        for (Outgoing outgoing : mPending.values())
            mCallback.reportingTransmitResult(false, outgoing.messageId, reason);
        mPending.clear();
        Outgoing outgoing;
        while ((outgoing = mQueue.poll()) != null)
            mCallback.reportingTransmitResult(false, outgoing.messageId, reason);
    }

    private void sendQueued() throws IOException {
        Outgoing outgoing;
        while ((outgoing = mQueue.poll()) != null) {
            // Wraps 65535 back to 1 and never yields 0: 0 gives 1, 65534 gives 65535, and 65535
            // gives 1. A sequence is used up even when the message cannot be built.
            mSequence = (mSequence % 0xffff) + 1;
            outgoing.sequence = mSequence;
            if (write(outgoing.event, outgoing.sequence)) {
                // Only ACKNOWLEDGED messages wait for an ACK; the others count as delivered once
                // written.
                if (outgoing.event.getServiceType() == SERVICE_TYPE.ACKNOWLEDGED) {
                    outgoing.sentTime = System.currentTimeMillis();
                    mPending.put(outgoing.sequence, outgoing);
                }
                else
                    mCallback.reportingTransmitResult(true, outgoing.messageId, null);
            } else {
                mCallback.reportingTransmitResult(false, outgoing.messageId, "Message could not be built");
            }
        }
    }

    /**
     * Writes one frame: two big-endian length bytes, then the message. A 300-byte message, for
     * example, starts with 0x01, 0x2C. It returns false without writing when buildMessage yields 0
     * bytes.
     */
    private boolean write(CalAMP_EventBasic event, int sequence) throws IOException {
        byte[] frame = new byte[BUFFER_SIZE + 2];
        byte[] message = new byte[BUFFER_SIZE];
        int length = event.buildMessage(sequence, mHeader, message);
        if (length == 0)
            return false;
        frame[0] = (byte) (length >> 8);
        frame[1] = (byte) length;
        System.arraycopy(message, 0, frame, 2, length);
        mCommunicator.write(frame, 0, length + 2);
        // Recorded only after the write returned, so a failed write keeps the previous location.
        // Resends record it again.
        if (event.getEventLocation() != null)
            mLastUsedLocation = event.getEventLocation();
        return true;
    }

    /**
     * Example with mRoundTripMs 30000 and mRetries 2: a message written at t is resent after t +
     * 30 s and after t + 60 s, then reported failed after t + 90 s with no ACK. Resends reuse the
     * sequence, so an ACK to any copy settles the message. The check runs once per loop pass, so
     * each wait lasts at least mRoundTripMs.
     */
    private void checkAcknowledgements() throws IOException {
        long now = System.currentTimeMillis();
        for (Iterator<Outgoing> it = mPending.values().iterator(); it.hasNext(); ) {
            Outgoing outgoing = it.next();
            if (now - outgoing.sentTime > mRoundTripMs) {
                if (outgoing.tries < mRetries) {
                    outgoing.tries++;
                    outgoing.sentTime = now;
                    write(outgoing.event, outgoing.sequence);
                } else {
                    it.remove();
                    mCallback.reportingTransmitResult(false, outgoing.messageId, "No answer from the monitoring centre");
                }
            }
        }
    }

    private void receive() throws IOException {
        // Reads into the free space after the unparsed bytes. A negative count means the centre
        // closed the stream.
        int count = mCommunicator.read(mReceived, mReceivedLength, mReceived.length - mReceivedLength);
        if (count < 0)
            throw new IOException("Connection closed by the monitoring centre");
        mReceivedLength += count;
        while (mReceivedLength >= 2) {
            int length = ((mReceived[0] & 0xff) << 8) | (mReceived[1] & 0xff);
            // A length above BUFFER_SIZE means the stream is out of step. The exception ends the
            // link, and the reconnect starts from an empty buffer.
            if (length > BUFFER_SIZE)
                throw new IOException("Bad frame length " + length);
            // The frame is incomplete, so its bytes are kept until the next read.
            if (mReceivedLength < length + 2)
                break;
            byte[] message = new byte[length];
            System.arraycopy(mReceived, 2, message, 0, length);
            mReceivedLength -= length + 2;
            // Moves the bytes after this frame to the front, so the next frame starts at index 0.
            System.arraycopy(mReceived, length + 2, mReceived, 0, mReceivedLength);
            try {
                handleMessage(message);
            } catch (RuntimeException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Timber.tag(TAG).d("Bad message dropped: %s", e.toString());
            }
        }
    }

    /**
     * Decodes [options header][service][type][sequence, 2 bytes][body]. Message types other than
     * ACK and APPLICATION_DATA are ignored.
     */
    private void handleMessage(byte[] message) throws IOException {
        int offset = CalAMP_OptionsHeader.skip(message);
        int service = message[offset] & 0xff;
        MESSAGE_TYPE type = MESSAGE_TYPE.fromValue(message[offset + 1] & 0xff);
        int sequence = ((message[offset + 2] & 0xff) << 8) | (message[offset + 3] & 0xff);
        int body = offset + 4;
        if (type == MESSAGE_TYPE.ACK) {
            // [type acknowledged][0 = ACK, else NAK code]
            Outgoing outgoing = mPending.remove(sequence);
            if (outgoing != null) {
                int code = message[body + 1] & 0xff;
                // A non-zero code is reported as a failure with text such as "NAK 3".
                mCallback.reportingTransmitResult(code == 0, outgoing.messageId, code == 0 ? null : "NAK " + code);
            }
        } else if (type == MESSAGE_TYPE.APPLICATION_DATA) {
            // The ACK goes out before the content is handled, so it is sent even when the type is
            // unknown or the content fails to parse.
            if (service == SERVICE_TYPE.ACKNOWLEDGED.value)
                acknowledge(type, sequence);
            int appType = ((message[body] & 0xff) << 8) | (message[body + 1] & 0xff);
            int length = ((message[body + 2] & 0xff) << 8) | (message[body + 3] & 0xff);
            handleApplicationData(ALONE_MESSAGE_TYPE.fromValue(appType), message, body + 4, length);
        }
    }

    private void acknowledge(final MESSAGE_TYPE acknowledged, int sequence) throws IOException {
        // Builds the reply as an anonymous CalAMP_EventBasic: RESPONSE service, ACK type, and body
        // [acknowledged type][0 = ACK][4 spare bytes]. It is written at once with the received
        // sequence, so it takes no sequence number and never enters mPending.
        CalAMP_EventBasic ack = new CalAMP_EventBasic(mContext) {
            {
                serviceType = SERVICE_TYPE.RESPONSE;
                messageType = MESSAGE_TYPE.ACK;
                eventData = new byte[]{(byte) acknowledged.value, 0, 0, 0, 0, 0};
            }
        };
        write(ack, sequence);
    }

    private void handleApplicationData(ALONE_MESSAGE_TYPE type, byte[] data, int offset, int length) {
        // Unknown application types are dropped without telling the callback.
        if (type == null)
            return;
        Object content;
        switch (type) {
            case MONITOR_STATE:
                // [state][action event code][accepted][safety timer mode][sign-off, safety, hazard
                // times and safety timer duration, each 4 bytes in seconds]
                MonitorCenterState state = new MonitorCenterState(MONITOR_CENTER_STATE.fromValue(data[offset] & 0xff), mContext);
                // Event codes that match no action, such as LOCATION, give NULL.
                state.actionRequested = CalAMP_Constants.ALONE_ACTION_TYPE.fromEventCode(data[offset + 1] & 0xff);
                state.monitorAccepts = data[offset + 2] != 0;
                // A mode byte past the last SafetyTimerMode picks the last mode instead of
                // failing.
                state.safetyTimerMode = SafetyTimerMode.values()[Math.min(data[offset + 3] & 0xff, SafetyTimerMode.values().length - 1)];
                // Times arrive in seconds, so 600 becomes 600000 ms.
                state.signOffTimeMs = readInt(data, offset + 4) * 1000L;
                state.safetyTimeMs = readInt(data, offset + 8) * 1000L;
                state.hazardTimeMs = readInt(data, offset + 12) * 1000L;
                state.safetyTimerDurationMs = readInt(data, offset + 16) * 1000L;
                content = state;
                break;
            case CONFIGURATION_INFO:
                // [monitor timeout][location report interval], seconds, 4 bytes each
                MonitorCenterConfigurationInformation info = new MonitorCenterConfigurationInformation();
                info.monitorTimeoutMs = readInt(data, offset) * 1000L;
                info.locationReportIntervalMs = readInt(data, offset + 4) * 1000L;
                // Copied into mConfigInfo, so updateLocation and getMonitorTimeoutValue use the
                // new values at once.
                mConfigInfo.CopyFrom(info);
                content = info;
                break;
            case TEXT_MESSAGE:
                // [sender length][sender][text], UTF-8
                int fromLength = data[offset] & 0xff;
                // The text takes the rest of the body: with length 10 and a 4-byte sender, 5 text
                // bytes follow.
                content = new MessageRecord(new String(data, offset + 1, fromLength, StandardCharsets.UTF_8),
                        new String(data, offset + 1 + fromLength, length - 1 - fromLength, StandardCharsets.UTF_8));
                break;
            default:
                // The remaining type, TEMPLATE_RESPONSE, passes its whole body as UTF-8 text.
                content = new String(data, offset, length, StandardCharsets.UTF_8);
        }
        mCallback.SignalService(type, content);
    }

    /**
     * Reads four big-endian bytes as an unsigned value. The top byte is widened to long, so 0xFF
     * 0xFF 0xFF 0xFF gives 4294967295, not -1.
     */
    private static long readInt(byte[] data, int offset) {
        return ((data[offset] & 0xffL) << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8)
                | (data[offset + 3] & 0xff);
    }
}

package com.application.aware.safetylink.stubs;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants.ALONE_MESSAGE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.DATA_TYPES;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.GENERIC_CHANGE_INFO_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.MESSAGE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.SERVICE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_EventBasic;
import com.application.aware.safetylink.core.calamp.CalAMP_OptionsHeader;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.SafetyTimerMode;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the monitoring centre: the server the app's CommunicationsThread keeps a TCP link
 * to (SocketCommunicatorImpl), which receives the worker's events and commands the device.
 * <p>
 * It listens on 127.0.0.1 (a free port), reads each frame as the app writes it (2-byte big-endian
 * length + a message built by CalAMP_EventBasic.buildMessage: options header 0x83 + mobile id,
 * service type, message type, 2-byte sequence, body), acknowledges every ACKNOWLEDGED message by its
 * sequence, and answers each event with the monitor state it asks for: sign-on (MONITORING_ON with
 * STOP_MONITORING_TIME) turns monitoring on with that stop time, a check-in (MONITORING_ON without a
 * stop time) restarts the safety timer and ends hazard, assist and emergency; MONITORING_OFF turns
 * it off; HAZARD starts the hazard timer (HAZARD_TIMER_DURATION minutes); ASSIST / ASSIST_CANCEL;
 * EMERGENCY; a SAFETY_TIMER_CONTROL change switches the safety timer; REQUEST_STATE gets the current
 * state. Its own messages (monitor state, configuration info, text message) go out as
 * APPLICATION_DATA in the layouts CommunicationsThread reads.
 * <p>
 * Use from a test:
 * <pre>
 *   MonitoringCentreStub centre = new MonitoringCentreStub();
 *   centre.start();
 *   TestUser.logIn("worker@example.com", centre, 2);   // user_data prefs + configuration
 *   // start LanneZaService (RequestType START_COMMUNICATIONS), then e.g.
 *   MonitoringCentreStub.Received r = centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 5000);
 *   centre.sendText("Dispatch", "hello");
 *   centre.stop();
 * </pre>
 * The app finds the centre through the logged-in user's configuration (communication serverHost /
 * serverPort / roundTripSec / messageRetry, read by CommunicationModule, SocketCommunicatorImpl and
 * CommunicationsThread through ConfigurationRepository); TestUser writes it. Set {@link #acknowledge}
 * or {@link #answer} false to let the app's timeouts run; {@link #dropLink()} closes the link.
 */
public class MonitoringCentreStub {

    /** One message received from the app. */
    public static class Received {
        public final byte[] raw;
        public final String mobileId;
        public final SERVICE_TYPE service;
        public final MESSAGE_TYPE type;
        public final int sequence;
        /** LANNEZA_EVENT: the event code (null for other types). */
        public EVENT_CODE_TYPE event;
        public final Map<DATA_TYPES, byte[]> parameters = new EnumMap<>(DATA_TYPES.class);
        /** APPLICATION_DATA: the data type and data; ACK: [type acknowledged][code]. */
        public int appType;
        public byte[] data;

        Received(byte[] raw) {
            this.raw = raw;
            int offset = CalAMP_OptionsHeader.skip(raw);
            mobileId = (raw[0] & 0x81) == 0x81 ? new String(raw, 2, raw[1] & 0xff, StandardCharsets.US_ASCII) : null;
            service = SERVICE_TYPE.values()[(raw[offset] & 0xff) + 1];
            type = MESSAGE_TYPE.fromValue(raw[offset + 1] & 0xff);
            sequence = ((raw[offset + 2] & 0xff) << 8) | (raw[offset + 3] & 0xff);
            ByteBuffer body = ByteBuffer.wrap(raw, offset + 4, raw.length - offset - 4);
            if (type == MESSAGE_TYPE.LANNEZA_EVENT) {
                int code = raw[offset + 4 + 37] & 0xff;
                for (EVENT_CODE_TYPE e : EVENT_CODE_TYPE.values())
                    if (e.value == code) event = e;
                body.position(offset + 4 + 40);
                int count = body.get() & 0xff;
                for (int i = 0; i < count; i++) {
                    int t = body.get() & 0xff;
                    byte[] value = new byte[body.getShort() & 0xffff];
                    body.get(value);
                    for (DATA_TYPES d : DATA_TYPES.values())
                        if (d.value == t) parameters.put(d, value);
                }
            } else if (type == MESSAGE_TYPE.APPLICATION_DATA) {
                appType = body.getShort() & 0xffff;
                data = new byte[body.getShort() & 0xffff];
                body.get(data);
            } else {
                data = new byte[body.remaining()];
                body.get(data);
            }
        }

        public int intParameter(DATA_TYPES type) {
            return ByteBuffer.wrap(parameters.get(type)).getInt();
        }

        public String stringParameter(DATA_TYPES type) {
            byte[] value = parameters.get(type);
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        }
    }

    /** Acknowledge the app's messages (false: stay silent, the app's round trip times out). */
    public volatile boolean acknowledge = true;
    /** Answer events with the monitor state (false: the app's monitor timeout runs). */
    public volatile boolean answer = true;
    /** Safety timer length while it is enabled. */
    public volatile int safetyTimerSeconds = 3600;

    private final List<Received> mReceived = new ArrayList<>();
    private ServerSocket mServer;
    private volatile Socket mClient;
    private Thread mThread;
    private int mSequence;
    private MONITOR_CENTER_STATE mState = MONITOR_CENTER_STATE.OFF;
    private boolean mSafetyOn = true;
    private long mSignOffSec, mSafetySec, mHazardSec;

    public void start() throws IOException {
        mServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        mThread = new Thread(this::serve, "MonitoringCentreStub");
        mThread.setDaemon(true);
        mThread.start();
    }

    public void stop() throws IOException {
        mServer.close();
        dropLink();
    }

    public int getPort() {
        return mServer.getLocalPort();
    }

    /** Closes the current link; the app reconnects by itself. */
    public void dropLink() throws IOException {
        Socket client = mClient;
        if (client != null)
            client.close();
    }

    public boolean isConnected() {
        Socket client = mClient;
        return client != null && !client.isClosed();
    }

    public List<Received> getReceived() {
        synchronized (mReceived) {
            return new ArrayList<>(mReceived);
        }
    }

    /** The first message received (now or within timeoutMs) that matches, else null. */
    public Received waitFor(Predicate<Received> match, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (mReceived) {
            while (true) {
                for (Received r : mReceived)
                    if (match.test(r)) return r;
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                mReceived.wait(left);
            }
        }
    }

    public Received waitForEvent(EVENT_CODE_TYPE event, long timeoutMs) throws InterruptedException {
        return waitFor(r -> r.event == event, timeoutMs);
    }

    public synchronized MONITOR_CENTER_STATE getState() {
        return mState;
    }

    /** The centre changes the worker's state itself (answer action MONITOR_CHANGE). */
    public synchronized void changeState(MONITOR_CENTER_STATE state) throws IOException {
        mState = state;
        sendState(EVENT_CODE_TYPE.MONITOR_CHANGE.value, false);
    }

    /** An operator takes the worker's assist or emergency (the state sent with "accepted" set). */
    public synchronized void acceptAlarm() throws IOException {
        sendState(EVENT_CODE_TYPE.MONITOR_CHANGE.value, true);
    }

    public void sendText(String from, String text) throws IOException {
        byte[] f = from.getBytes(StandardCharsets.UTF_8), t = text.getBytes(StandardCharsets.UTF_8);
        sendApplicationData(ALONE_MESSAGE_TYPE.TEXT_MESSAGE, ByteBuffer.allocate(1 + f.length + t.length)
                .put((byte) f.length).put(f).put(t).array());
    }

    public void sendConfiguration(int monitorTimeoutSec, int locationReportSec) throws IOException {
        sendApplicationData(ALONE_MESSAGE_TYPE.CONFIGURATION_INFO,
                ByteBuffer.allocate(8).putInt(monitorTimeoutSec).putInt(locationReportSec).array());
    }

    private void serve() {
        while (!mServer.isClosed()) {
            try (Socket client = mServer.accept()) {
                mClient = client;
                DataInputStream in = new DataInputStream(client.getInputStream());
                while (true) {
                    byte[] raw = new byte[in.readUnsignedShort()];
                    in.readFully(raw);
                    handle(new Received(raw));
                }
            } catch (IOException ignored) {
                // link closed: wait for the next connection
            }
        }
    }

    private void handle(Received r) throws IOException {
        synchronized (mReceived) {
            mReceived.add(r);
            mReceived.notifyAll();
        }
        if (r.service != SERVICE_TYPE.ACKNOWLEDGED || !acknowledge)
            return;
        acknowledge(r);
        if (answer)
            reply(r);
    }

    /** Sends the acknowledgement of r (by its sequence number). */
    public void acknowledge(Received r) throws IOException {
        final int acknowledged = r.type.value;
        write(new CalAMP_EventBasic(null) {
            {
                serviceType = SERVICE_TYPE.RESPONSE;
                messageType = MESSAGE_TYPE.ACK;
                eventData = new byte[]{(byte) acknowledged, 0, 0, 0, 0, 0};
            }
        }, r.sequence);
    }

    private synchronized void reply(Received r) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        int action;
        if (r.type == MESSAGE_TYPE.APPLICATION_DATA && r.appType == GENERIC_CHANGE_INFO_TYPE.SAFETY_TIMER_CONTROL.value) {
            mSafetyOn = r.data[0] != 0;
            mSafetySec = 0;
            action = EVENT_CODE_TYPE.SAFETY_ENABLE_DISABLE.value;
        } else if (r.event != null && r.event != EVENT_CODE_TYPE.LOCATION) {
            action = r.event.value;
            switch (r.event) {
                case MONITORING_ON:
                    if (r.parameters.containsKey(DATA_TYPES.STOP_MONITORING_TIME))
                        mSignOffSec = r.intParameter(DATA_TYPES.STOP_MONITORING_TIME);
                    mState = MONITOR_CENTER_STATE.ON;
                    mSafetySec = mHazardSec = 0;
                    break;
                case MONITORING_OFF:
                    mState = MONITOR_CENTER_STATE.OFF;
                    mSignOffSec = mSafetySec = mHazardSec = 0;
                    break;
                case HAZARD:
                    mState = MONITOR_CENTER_STATE.HAZARD;
                    mHazardSec = now + (r.parameters.containsKey(DATA_TYPES.HAZARD_TIMER_DURATION)
                            ? 60L * r.intParameter(DATA_TYPES.HAZARD_TIMER_DURATION) : 0);
                    break;
                case ASSIST:
                    mState = MONITOR_CENTER_STATE.ASSIST;
                    break;
                case ASSIST_CANCEL:
                    mState = MONITOR_CENTER_STATE.ON;
                    break;
                case EMERGENCY:
                    mState = MONITOR_CENTER_STATE.EMERGENCY;
                    break;
                default:
            }
        } else {
            return;
        }
        if (mSafetySec == 0 && mSafetyOn && MONITOR_CENTER_STATE.isOn(mState))
            mSafetySec = now + safetyTimerSeconds;
        sendState(action, false);
    }

    private void sendState(int action, boolean accepted) throws IOException {
        boolean on = MONITOR_CENTER_STATE.isOn(mState);
        long safety = !mSafetyOn ? MonitorCenterState.TIME_DISABLED / 1000 : on ? mSafetySec : 0;
        sendApplicationData(ALONE_MESSAGE_TYPE.MONITOR_STATE, ByteBuffer.allocate(20)
                .put((byte) mState.value).put((byte) action).put((byte) (accepted ? 1 : 0))
                .put((byte) (mSafetyOn ? SafetyTimerMode.ENABLED : SafetyTimerMode.DISABLED).ordinal())
                .putInt((int) (on ? mSignOffSec : 0)).putInt((int) safety)
                .putInt((int) (mState == MONITOR_CENTER_STATE.HAZARD ? mHazardSec : 0))
                .putInt(safetyTimerSeconds).array());
    }

    private void sendApplicationData(ALONE_MESSAGE_TYPE type, byte[] data) throws IOException {
        final byte[] body = ByteBuffer.allocate(4 + data.length).putShort((short) type.value)
                .putShort((short) data.length).put(data).array();
        int sequence;
        synchronized (this) {
            mSequence = mSequence % 0xffff + 1;
            sequence = mSequence;
        }
        write(new CalAMP_EventBasic(null) {
            {
                serviceType = SERVICE_TYPE.ACKNOWLEDGED;
                messageType = MESSAGE_TYPE.APPLICATION_DATA;
                eventData = body;
            }
        }, sequence);
    }

    private void write(CalAMP_EventBasic message, int sequence) throws IOException {
        byte[] buffer = new byte[2048];
        int length = message.buildMessage(sequence, null, buffer);
        Socket client = mClient;
        if (client == null)
            throw new IOException("No link");
        synchronized (client) {
            OutputStream out = client.getOutputStream();
            out.write(new byte[]{(byte) (length >> 8), (byte) length});
            out.write(buffer, 0, length);
            out.flush();
        }
    }
}

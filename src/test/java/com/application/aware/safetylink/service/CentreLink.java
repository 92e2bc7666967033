/*
 * Holds one running LanneZaService connected to a MonitoringCentreStub and records what the
 * service reports. start runs the centre and logs the user in against it. It then creates the
 * service, registers this object as a listener, asks for communications and waits until the centre
 * sees the connection. stop destroys the service and then stops the centre. Every listener
 * callback appends to reports, which awaitReport polls. Transmit results and centre confirmations
 * are relayed to pending or general, so a test sets one of them before the centre answers.
 */
package com.application.aware.safetylink.service;

import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.await;

import android.content.Context;
import android.content.Intent;

import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.IndicatorStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.LanneZaIndicatorStatusListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.common.ActivitySendGeneralMessage;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.common.SendGeneralMessageListener;
import com.application.aware.safetylink.core.common.SendMessageListener;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.stubs.TestUser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The running service, a centre stand-in and a listener recording all the service reports. */
class CentreLink implements LanneZaCommunicationsListener, LanneZaIndicatorStatusListener, SendMessageListener,
        SendGeneralMessageListener {
    final MonitoringCentreStub centre = new MonitoringCentreStub();
    /**
     * A copy-on-write list lets awaitReport iterate while the service's threads add reports,
     * without a ConcurrentModificationException.
     */
    final List<Object> reports = new CopyOnWriteArrayList<>();
    ServiceController<LanneZaService> controller;
    LanneZaService service;
    /**
     * The latest send, which is the one that receives forwarded results and confirmations.
     */
    ActivitySendMessage pending;
    ActivitySendGeneralMessage general;
    /**
     * Counts start requests so each gets a new id, with 1 for the first.
     */
    private int mStartId;

    CentreLink start(int roundTripSec) throws Exception {
        centre.start();
        TestUser.logIn("worker@example.com", centre, roundTripSec);
        controller = Robolectric.buildService(LanneZaService.class).create();
        service = controller.get();
        service.addLanneZaCommunicationsListener(this);
        service.addLanneZaIndicatorStatusListener(this);
        request(LanneZaService.ServiceRequestType.START_COMMUNICATIONS);
        // Blocks until the centre has a connection, so callers can send right away.
        await(centre::isConnected);
        return this;
    }

    void stop() throws Exception {
        controller.destroy();
        centre.stop();
    }

    boolean send(CalAMP_Constants.ALONE_ACTION_TYPE action, ParameterPair... parameters) {
        // Each call replaces the previous pending send.
        pending = new ActivitySendMessage(service, this, service);
        // Returns what Send reports, and the centre's answers reach it later through the callbacks
        // below.
        return pending.Send(action, Arrays.asList(parameters));
    }

    void request(LanneZaService.ServiceRequestType type) {
        Intent intent = new Intent(service, LanneZaService.class);
        if (type != null)
            intent.putExtra("RequestType", type);
        service.onStartCommand(intent, 0, ++mStartId);
    }

    <T> T awaitReport(Class<T> type, java.util.function.Predicate<T> match) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        await(() -> {
            // Scans the whole list on each poll and takes the first match in arrival order, so an
            // older matching report also ends the wait.
            for (Object o : reports)
                if (type.isInstance(o) && match.test(type.cast(o))) {
                    found[0] = o;
                    return true;
                }
            return false;
        });
        return type.cast(found[0]);
    }

    /**
     * One sendResult callback. Both overloads map to it, and the second puts resultId in code, the
     * object in action and functionCode in answer.
     */
    static class Result {
        final int code;
        final Object action;
        final int answer;

        Result(int code, Object action, int answer) {
            this.code = code;
            this.action = action;
            this.answer = answer;
        }
    }

    /**
     * One transmit outcome; onTransmitFailed records one with success false and messageId -1.
     */
    static class Transmit {
        final boolean success;
        final int messageId;
        final String reason;

        Transmit(boolean success, int messageId, String reason) {
            this.success = success;
            this.messageId = messageId;
            this.reason = reason;
        }
    }

    @Override
    public void onCommunicationsStatusChange(CommunicationsState.Status status, String reason) {
        reports.add(status);
    }

    @Override
    public void onCommunicationsStateChange(CommunicationsState state) {
        reports.add(state);
    }

    @Override
    public void onCommunicationsConnectionStatusChange(ConnectionStatus status) {
        reports.add(status);
    }

    /** Forwards the centre's answers to the pending send, as the presenters do. */
    @Override
    public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE messageType, Object data) {
        reports.add(data);
        // Every state is recorded, but only states with monitorAccepts false are forwarded, to
        // each of pending and general that is set.
        if (data instanceof MonitorCenterState && pending != null && !((MonitorCenterState) data).monitorAccepts)
            pending.ReceiveConfirm((MonitorCenterState) data);
        if (data instanceof MonitorCenterState && general != null && !((MonitorCenterState) data).monitorAccepts)
            general.receiveConfirm((MonitorCenterState) data);
    }

    @Override
    public void onCommunicationsTransmitResult(boolean success, int messageId, String reason) {
        reports.add(new Transmit(success, messageId, reason));
        // Results go to both senders when both are set.
        if (pending != null)
            pending.TransmitResult(success, messageId, reason);
        if (general != null)
            general.transmitResult(success, messageId, reason);
    }

    @Override
    public void updateIndicatorStatus(IndicatorStatus indicatorStatus) {
        reports.add(indicatorStatus);
    }

    @Override
    public void sendResult(int code, Object requestedActionType, int answer) {
        reports.add(new Result(code, requestedActionType, answer));
    }

    @Override
    public void onTransmitFailed(CalAMP_Constants.ALONE_ACTION_TYPE actionType, String errorMessage) {
        reports.add(new Transmit(false, -1, errorMessage));
    }

    @Override
    public void sendResult(LanneZaService service, Context context, int resultId, Object object, int functionCode) {
        reports.add(new Result(resultId, object, functionCode));
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public boolean is10CodesAvailable() {
        return false;
    }
}

/*
 * Drives the app's link to the monitoring-centre stub under Robolectric and checks four rules:
 * frames carry the device header and the app acknowledges centre messages, an acknowledgement
 * completes only the message with its sequence, unanswered messages time out and mark the monitor
 * indicator bad, and a dropped link fails pending messages before the app reconnects. Each test
 * gets a CentreLink started before it and stopped after it. Tests steer the stub through its
 * acknowledge and answer flags and wait on the reports the link collects.
 */
package com.application.aware.safetylink.service;

import static com.application.aware.safetylink.screens.main.timer.SafetyTimerControlTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.application.aware.safetylink.core.IndicatorStatus;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.ALONE_ACTION_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.MESSAGE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.SERVICE_TYPE;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.core.companion.IndicatorImageManager.IndicatorState;
import com.application.aware.safetylink.service.LanneZaService.ServiceRequestType;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The rules the monitoring-centre link rests on: framing, acknowledgement, timeouts, link loss. */
@RunWith(RobolectricTestRunner.class)
public class MonitorLinkRulesTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own link and fresh
     * stub state.
     */
    private final CentreLink link = new CentreLink();

    @Before
    public void setUp() throws Exception {
        link.start(1);
    }

    @After
    public void tearDown() throws Exception {
        link.stop();
    }

    @Test
    public void framesCarryTheDeviceHeaderAndCentreMessagesAreAcknowledged() throws Exception {
        // Waiting for the first REQUEST_STATE lets the test inspect a frame the app sent as soon
        // as the link came up.
        MonitoringCentreStub.Received request = link.centre.waitForEvent(EVENT_CODE_TYPE.REQUEST_STATE, 5000);
        assertEquals((byte) 0x83, request.raw[0]);
        assertEquals(new DeviceUID(link.service).DeviceId, request.mobileId);
        assertEquals(SERVICE_TYPE.ACKNOWLEDGED, request.service);
        assertEquals(MESSAGE_TYPE.LANNEZA_EVENT, request.type);
        assertEquals(0, request.parameters.size());

        // The stub sends the text as ACKNOWLEDGED APPLICATION_DATA, so the app must answer with an
        // ACK whose first data byte is the acknowledged message type and whose second is a zero
        // code.
        link.centre.sendText("Dispatch", "Hello");
        MonitoringCentreStub.Received ack = link.centre.waitFor(r -> r.type == MESSAGE_TYPE.ACK, 5000);
        assertEquals(SERVICE_TYPE.RESPONSE, ack.service);
        assertEquals(MESSAGE_TYPE.APPLICATION_DATA.value, ack.data[0]);
        assertEquals(0, ack.data[1]);
    }

    @Test
    public void anAcknowledgementCompletesOnlyTheMessageWithItsSequence() throws Exception {
        link.centre.waitForEvent(EVENT_CODE_TYPE.REQUEST_STATE, 5000);
        // With acknowledge off, the stub neither acknowledges nor replies, so the test can
        // acknowledge the two messages one at a time and in the opposite order.
        link.centre.acknowledge = false;
        assertTrue(link.send(ALONE_ACTION_TYPE.ASSIST));
        int other = link.service.ActivitySendMessageToServer(ALONE_ACTION_TYPE.HAZARD, null);
        MonitoringCentreStub.Received assist = link.centre.waitForEvent(EVENT_CODE_TYPE.ASSIST, 5000);
        MonitoringCentreStub.Received hazard = link.centre.waitForEvent(EVENT_CODE_TYPE.HAZARD, 5000);

        link.centre.acknowledge(hazard);
        link.awaitReport(CentreLink.Transmit.class, t -> t.success && t.messageId == other);
        // Acknowledging HAZARD must complete only the message with that sequence, so the ASSIST
        // sent through send() still has no Result.
        assertFalse(link.reports.stream().anyMatch(r -> r instanceof CentreLink.Result));
        link.centre.acknowledge(assist);
        link.awaitReport(CentreLink.Result.class, r -> r.code == ActivitySendMessage.TRANSMIT_SUCCESS);
    }

    @Test
    public void unansweredMessagesTimeOut() throws Exception {
        link.awaitReport(IndicatorStatus.class, s -> s.statusOfMON() == IndicatorState.GOOD);
        link.centre.sendConfiguration(60, 300);
        // The 60 s monitor timeout from the configuration message reaches the service as 60000 ms.
        await(() -> link.service.getMonitorTimeoutValue() == 60000);
        // The stub still acknowledges but sends no monitor state, so the send succeeds and then
        // the 60 s monitor timeout has to run.
        link.centre.answer = false;
        assertTrue(link.send(ALONE_ACTION_TYPE.EMERGENCY));
        link.awaitReport(CentreLink.Result.class, r -> r.code == ActivitySendMessage.TRANSMIT_SUCCESS);
        // Moving Robolectric's clock 61 s, one second past the timeout, fires it without a real
        // wait.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        link.awaitReport(CentreLink.Result.class, r -> r.code == ActivitySendMessage.MONITOR_TIMEOUT
                && r.answer == ActivitySendMessage.MONITOR_TIMEOUT_ANSWER);
        link.awaitReport(IndicatorStatus.class, s -> s.statusOfMON() == IndicatorState.BAD);

        // After the timeout, a send that gets no acknowledgement is reported with id -1 and the
        // no-answer reason, while send() still returns true.
        link.centre.acknowledge = false;
        assertTrue(link.send(ALONE_ACTION_TYPE.EMERGENCY));
        link.awaitReport(CentreLink.Transmit.class, t -> t.messageId == -1
                && "No answer from the monitoring centre".equals(t.reason));
    }

    @Test
    public void aLostLinkFailsPendingMessagesAndReconnects() throws Exception {
        link.centre.waitForEvent(EVENT_CODE_TYPE.REQUEST_STATE, 5000);
        link.centre.acknowledge = false;
        assertTrue(link.send(ALONE_ACTION_TYPE.ASSIST));
        link.centre.waitForEvent(EVENT_CODE_TYPE.ASSIST, 5000);
        // Closing the socket while ASSIST is unacknowledged must fail the pending message and mark
        // the server indicator bad.
        link.centre.dropLink();
        link.awaitReport(CentreLink.Transmit.class, t -> t.messageId == -1 && !t.success);
        link.awaitReport(IndicatorStatus.class, s -> s.statusOfSVR() == IndicatorState.BAD);
        // The stub keeps received messages across links, so a second REQUEST_STATE shows the app
        // reconnected.
        await(() -> link.centre.getReceived().stream()
                .filter(r -> r.event == EVENT_CODE_TYPE.REQUEST_STATE).count() == 2);

        // Once communications have stopped, send() refuses and the link reports a fatal prompt.
        link.request(ServiceRequestType.STOP_COMMUNICATIONS);
        await(() -> link.service.GetCurrentCommunicationsState() == null);
        assertFalse(link.send(ALONE_ACTION_TYPE.ASSIST));
        link.awaitReport(CentreLink.Result.class, r -> r.code == ActivitySendMessage.MONITOR_TIMEOUT
                && r.answer == ActivitySendMessage.PROMPT_FATAL);
    }
}

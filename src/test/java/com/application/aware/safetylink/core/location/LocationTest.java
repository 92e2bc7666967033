/*
 * Tests the service's location handling under Robolectric against a MonitoringCentreStub. setUp
 * logs in and creates LanneZaService without starting it. Each test then sends requests through
 * onStartCommand and feeds positions through ShadowLocationManager. It checks the GPS indicator,
 * the registered location listeners and the coordinates the centre receives. Work runs on the
 * service's own loopers, so the tests idle the main looper and named thread loopers by hand and
 * poll with await.
 */
package com.application.aware.safetylink.core.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants.ALONE_ACTION_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants.EVENT_CODE_TYPE;
import com.application.aware.safetylink.core.calamp.CalAMP_OptionsHeader;
import com.application.aware.safetylink.core.companion.IndicatorImageManager.IndicatorState;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.service.LanneZaService.ServiceRequestType;
import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.stubs.MonitoringCentreStub.Received;
import com.application.aware.safetylink.stubs.TestUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private final MonitoringCentreStub centre = new MonitoringCentreStub();
    private ServiceController<LanneZaService> controller;
    private LanneZaService service;
    private ShadowLocationManager locations;
    /**
     * Incremented before each request, so every onStartCommand call gets a new start id, from 1
     * upward.
     */
    private int startId;

    @Before
    public void setUp() throws Exception {
        centre.start();
        TestUser.logIn("worker@example.com", centre, 2);
        Context app = RuntimeEnvironment.getApplication();
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Only created; requests go through request(), which calls onStartCommand directly.
        controller = Robolectric.buildService(LanneZaService.class).create();
        service = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        centre.stop();
    }

    /**
     * hold adds the LocationHold extra; the intent needs no component because it goes straight to
     * onStartCommand.
     */
    private void request(ServiceRequestType type, boolean hold) {
        Intent intent = new Intent().putExtra("RequestType", type);
        if (hold)
            intent.putExtra("LocationHold", true);
        service.onStartCommand(intent, 0, ++startId);
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s, checking the
     * condition before each round; the final assert fails the test if it never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void awaitGps(IndicatorState state) throws InterruptedException {
        await(() -> service.GetCurrentIndicatorStatus().statusOfGPS() == state);
    }

    /** Runs what the named thread's looper has due (the service's worker, the location thread). */
    private static void idle(String thread) {
        // Loopers are matched by thread name; if no thread has that name, nothing runs.
        for (Looper looper : ShadowLooper.getAllLoopers())
            if (looper.getThread().getName().equals(thread))
                shadowOf(looper).idle();
    }

    /**
     * True while any listener is registered with the location manager, meaning the app is asking
     * for locations.
     */
    private boolean following() {
        return !locations.getLocationUpdateListeners().isEmpty();
    }

    /** A fix 11 s after the last one (the thread asks for one each 10 s at most). */
    private void simulate(double latitude, double longitude, float accuracy) {
        // idleFor also runs every main-looper task that falls due within those 11 s.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        // Wall time and elapsed realtime both come from the current clocks, so the position is
        // current by either measure.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(location);
    }

    /**
     * Reads a big-endian int placed after the options header, then 4 bytes, then at. Offsets 8 and
     * 12 hold latitude and longitude in 1e-7 degrees, e.g. 45.1234567 becomes 451234567.
     */
    private static int coordinate(Received event, int at) {
        return ByteBuffer.wrap(event.raw, CalAMP_OptionsHeader.skip(event.raw) + 4 + at, 4).getInt();
    }

    @Test
    public void eventsCarryTheLastFixAndTheMonitoredPositionIsReported() throws Exception {
        request(ServiceRequestType.START_COMMUNICATIONS, true);
        // Both the centre link and location tracking must be up before the first position.
        await(() -> centre.isConnected() && following());
        simulate(45.1234567, -7.654321, 10);
        awaitGps(IndicatorState.GOOD);

        // A positive return counts as the message being accepted for sending.
        assertTrue(service.ActivitySendMessageToServer(ALONE_ACTION_TYPE.MONITORING_ON, null) > 0);
        Received signOn = centre.waitForEvent(EVENT_CODE_TYPE.MONITORING_ON, 5000);
        // -7.654321 × 10^7 = -76543210 for the longitude.
        assertEquals(451234567, coordinate(signOn, 8));
        assertEquals(-76543210, coordinate(signOn, 12));

        // Monitored now: fixes are reported at the centre's interval.
        centre.sendConfiguration(0, 2);
        await(() -> service.GetCurrentMonitorState().isOn());
        // Runs the worker looper's due tasks so the new configuration applies before more
        // positions arrive.
        idle("slLanneZaService");
        // 46 is reported; 47 follows with no real time passing and is not; after a 2.1 s real-time
        // pause, 48 is reported.
        simulate(46, 8, 10);
        simulate(47, 8, 10);
        Thread.sleep(2100);
        simulate(48, 8, 10);
        // Waits for the 48-degree position, 480000000, before collecting every LOCATION event.
        assertNotNull(centre.waitFor(r -> r.event == EVENT_CODE_TYPE.LOCATION && coordinate(r, 8) == 480000000, 5000));
        List<Integer> reported = new ArrayList<>();
        for (Received r : centre.getReceived())
            if (r.event == EVENT_CODE_TYPE.LOCATION)
                reported.add(coordinate(r, 8));
        // Only LOCATION events are listed, so the MONITORING_ON event, with its own coordinates,
        // is left out.
        assertEquals(Arrays.asList(460000000, 480000000), reported);
    }

    @Test
    public void fixQualityMovesTheGpsIndicator() throws Exception {
        // No hold; START_LOCATION alone starts tracking.
        request(ServiceRequestType.START_LOCATION, false);
        await(this::following);
        simulate(45, 7, 10);
        awaitGps(IndicatorState.GOOD);
        // An accuracy of 500 m lowers the indicator from GOOD to ACTIVE; 10 m gave GOOD.
        simulate(45, 7, 500);
        awaitGps(IndicatorState.ACTIVE);
        // No fix for a minute: bad.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        // The location thread's own looper must run its due check as well, since idling the main
        // looper does not reach it.
        idle("slLocationThread");
        awaitGps(IndicatorState.BAD);
        // With both providers off, the indicator asks the user to act.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        awaitGps(IndicatorState.REQUIRE_ACTION);
    }

    @Test
    public void stopWithoutHoldKeepsAHeldLocationOn() throws Exception {
        request(ServiceRequestType.START_LOCATION, true);
        await(this::following);
        // A stop without hold leaves the held start running: the listener stays, and new positions
        // still give GOOD.
        request(ServiceRequestType.STOP_LOCATION, false);
        // The request passes through the service's worker and then the location thread, so both
        // loopers are idled in that order.
        idle("slLanneZaService");
        idle("slLocationThread");
        assertTrue(following());
        simulate(45, 7, 10);
        awaitGps(IndicatorState.GOOD);
        // A stop with hold ends tracking, and the indicator goes back to BAD.
        request(ServiceRequestType.STOP_LOCATION, true);
        idle("slLanneZaService");
        idle("slLocationThread");
        assertFalse(following());
        assertEquals(IndicatorState.BAD, service.GetCurrentIndicatorStatus().statusOfGPS());
    }
}

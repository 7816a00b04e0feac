/*
 * Robolectric tests that drive TelemetryRecorder against the shared in-memory store and check
 * registration ids and the start/stop service handshake. Because the store lives for the whole
 * process, each test measures changes against what is already saved rather than assuming it is
 * empty.
 */
package edu.ixnovio.telemetry_recorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TelemetryRecorderTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final TelemetryRecorder mRecorder = new TelemetryRecorder(mApp);

    @Test
    public void registerKeepsOneIdPerUser() {
        assertNull(mRecorder.getRegistration("alice"));
        String alice = mRecorder.register("alice");
        assertEquals(alice, mRecorder.register("alice"));
        assertNotEquals(alice, mRecorder.register("bob"));

        // Seeds an empty id for carol directly in the store; register is expected to replace it
        // with a non-empty one.
        TelemetryDataStoreFactory.createDataStore().saveRegistration("carol", "");
        assertEquals(mRecorder.register("carol"), mRecorder.getRegistration("carol"));
        assertNotEquals("", mRecorder.getRegistration("carol"));
    }

    @Test
    public void startAndStopRecordOneTrip() {
        List<Trip> trips = TelemetryDataStoreFactory.createDataStore().getTrips();
        int saved = trips.size();
        mRecorder.start();
        // Starting twice must still queue only one service start, which is checked later when the
        // queue is found empty after the stop intent.
        mRecorder.start();
        assertTrue(mRecorder.isStarted());
        TelemetryService service = Robolectric.buildService(TelemetryService.class,
                shadowOf(mApp).getNextStartedService()).create().startCommand(0, 1).get();

        mRecorder.stop();
        mRecorder.stop();
        assertFalse(mRecorder.isStarted());
        Intent stop = shadowOf(mApp).getNextStartedService();
        assertEquals("STOP_TELEMETRY", stop.getAction());
        assertEquals(TelemetryService.class.getName(), stop.getComponent().getClassName());
        assertNull(shadowOf(mApp).getNextStartedService());
        // The stop intent is delivered by hand to the same service instance so it completes the
        // trip that the start command opened.
        service.onStartCommand(stop, 0, 2);

        assertEquals(saved + 1, trips.size());
        assertTrue(trips.get(saved).mEndTime >= trips.get(saved).mStartTime);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}

/*
 * Times one trip per start/stop pair: STOP stamps the end time on the trip that START opened,
 * appends it to the shared data store and stops the service.
 */
package edu.ixnovio.telemetry_recorder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Records a trip from START_TELEMETRY to STOP_TELEMETRY.
 */
public class TelemetryService extends Service {
    private Trip mTrip;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("START_TELEMETRY".equals(intent.getAction())) {
            // A repeated START replaces any trip still open, so only the latest start time is
            // kept.
            mTrip = new Trip();
            mTrip.mStartTime = System.currentTimeMillis();
        } else if ("STOP_TELEMETRY".equals(intent.getAction())) {
            mTrip.mEndTime = System.currentTimeMillis();
            TelemetryDataStoreFactory.createDataStore().saveTrip(mTrip);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

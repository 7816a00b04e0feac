/*
 * Gives each user a registration ID and starts or stops the telemetry service, using the data
 * store to remember both each user's ID and whether recording is on. register returns a stored ID
 * when there is one and otherwise saves a new random UUID. start and stop first check the stored
 * flag, then send a START_TELEMETRY or STOP_TELEMETRY action to the service, and only then update
 * the flag.
 */
package edu.ixnovio.telemetry_recorder;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Registers users and starts or stops the telemetry service.
 */
public class TelemetryRecorder implements TelemetryRecorderManager {
    private TelemetryDataStore mDataStore;
    private Context mContext;

    public TelemetryRecorder(Context applicationContext) {
        mDataStore = TelemetryDataStoreFactory.createDataStore();
        mContext = applicationContext;
    }

    TelemetryRecorder(TelemetryDataStore dataStore) {
        mDataStore = dataStore;
    }

    @Override
    public String getRegistration(String user) {
        return mDataStore.getRegistration(user);
    }

    @Override
    public String register(String user) {
        String regId = getRegistration(user);
        // A null or empty stored ID counts as unregistered, so a new one is made.
        if (regId != null && !regId.isEmpty()) {
            return regId;
        }
        regId = UUID.randomUUID().toString();
        mDataStore.saveRegistration(user, regId);
        return regId;
    }

    @Override
    public boolean isStarted() {
        return mDataStore.isStartedStateRecorded();
    }

    @Override
    public void start() {
        // Repeated start calls send no second intent while the stored flag is true.
        if (isStarted()) {
            return;
        }

        Intent startServiceIntent = new Intent(mContext, TelemetryService.class);
        startServiceIntent.setAction("START_TELEMETRY");
        mContext.startService(startServiceIntent);
        mDataStore.recordStartState(true);
    }

    @Override
    public void stop() {
        if (!isStarted()) {
            return;
        }

        Intent stopServiceIntent = new Intent(mContext, TelemetryService.class);
        stopServiceIntent.setAction("STOP_TELEMETRY");
        // Stopping also goes through startService, and the action string tells the service to
        // stop.
        mContext.startService(stopServiceIntent);
        mDataStore.recordStartState(false);
    }
}

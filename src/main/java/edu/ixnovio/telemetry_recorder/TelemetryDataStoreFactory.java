/*
 * Hands out one process-wide in-memory TelemetryDataStore that keeps a user-to-registration map, a
 * single started flag and a list of trips. Every createDataStore call returns the same
 * MemoryDataStore, so whatever one caller saves is visible to all later callers.
 */
package edu.ixnovio.telemetry_recorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TelemetryDataStoreFactory {
    // One in-memory store for the process, shared with TelemetryService.
    private static final TelemetryDataStore sDataStore = new MemoryDataStore();

    static TelemetryDataStore createDataStore() {
        return sDataStore;
    }

    private static class MemoryDataStore implements TelemetryDataStore {
        private Map<String, String> mRegistrations = new HashMap<>();
        private boolean mStarted;
        private List<Trip> mTrips = new ArrayList<>();

        public String saveRegistration(String user, String reg) {
            mRegistrations.put(user, reg);
            return reg;
        }

        public String getRegistration(String user) {
            return mRegistrations.get(user);
        }

        public void recordStartState(boolean started) {
            mStarted = started;
        }

        public boolean isStartedStateRecorded() {
            return mStarted;
        }

        public void saveTrip(Trip t) {
            mTrips.add(t);
        }

        /**
         * Returns the backing list itself, so a caller holding it sees trips added by later
         * saveTrip calls; the test relies on this.
         */
        public List<Trip> getTrips() {
            return mTrips;
        }
    }
}

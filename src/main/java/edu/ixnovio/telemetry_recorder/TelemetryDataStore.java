package edu.ixnovio.telemetry_recorder;

import java.util.List;

interface TelemetryDataStore {
    /*
     * saves the registration ID and retrieves the stored ID
     */
    String saveRegistration(String user, String reg);
    String getRegistration(String user);

    /*
     * keeps track if the recording has been started or stopped
     */
    void recordStartState(boolean started);
    /**
     * TelemetryRecorder treats this flag as the truth, so start or stop is skipped when it already
     * matches.
     */
    boolean isStartedStateRecorded();

    /*
     * Handles saving of trips and retrieving a list of saved trips
     */
    void saveTrip(Trip t);
    List<Trip> getTrips();
}

package edu.ixnovio.telemetry_recorder;

/**
 * In TelemetryRecorder, register reuses a stored non-empty id, and start or stop do nothing when
 * the state matches.
 */
public interface TelemetryRecorderManager {
    /*
     * Registers the user and returns the registration id
     */
    String register(String user);

    /*
     * Gets registration id
     */
    String getRegistration(String user);

    /*
     * Determines if telemetry collection has started
     */
    boolean isStarted();

    /**
     * Start recording telemetry data.
     */
    void start();

    /**
     * Stop recording telemetry data.
     */
    void stop();
}

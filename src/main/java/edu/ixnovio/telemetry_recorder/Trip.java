/*
 * Plain holder for a trip's start and end times in epoch milliseconds.
 */
package edu.ixnovio.telemetry_recorder;

class Trip {
    long mStartTime;
    long mEndTime;
}

package com.android.launcher3;

/**
 * The stored state of a session timer.
 */
public class TimerState {
    public long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

package com.android.launcher3;

/**
 * The clock a task owner keeps; tasks read the time from the system.
 */
public interface TaskClock {
}

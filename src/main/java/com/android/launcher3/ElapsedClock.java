package com.android.launcher3;

/**
 * The clock of elapsed real time since boot.
 */
public class ElapsedClock implements TaskClock {
}

package com.android.launcher3;

/**
 * The services that tasks share.
 */
public class TaskInjector {
    public final Logger logger = Logger.instance;
    public final TaskClock clock = new ElapsedClock();
}

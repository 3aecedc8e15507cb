package com.android.launcher3;

/**
 * Owns delayed tasks: their clock, services and queue.
 */
public interface TaskOwner extends Task {
    Object getClock();

    TaskInjector getServices();

    void requestUpdate(boolean force, int reason, long delay);
}

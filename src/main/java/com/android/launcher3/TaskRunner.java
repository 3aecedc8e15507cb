/*
 * Supplies tasks with a background Handler, created lazily on a dedicated HandlerThread, plus
 * shared services and one TimerState instance.
 */
package com.android.launcher3;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Owns a background queue on its own thread, the services tasks share and the timer state.
 */
public class TaskRunner implements TaskOwner {
    public final TaskInjector environment = new TaskInjector();
    private final TimerState state = new TimerState();
    private Handler queue;

    /**
     * Synchronized so that concurrent first calls start only one HandlerThread; later calls find
     * queue already set and return.
     */
    public synchronized void ensureReady() {
        if (queue == null) {
            HandlerThread thread = new HandlerThread("TaskRunner");
            thread.start();
            queue = new Handler(thread.getLooper());
        }
    }

    @Override
    public void prepare() {
        ensureReady();
    }

    @Override
    public synchronized Handler getQueue() {
        // Calls ensureReady under the same lock, which Java monitors allow re-entering, so queue
        // is never null on return.
        ensureReady();
        return queue;
    }

    @Override
    public Object getClock() {
        return environment.clock;
    }

    @Override
    public TaskInjector getServices() {
        return environment;
    }

    public TimerState getState() {
        return state;
    }

    @Override
    public synchronized void requestUpdate(boolean force, int reason, long delay) {
    }
}

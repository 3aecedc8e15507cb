/*
 * Posts a subclass-supplied run on a single handler shared by every task, created lazily on first
 * use. schedule always cancels any earlier post of the same runnable first, so each task has at
 * most one post waiting. startTime holds the time of the last successful schedule request and is
 * reset to 0 by cancel.
 */
package com.android.launcher3;

import android.os.Handler;

import java.util.Objects;

public abstract class DelayedTask {

    public volatile long startTime;
    public final TaskOwner owner;
    public final Runnable runnable;
    public static volatile Handler handler;

    public DelayedTask(TaskOwner owner) {
        Objects.requireNonNull(owner, "null reference");
        this.owner = owner;
        this.runnable = new PendingTaskRunnable(this, owner);
    }

    public abstract void run();

    public final void schedule(long time) {
        cancel();
        // A negative delay therefore acts as a pure cancel.
        if (time >= 0) {
            Objects.requireNonNull((TaskClock) owner.getClock());
            this.startTime = System.currentTimeMillis();
            boolean posted = getHandler().postDelayed(runnable, time);
            // postDelayed returns false when the message could not be queued, so the failure is
            // only logged.
            if (!posted) {
                TaskInjector taskInjector = owner.getServices();
                taskInjector.logger.warn("Failed to schedule delayed post. time", time);
            }
        }
    }

    /**
     * Double-checked lazy initialization; the volatile static field makes the handler created
     * inside the lock visible to other threads.
     */
    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized(DelayedTask.class) {
            if (handler == null) {
                handler = new MainThreadHandler();
            }
            return handler;
        }
    }

    public final void cancel() {
        this.startTime = 0;
        getHandler().removeCallbacks(this.runnable);
    }
}

/*
 * Prepares a task, then, off the main thread, runs the delayed work once if its start time is
 * nonzero.
 */
package com.android.launcher3;

public final class PendingTaskRunnable implements Runnable {
    public final DelayedTask pendingWork;
    public final Task task;

    public PendingTaskRunnable(DelayedTask pendingWork, Task task) {
        this.pendingWork = pendingWork;
        this.task = task;
    }

    @Override
    public final void run() {
        task.prepare();
        if (MainThreadChecker.isMainThread()) {
            // On the main thread the runnable re-posts itself to the task's queue, so prepare runs
            // again on that later pass.
            task.getQueue().post(this);
            return;
        }
        DelayedTask pendingWork = this.pendingWork;
        boolean isCancelled = pendingWork.startTime != 0;
        // Zeroing before running means a repeat call finds zero and skips the work.
        pendingWork.startTime = 0;
        if (isCancelled) {
            pendingWork.run();
        }
    }
}

package com.android.launcher3;

/**
 * A named task whose work is {@link #cancel()}, run under the task's name.
 */
public abstract class BaseTask extends TaskBase {
    public BaseTask(String name, Object[] args) {
        super(name, args);
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            cancel();
        } finally {
            thread.setName(oldName);
        }
    }

    public abstract void cancel();
}

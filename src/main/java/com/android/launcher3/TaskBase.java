package com.android.launcher3;

import java.util.Locale;

/**
 * A runnable named by a format and its arguments.
 */
public abstract class TaskBase implements Runnable {
    public final String name;

    public TaskBase(String name, Object... args) {
        this.name = String.format(Locale.US, name, args);
    }

    @Override
    public String toString() {
        return name;
    }
}

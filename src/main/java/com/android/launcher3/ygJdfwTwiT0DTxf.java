package com.android.launcher3;

/** A backup profile: the named set of settings the backup-and-reset screen restores. */
public class ygJdfwTwiT0DTxf {
    public final String name;

    public ygJdfwTwiT0DTxf(String name) {
        this.name = name;
    }
}

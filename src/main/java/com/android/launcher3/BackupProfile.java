package com.android.launcher3;

/** A backup profile: the named set of settings the backup-and-reset screen restores. */
public class BackupProfile {
    public final String name;

    public BackupProfile(String name) {
        this.name = name;
    }
}

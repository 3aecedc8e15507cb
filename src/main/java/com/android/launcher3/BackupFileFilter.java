package com.android.launcher3;

import java.io.File;
import java.io.FilenameFilter;

public final class BackupFileFilter implements FilenameFilter {
    public static final BackupFileFilter INSTANCE;
    
    static {
        INSTANCE = new BackupFileFilter();
    }
    
    @Override
    public final boolean accept(final File file, final String name) {
        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(name, "name");
        // The result comes from this call, passing ".backup" and the fixed arguments false and 2.
        return ZXQeEgBQOqv.c9V5A59DsMoUw(name, ".backup", false, 2);
    }
}

/*
 * Single shared FilenameFilter that accepts a file by its name alone and ignores the directory;
 * the suffix check is case-sensitive, so "notes.backup" passes and "notes.BACKUP" does not.
 */
package com.android.launcher3;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BackupFileFilter implements FilenameFilter {
    public static final BackupFileFilter INSTANCE;
    
    static {
        INSTANCE = new BackupFileFilter();
    }
    
    @Override
    public final boolean accept(final File file, final String name) {
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The name must end in ".backup", in that case.
        return StringsKt.endsWith(name, ".backup", false);
    }
}

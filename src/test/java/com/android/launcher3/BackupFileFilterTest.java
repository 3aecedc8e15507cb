/*
 * Checks that the shared BackupFileFilter instance accepts a name only when it ends in the exact
 * suffix ".backup".
 */
package com.android.launcher3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;

public class BackupFileFilterTest {
    @Test
    public void acceptsOnlyNamesEndingInBackup() {
        File dir = new File("backups");
        assertTrue(BackupFileFilter.INSTANCE.accept(dir, "home.backup"));
        // Matching is case-sensitive, and the suffix has to be at the very end of the name.
        assertFalse(BackupFileFilter.INSTANCE.accept(dir, "home.BACKUP"));
        assertFalse(BackupFileFilter.INSTANCE.accept(dir, "home.backup.json"));
    }
}

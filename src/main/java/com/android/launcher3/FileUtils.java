/*
 * Wraps File.delete; false means the file was not deleted.
 */
package com.android.launcher3;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean delete(File file) {
        return file.delete();
    }
}

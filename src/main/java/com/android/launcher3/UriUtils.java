/*
 * Static wrappers that turn a File into a file Uri and a Uri into a UriSource.
 */
package com.android.launcher3;

import android.net.Uri;

import java.io.File;

public final class UriUtils {
    private UriUtils() {
    }

    public static Uri fromFile(File file) {
        return Uri.fromFile(file);
    }

    public static UriSource toSource(Uri uri) {
        return new UriSource(uri);
    }
}

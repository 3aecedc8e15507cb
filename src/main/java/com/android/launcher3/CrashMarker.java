package com.android.launcher3;

import java.io.File;

/**
 * The file whose presence tells that the previous run crashed.
 */
public class CrashMarker {
    private final File markerFile;

    public CrashMarker(File markerFile) {
        this.markerFile = markerFile;
    }

    public File getMarkerFile() {
        return markerFile;
    }
}

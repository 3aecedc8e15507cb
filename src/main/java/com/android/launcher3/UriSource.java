package com.android.launcher3;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The source of a fetched image's bytes: a file uri. */
public final class UriSource {
    public final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    public InputStream open() throws IOException {
        return new FileInputStream(uri.getPath());
    }
}

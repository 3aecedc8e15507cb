package com.android.launcher3;

/** A fetch's result: the source of the bytes, their MIME type (null if unknown) and where they came from. */
public final class SourceResult {
    public final UriSource source;
    public final String mimeType;
    public final DataSource dataSource;

    public SourceResult(UriSource source, String mimeType, DataSource dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }
}

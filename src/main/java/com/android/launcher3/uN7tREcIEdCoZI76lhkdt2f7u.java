package com.android.launcher3;

/** A fetch's result: the source of the bytes, their MIME type (null if unknown) and where they came from. */
public final class uN7tREcIEdCoZI76lhkdt2f7u {
    public final CqDYgslnHT source;
    public final String mimeType;
    public final DataSource dataSource;

    public uN7tREcIEdCoZI76lhkdt2f7u(CqDYgslnHT source, String mimeType, DataSource dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }
}

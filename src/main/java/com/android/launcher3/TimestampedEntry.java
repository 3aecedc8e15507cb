package com.android.launcher3;

/** An entry made at a time, with a payload and, when it has one, a label. */
public abstract class TimestampedEntry {
    public abstract long getTimestamp();

    public abstract Payload getPayload();

    public abstract Label getLabel();
}

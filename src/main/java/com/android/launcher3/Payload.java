package com.android.launcher3;

/** What a TimestampedEntry carries. */
public interface Payload {
}

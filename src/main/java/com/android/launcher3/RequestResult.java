package com.android.launcher3;

/** The result of an image request. */
public interface RequestResult {
    /** What is known of a request's result. */
    interface RequestMetadata {
    }
}

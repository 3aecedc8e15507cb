package com.android.launcher3;

/**
 * The kinds of frame a {@link Client} sends about a request.
 */
public enum RequestType {
    CANCEL
}

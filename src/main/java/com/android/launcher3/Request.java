package com.android.launcher3;

/** An image request. */
public interface Request {
}

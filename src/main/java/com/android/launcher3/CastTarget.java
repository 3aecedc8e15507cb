package com.android.launcher3;

/** The kind of entry NullableCastFunction keeps. */
public interface CastTarget extends Source.MapEntry {
}

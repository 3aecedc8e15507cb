package com.android.launcher3;

/** A source of keyed entries. */
public interface Source {
    /** One entry of a source. */
    interface MapEntry {
    }
}

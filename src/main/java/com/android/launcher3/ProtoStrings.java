package com.android.launcher3;

public final class ProtoStrings {
    /** The string type's default value, the empty string. */
    public static final ProtoString STRING_TYPE = ProtoString.of("");

    private ProtoStrings() {
    }
}

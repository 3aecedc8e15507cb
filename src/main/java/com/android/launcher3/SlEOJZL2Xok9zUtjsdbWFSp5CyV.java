package com.android.launcher3;

/** Obfuscated twin of kotlin.Unit: the one value a coroutine body returns when it has none. */
public final class SlEOJZL2Xok9zUtjsdbWFSp5CyV {
    public static final SlEOJZL2Xok9zUtjsdbWFSp5CyV CzS5xaMc1PbijRiF97 = new SlEOJZL2Xok9zUtjsdbWFSp5CyV();

    private SlEOJZL2Xok9zUtjsdbWFSp5CyV() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

package com.android.launcher3;

import com.google.protobuf.MessageLite;

/** The schema data a message hands out; GeneratedMessage gives it to the protobuf runtime. */
public final class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

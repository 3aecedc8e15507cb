package com.android.launcher3;

import com.google.protobuf.ByteString;

/**
 * A string field's value as its UTF-8 bytes.
 */
public final class ProtoString {
    public final ByteString bytes;

    private ProtoString(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ProtoString of(String value) {
        return new ProtoString(ByteString.copyFromUtf8(value));
    }
}

package com.android.launcher3;

import com.google.protobuf.MessageLiteOrBuilder;

/** Implemented by a message and by its builder. */
public interface MessageOrBuilder extends MessageLiteOrBuilder {
}

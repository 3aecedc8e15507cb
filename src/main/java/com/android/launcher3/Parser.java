package com.android.launcher3;

import com.google.protobuf.InvalidProtocolBufferException;

/** Reads a message from its serialized bytes. */
public interface Parser<MessageType> {
    MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException;
}

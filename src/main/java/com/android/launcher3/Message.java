package com.android.launcher3;

import com.google.protobuf.MessageLite;

/** A protobuf-lite message of this app. */
public interface Message extends MessageLite {
}

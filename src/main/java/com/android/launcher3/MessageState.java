package com.android.launcher3;

/**
 * The state of a shown message.
 */
public class MessageState {
}

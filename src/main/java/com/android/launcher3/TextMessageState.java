/*
 * Message state carrying one mutable text value.
 */
package com.android.launcher3;

public class TextMessageState extends MessageState {

    public CharSequence text;
}

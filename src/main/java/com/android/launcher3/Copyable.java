/*
 * Combines MessageOrBuilder and Cloneable into one type that adds no members.
 */
package com.android.launcher3;

public interface Copyable extends MessageOrBuilder, Cloneable {
}

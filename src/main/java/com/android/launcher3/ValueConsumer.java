/*
 * A Consumer that accepts any Object and declares no methods of its own.
 */
package com.android.launcher3;

import java.util.function.Consumer;

public interface ValueConsumer extends Consumer<Object> {
}

package com.android.launcher3;

import kotlin.Lazy;

/**
 * Obfuscated twin of kotlin's Lazy: a value computed on first use.
 */
public interface H2ZQFJvU9PW extends Lazy<Object> {
}

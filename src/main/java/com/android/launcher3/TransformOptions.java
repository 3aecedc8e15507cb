package com.android.launcher3;

/**
 * The options of a {@link Transformer}.
 */
public interface TransformOptions {
}

package com.android.launcher3;

/**
 * The input of a {@link Transformer}.
 */
public interface TransformInput {
}

/*
 * Turns a TransformInput into a GraphNode under the given TransformOptions.
 */
package com.android.launcher3;

public interface Transformer {

    public GraphNode transform(TransformInput input, TransformOptions options);
}

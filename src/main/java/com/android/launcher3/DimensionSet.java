/*
 * Immutable holder of seven layout values, fixed at construction: left, top, right and bottom,
 * plus a gap, a corner radius and a float ratio.
 */
package com.android.launcher3;

public class DimensionSet {
    public final int bottom;
    public final int gap;
    public final int left;
    public final int radius;
    public final float ratio;
    public final int right;
    public final int top;

    /**
     * The arguments run left, top, right, bottom, gap, radius, ratio, and none of them is
     * range-checked.
     */
    public DimensionSet(int left, int top, int right, int bottom, int gap, int radius, float ratio) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.gap = gap;
        this.radius = radius;
        this.ratio = ratio;
    }
}

/*
 * Keeps a grid of columns by rows and turns cell positions into pixel rectangles. The cell size is
 * worked out at measure time from the space left after padding. The constructor makes the grid
 * square, using the profile's column count for both sides. Occupancy is a columns-by-rows array
 * indexed [x][y]. CellActionController turns accessible drag on and off here.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/** A grid of equal cells that launcher items occupy. */
public class CellLayout extends ViewGroup {
    public int columns;
    public int rows;
    public int cellWidth;
    public int cellHeight;
    public boolean[][] occupied;

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = LauncherAppState.getInstance(context).getInvariantDeviceProfile().numColumns;
        setGridSize(size, size);
    }

    public void setGridSize(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        // A fresh array, so every cell starts free and any earlier occupancy is dropped.
        occupied = new boolean[columns][rows];
        requestLayout();
    }

    public boolean isOccupied(int cellX, int cellY) {
        // Indexed [x][y]; a cell outside the grid throws ArrayIndexOutOfBoundsException.
        return occupied[cellX][cellY];
    }

    public void cellToRect(int cellX, int cellY, int spanX, int spanY, Rect out) {
        // Example: with left padding 10 and cellWidth 100, cellX 2 with spanX 2 gives left 210 and
        // right 410; before the first measure the cell sizes are 0, so the rectangle is empty.
        int left = getPaddingLeft() + cellX * cellWidth;
        int top = getPaddingTop() + cellY * cellHeight;
        out.set(left, top, left + spanX * cellWidth, top + spanY * cellHeight);
    }

    /** While on, accessibility services see one virtual view per free cell the item fits. */
    public void enableAccessibleDrag(boolean enable) {
        // Turning it off passes null, which removes both the delegate and the click listener.
        WorkspaceAccessibilityHelper helper = enable ? new WorkspaceAccessibilityHelper(this) : null;
        ViewCompat.setAccessibilityDelegate(this, helper);
        setOnClickListener(helper);
        setClickable(enable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division leaves the remainder unused: width 1000, padding 20 on each side and 5
        // columns give 192.
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
        cellHeight = (height - getPaddingTop() - getPaddingBottom()) / rows;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}

/*
 * Exposes each cell of a CellLayout grid as an accessibility virtual view whose id is derived from
 * its row-major cell index. Touch points map to a cell and then to an id, and that id maps back to
 * on-screen bounds sized by the item currently being dragged. Subclasses decide the id for each
 * index, the description and the action text. A click, made directly or through onClick on the
 * focused view, announces the chosen cell through the host activity's action controller.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

import projekt.launcher.R;

public abstract class CellAccessibilityHelper extends VirtualViewHelper implements View.OnClickListener {

    /**
     * Static scratch array shared by every instance and overwritten on each getVirtualViewAt call.
     */
    public static final int[] cellCoords = new int[2];
    public final CellLayout cellLayout;
    public final Context context;
    public final CellActionController controller;
    public final Rect cellBounds = new Rect();

    public CellAccessibilityHelper(CellLayout cellLayout) {
        super(cellLayout);
        this.cellLayout = cellLayout;
        this.context = cellLayout.getContext();
        this.controller = HostActivity.getInstance(context).actionController;
    }

    @Override
    public void onPopulateNodeForVirtualView(int virtualViewId, NodeWrapper nodeWrapper) {
        Rect bounds;
        // Integer.MIN_VALUE is the "no virtual view" id that getVirtualViewAt returns for points
        // outside the layout.
        if (virtualViewId == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Invalid virtual view id");
        }
        String cellDescription = getCellDescription(virtualViewId);
        nodeWrapper.info.setContentDescription(cellDescription);
        bounds = getCellBounds(virtualViewId);
        nodeWrapper.info.setBoundsInParent(bounds);
        nodeWrapper.info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
        nodeWrapper.info.setClickable(true);
        nodeWrapper.info.setFocusable(true);
    }

    public final Rect getCellBounds(int virtualViewId) {
        // Calculate the cell's touch bounds.
        int cellX = virtualViewId % cellLayout.columns;
        // For example, with 5 columns, id 7 gives cellX 2 and cellY 1.
        int cellY = virtualViewId / cellLayout.columns;
        ItemInfo item = controller.dragInfo.item;
        // The rectangle covers the dragged item's spanX by spanY cells starting at that cell, so
        // controller.dragInfo.item must be set while this helper is queried.
        cellLayout.cellToRect(cellX, cellY, item.spanX, item.spanY, cellBounds);
        // Returns the shared cellBounds field, so each call overwrites the rectangle handed out by
        // the previous one.
        return cellBounds;
    }

    /** Returns the virtual view id of the cell at the given index. */
    public abstract int getVirtualIdAt(int index);

    public abstract String getCellDescription(int virtualViewId);

    public abstract String getActionText(int virtualViewId);

    @Override
    public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        if (action != AccessibilityNodeInfo.ACTION_CLICK || virtualViewId == Integer.MIN_VALUE) {
            return false;
        }
        String actionText = getActionText(virtualViewId);
        final Rect cellBounds = getCellBounds(virtualViewId);
        controller.announceCell(cellLayout, cellBounds, actionText);
        return true;
    }

    @Override
    public void getVisibleVirtualViews(List<Integer> virtualViews) {
        final int cellCount = cellLayout.columns * cellLayout.rows;

        for (int i = 0; i < cellCount; i++) {
            // Only report cells whose virtual id matches their index.
            int viewId = getVirtualIdAt(i);

            // An index whose mapped id differs from the index is left out of the visible list.
            if (viewId == i) {
                virtualViews.add(viewId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the currently focused virtual view id, so a click with no focused view is passed on
        // as whatever id that field holds.
        onPerformActionForVirtualView(focusedVirtualViewId, AccessibilityNodeInfo.ACTION_CLICK, null);
    }

    @Override
    public int getVirtualViewAt(float x, float y) {
        // Points exactly on the right or bottom edge still count as inside.
        if (x < 0 || y < 0 || x > cellLayout.getMeasuredWidth() || y > cellLayout.getMeasuredHeight()) {
            return Integer.MIN_VALUE;
        }

        // Calculate which cell contains the touch coordinates, clamped to the grid.
        int paddingLeft = cellLayout.getPaddingLeft();
        int paddingTop = cellLayout.getPaddingTop();
        // For example, with padding 10 and cellWidth 100, x = 250 gives column (250 - 10) / 100 =
        // 2.
        cellCoords[0] = ((int) x - paddingLeft) / cellLayout.cellWidth;
        cellCoords[1] = ((int) y - paddingTop) / cellLayout.cellHeight;
        int columns = cellLayout.columns;
        int rows = cellLayout.rows;
        // Points inside the padding can produce an index below zero or past the last column or
        // row, so they are clamped to the nearest edge cell.
        if (cellCoords[0] < 0) {
            cellCoords[0] = 0;
        }
        if (cellCoords[0] >= columns) {
            cellCoords[0] = columns - 1;
        }
        if (cellCoords[1] < 0) {
            cellCoords[1] = 0;
        }
        if (cellCoords[1] >= rows) {
            cellCoords[1] = rows - 1;
        }

        final int cellX = cellCoords[0];
        final int cellY = cellCoords[1];
        // Rebuilds the row-major index, the inverse of the split in getCellBounds.
        return getVirtualIdAt(cellLayout.columns * cellY + cellX);
    }

    @Override
    public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        if (virtualViewId == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Invalid virtual view id");
        }
        event.setContentDescription(context.getString(R.string.action_move_here));
    }
}

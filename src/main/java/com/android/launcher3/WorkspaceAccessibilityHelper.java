package com.android.launcher3;

import projekt.launcher.R;

/** The cells of a workspace page that the dragged item fits into, for accessibility. */
public class WorkspaceAccessibilityHelper extends CellAccessibilityHelper {

    public WorkspaceAccessibilityHelper(CellLayout cellLayout) {
        super(cellLayout);
    }

    /** The index itself when the item fits with its top-left corner there, else INVALID_ID. */
    @Override
    public int getVirtualIdAt(int index) {
        ItemInfo item = controller.dragInfo.item;
        int cellX = index % cellLayout.columns;
        int cellY = index / cellLayout.columns;
        if (cellX + item.spanX > cellLayout.columns || cellY + item.spanY > cellLayout.rows) return INVALID_ID;
        for (int x = cellX; x < cellX + item.spanX; x++) {
            for (int y = cellY; y < cellY + item.spanY; y++) {
                if (cellLayout.isOccupied(x, y)) return INVALID_ID;
            }
        }
        return index;
    }

    @Override
    public String getCellDescription(int virtualViewId) {
        return context.getString(R.string.move_to_cell, virtualViewId / cellLayout.columns + 1,
                virtualViewId % cellLayout.columns + 1);
    }

    @Override
    public String getActionText(int virtualViewId) {
        return getCellDescription(virtualViewId);
    }
}

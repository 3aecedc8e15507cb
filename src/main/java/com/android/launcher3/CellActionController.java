package com.android.launcher3;

import android.graphics.Rect;

/** Moves an item to a cell chosen through accessibility, and says where it went. */
public class CellActionController {

    public static class DragInfo {
        public ItemInfo item;
    }

    public DragInfo dragInfo;

    /** Lets accessibility pick a cell of the layout for the item. */
    public void beginAccessibleDrag(ItemInfo item, CellLayout cellLayout) {
        dragInfo = new DragInfo();
        dragInfo.item = item;
        cellLayout.enableAccessibleDrag(true);
    }

    /** Ends the drag at the cell bounds and announces it. */
    public void announceCell(CellLayout cellLayout, Rect bounds, String text) {
        cellLayout.enableAccessibleDrag(false);
        dragInfo = null;
        cellLayout.announceForAccessibility(text);
    }
}

/*
 * Builds a launcher and a 4x2 CellLayout with one occupied cell, then starts an accessible drag of
 * an item two cells wide. The test checks that only the cells where the item fits show up as
 * virtual accessibility views, and that each node has the expected label and bounds. A click on
 * one of them ends the drag.
 */
package com.android.launcher3;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.ProjektLauncher;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CellAccessibilityHelperTest {

    @Test
    public void freeCellsBecomeVirtualViewsAndClickMovesThere() {
        // Clears the app-state singleton so the launcher builds its state fresh for this test.
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        CellLayout cells = new CellLayout(launcher, null);
        cells.setGridSize(4, 2);
        cells.occupied[1][1] = true;
        cells.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 400, 200);
        ItemInfo item = new ItemInfo();
        item.spanX = 2;
        // Starting the drag is what gives the layout its accessibility node provider for cell
        // targets.
        launcher.actionController.beginAccessibleDrag(item, cells);

        AccessibilityNodeProvider provider = cells.getAccessibilityNodeProvider();
        // Cells 0-2 and 4 fit a 2x1 item; 3 and 7 overflow, 5 and 6 overlap the occupied cell.
        assertEquals(4, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        AccessibilityNodeInfo node = provider.createAccessibilityNodeInfo(4);
        assertEquals("Row 2, column 1", node.getContentDescription().toString());
        Rect bounds = new Rect();
        node.getBoundsInParent(bounds);
        // 400 px over 4 columns and 200 px over 2 rows gives 100 px cells. The bounds cover the
        // item's full span: two columns, x 0 to 200, on the second row.
        assertEquals(new Rect(0, 100, 200, 200), bounds);

        assertTrue(provider.performAction(4, AccessibilityNodeInfo.ACTION_CLICK, null));
        // After the click the drag is over: its drag info is cleared and the layout stops being
        // clickable.
        assertNull(launcher.actionController.dragInfo);
        assertFalse(cells.isClickable());
    }
}

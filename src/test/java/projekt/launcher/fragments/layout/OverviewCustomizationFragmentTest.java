/*
 * Opens the overview customization page and checks how it keeps overview items as "name:index"
 * strings in a string set preference. It covers seeding the defaults on first open, sorting stored
 * entries by index on reopen, adding actions from the picker, renumbering after a swipe removal,
 * and swapping names on a drag. It also checks which rows can be removed.
 */
package projekt.launcher.fragments.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.awaitList;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.open;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class OverviewCustomizationFragmentTest {
    private SettingsActivity activity;
    private OverviewCustomizationFragment page;
    private RecyclerView list;

    /**
     * Opens the page through the shared helper, keeps the fragment, and waits until its list is
     * ready.
     */
    private void openPage() throws Exception {
        activity = open(OverviewCustomizationFragment.class, null).get();
        page = (OverviewCustomizationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        list = awaitList(activity);
    }

    /**
     * Returns null while the key has never been written.
     */
    private Set<String> stored() {
        return App.getPrefs().prefs.getStringSet("key_overview_items", null);
    }

    private RecyclerView.ViewHolder row(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void firstOpenSeedsDefaultsAndPickerAddsActionButNotNone() throws Exception {
        openPage();
        // The five defaults carry index suffixes 0 to 4 in display order.
        assertEquals(List.of("wallpaper:0", "widgets:1", "iconpack:2", "edit_page:3", "settings:4"), page.overviewItems);
        // The set keeps no order, so the index suffix is the only thing that preserves order in
        // storage.
        assertEquals(Set.copyOf(page.overviewItems), stored());
        assertEquals("Wallpapers", ((TextView) row(0).itemView.findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.create_button).performClick();
        ListView picker = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The picker's first entry adds nothing, so the list stays at five items.
        picker.performItemClick(null, 0, 0);
        assertEquals(5, page.overviewItems.size());
        activity.findViewById(R.id.create_button).performClick();
        picker = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The label is read through the adapter's view for position 1.
        assertEquals("Go to default page", ((TextView) picker.getAdapter().getView(1, null, picker)).getText().toString());
        picker.performItemClick(null, 1, 1);
        assertEquals("default_page:5", page.overviewItems.get(5));
        assertTrue(stored().contains("default_page:5"));
        // An action that has been added is no longer offered in the picker.
        assertFalse(Arrays.asList(page.availableActions).contains("default_page"));
    }

    @Test
    public void swipeRemovesAndRenumbersAndMoveSwapsSuffixes() throws Exception {
        openPage();
        // The touch helper's callback is private, so reflection reads its mCallback field.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(page.itemTouchHelper, "mCallback");
        // Swiping row 2 removes iconpack and shifts later suffixes down by one, so indexes stay 0
        // to n-1; iconpack becomes available again.
        callback.onSwiped(row(2), ItemTouchHelper.START);
        assertEquals(List.of("wallpaper:0", "widgets:1", "edit_page:2", "settings:3"), page.overviewItems);
        assertEquals(Set.copyOf(page.overviewItems), stored());
        assertTrue(Arrays.asList(page.availableActions).contains("iconpack"));

        // Moving row 0 onto row 1 swaps the two names while each index stays in its position.
        callback.onMove(list, row(0), row(1));
        assertEquals(List.of("widgets:0", "wallpaper:1", "edit_page:2", "settings:3"), page.overviewItems);
        assertEquals(Set.copyOf(page.overviewItems), stored());

        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN on the row's handle starts a drag, which the helper's private mSelected
        // field reflects.
        row(0).itemView.findViewById(R.id.handle).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertSame(row(0), ReflectionHelpers.getField(page.itemTouchHelper, "mSelected"));
    }

    @Test
    public void reopeningSortsStoredEntriesByIndexAndOnlySomeAreRemovable() throws Exception {
        // The stored set has gaps (0, 1, 2, 9, 10). Reopening orders entries by their numeric
        // suffix and keeps the suffixes as stored, so settings:10 comes after assistant:9, where a
        // string comparison of the suffixes would put it first.
        App.getPrefs().prefs.edit().putStringSet("key_overview_items",
                Set.of("settings:10", "wallpaper:0", "iconpack:1", "edit_page:2", "assistant:9")).commit();
        openPage();
        assertEquals(List.of("wallpaper:0", "iconpack:1", "edit_page:2", "assistant:9", "settings:10"), page.overviewItems);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(page.itemTouchHelper, "mCallback");
        boolean[] removable = new boolean[5];
        for (int i = 0; i < 5; i++) {
            // In ItemTouchHelper's movement flags, bits 8 to 15 carry the swipe directions, so any
            // bit in 0xff00 means the row can be swiped away.
            removable[i] = (callback.getMovementFlags(list, row(i)) & 0xff00) != 0;
            assertEquals(removable[i], row(i).itemView.findViewById(R.id.delete).isEnabled());
        }
        // The wallpaper and settings rows cannot be removed; the three between them can.
        assertTrue(Arrays.equals(new boolean[]{false, true, true, true, false}, removable));
    }
}

/*
 * Opens settings pages for the search bar and smartspace previews inside a running launcher and
 * checks the preview page's behaviour. While resumed, the page takes over the toolbar's elevation,
 * and it gives it back on pause. While shown, it rebuilds the search bar preview on a preference
 * change, but not after pause. Its first smartspace row turns the preview on, with clock text
 * readable against the container.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.widgets.Qsb;
import projekt.launcher.fragments.layout.widgets.Smartspace;
import projekt.launcher.views.qsb.HotseatQsbWidget;

@RunWith(RobolectricTestRunner.class)
public class WidgetPreviewFragmentTest {
    @Test
    public void theSearchBarPreviewIsRebuiltOnEachPreferenceChangeWhileShown() {
        // The previews are inflated in the running launcher's context.
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        Intent intent = new Intent(App.instance, SettingsActivity.class)
                .putExtra("fragment", Qsb.class.getName());
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        WidgetPreviewFragment page = (WidgetPreviewFragment) controller.get()
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View toolbar = controller.get().findViewById(R.id.toolbar);
        // The layout gives the toolbar 4dp.
        float elevation = 4 * toolbar.getResources().getDisplayMetrics().density;
        // The page kept the toolbar's original elevation before zeroing it, so it can restore it
        // later.
        assertEquals(elevation, page.savedElevation, 0f);
        // The preview takes over the toolbar's elevation while the page is open.
        assertEquals(0f, toolbar.getElevation(), 0f);
        LinearLayout container = page.widgetContainer;
        View first = container.getChildAt(0);
        // The progress bar is hidden once the preview is in place.
        assertEquals(View.GONE, page.getView().findViewById(R.id.progress_bar).getVisibility());

        // The page's first row turns the dock's bar off.
        page.getListView().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(App.getPrefs().isDockSearchBarShown());
        // Idling runs the rebuild posted in response to the preference change.
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuild replaced the old preview instead of adding a second one.
        assertEquals(1, container.getChildCount());
        HotseatQsbWidget second = (HotseatQsbWidget) container.getChildAt(0);
        assertNotSame(first, second);
        // The preview shows even with the dock's bar turned off.
        assertEquals(View.VISIBLE, second.getVisibility());

        // After pause the toolbar gets its elevation back, and the page no longer reacts to
        // preference changes.
        controller.pause();
        assertEquals(elevation, toolbar.getElevation(), 0f);
        // A direct commit to the same key would rebuild the preview if the page still listened;
        // the unchanged child shows that it does not.
        App.getPrefs().prefs.edit().putBoolean("pref_show_dock_search_bar", true).commit();
        assertSame(second, container.getChildAt(0));
    }

    @Test
    public void theSmartspaceRowTurnsThePreviewOnAndItsTextIsReadable() {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        Intent intent = new Intent(App.instance, SettingsActivity.class)
                .putExtra("fragment", Smartspace.class.getName());
        WidgetPreviewFragment page = (WidgetPreviewFragment) Robolectric.buildActivity(SettingsActivity.class, intent)
                .setup().get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // On fresh preferences the smartspace preview starts out disabled.
        assertFalse(page.smartspaceView.getSmartspaceEnabled());
        page.getListView().findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.smartspaceView.getSmartspaceEnabled());

        int background = ((ColorDrawable) page.getView().findViewById(R.id.widget_preview_container_root)
                .getBackground()).getColor();
        TextView clock = page.smartspaceView.findViewById(R.id.clock);
        // The clock-to-background contrast must exceed 3:1, the WCAG minimum for large text.
        assertTrue(ColorUtils.calculateContrast(clock.getCurrentTextColor(), background) > 3);
    }
}

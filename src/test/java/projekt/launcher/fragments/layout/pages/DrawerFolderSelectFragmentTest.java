/*
 * Shared checks for app-picker settings pages that take a preselected component array and hand the
 * user's choice back as a fragment result; DrawerFolderSelectFragment runs them here and
 * DrawerTabSelectFragmentTest reuses them. pickAndSave opens the page in SettingsActivity with a
 * "selectedItems" argument, waits for the list, pauses and resumes the activity, then taps a row,
 * clicks save and reads the "selected_items" result. toggleRule calls the page's ItemClickListener
 * directly and then taps the same row twice. Both rely on PageTestSupport.addApp registering the
 * apps before the page opens.
 */
package projekt.launcher.fragments.layout.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.addApp;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.awaitList;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.checked;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.open;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.tap;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppListUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawerFolderSelectFragmentTest {

    /** Opens the page with Bravo preselected, taps alpha, leaves and comes back, saves and reads the result. */
    static void pickAndSave(Class<?> page) throws Exception {
        ComponentName alpha = addApp("alpha");
        // The assertions below expect alpha at row 0 and Bravo at row 1, which is the reverse of
        // plain code-point order, where 'B' comes before 'a'.
        ComponentName bravo = addApp("Bravo");
        Bundle args = new Bundle();
        args.putParcelableArray("selectedItems", new ComponentName[]{bravo});
        ActivityController<SettingsActivity> controller = open(page, args);
        SettingsActivity activity = controller.get();
        RecyclerView list = awaitList(activity);
        // The save button and the preselected check are only checked after a pause and resume, so
        // both must survive that cycle.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.saveButton.getVisibility());
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));

        // A one-element array lets the lambda pass the bundle back out, because a local variable
        // captured by a lambda must be effectively final.
        Bundle[] result = new Bundle[1];
        activity.getSupportFragmentManager().setFragmentResultListener("selected_items", activity,
                (key, bundle) -> result[0] = bundle);
        tap(list, 0);
        assertTrue(checked(list, 0));
        activity.saveButton.performClick();
        // List.of equals any List with the same elements in the same order, so the saved value
        // must hold bravo, the preselected item, ahead of alpha, the one just tapped.
        assertEquals(List.of(bravo, alpha), result[0].getSerializable("selected_items"));
        // Saving also finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** A negative position is ignored; a second tap on a row restores the selection. */
    static void toggleRule(Class<?> page) throws Exception {
        addApp("alpha");
        SettingsActivity activity = open(page, null).get();
        RecyclerView list = awaitList(activity);
        // The page in fragment_container is cast to AppListUtils.ItemClickListener, so the page
        // must implement that interface.
        AppListUtils.ItemClickListener listener = (AppListUtils.ItemClickListener) activity
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Position -1 must change nothing, so row 0 is still unchecked afterwards.
        listener.onItemClick(-1);
        assertFalse(checked(list, 0));
        tap(list, 0);
        assertTrue(checked(list, 0));
        tap(list, 0);
        assertFalse(checked(list, 0));
    }

    @Test
    public void preselectedAppStaysAndTappedAppIsSaved() throws Exception {
        pickAndSave(DrawerFolderSelectFragment.class);
    }

    @Test
    public void negativePositionIsIgnoredAndSecondTapRestores() throws Exception {
        toggleRule(DrawerFolderSelectFragment.class);
    }
}

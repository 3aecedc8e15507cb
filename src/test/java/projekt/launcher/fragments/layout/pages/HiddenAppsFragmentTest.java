/*
 * Checks the hidden-apps settings page, which lists apps with checkboxes and stores the checked
 * ones as flattened component names in the "all_apps_hide" string set. The first test hides one
 * app before a launcher starts, opens the page, and confirms that a tap updates the preference and
 * also the running launcher's drawer and search. The second test calls onAppToggled with a
 * negative position and then taps one row twice.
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
import static projekt.launcher.fragments.layout.pages.PageTestSupport.upShown;

import android.content.ComponentName;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AlphabeticalAppsList;
import com.android.launcher3.AppListAdapter;
import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsFragmentTest {

    private Set<String> hidden() {
        // An absent key reads as an empty set, so hidden().isEmpty() holds both when the key was
        // never written and when the set has been emptied.
        return App.getPrefs().prefs.getStringSet("all_apps_hide", Set.of());
    }

    private String label(RecyclerView list, int position) {
        // Works only on a row that has been laid out (awaitList does this); for any other row,
        // findViewHolderForAdapterPosition returns null.
        return ((AppListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).label.getText().toString();
    }

    @Test
    public void listsAppsByLabelAndTapHidesOne() throws Exception {
        ComponentName charlie = addApp("Charlie");
        ComponentName alpha = addApp("alpha");
        addApp("Bravo");
        // commit writes synchronously, so the launcher built below already sees Charlie as hidden.
        App.getPrefs().prefs.edit().putStringSet("all_apps_hide", Set.of(charlie.flattenToString())).commit();
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        AlphabeticalAppsList drawer = launcher.appsView.adapterHolders[0].appsList;
        // Three apps are registered and one is hidden, which leaves 2 in the drawer's store.
        assertEquals(2, launcher.appsView.appsStore.apps.size());

        ActivityController<SettingsActivity> controller = open(HiddenAppsFragment.class, null);
        SettingsActivity activity = controller.get();
        RecyclerView list = awaitList(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        // The page lists the hidden Charlie as well, in label order that ignores case, and shows
        // it checked at row 2.
        assertEquals("alpha Bravo Charlie", label(list, 0) + " " + label(list, 1) + " " + label(list, 2));
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 2));
        // The up arrow is shown while the page is resumed and is cleared again once the activity
        // pauses.
        assertTrue(upShown(activity));

        tap(list, 0);
        assertTrue(checked(list, 0));
        assertEquals(Set.of(alpha.flattenToString(), charlie.flattenToString()), hidden());
        // The running launcher's drawer and its search leave it out at once.
        assertEquals(1, launcher.appsView.appsStore.apps.size());
        assertTrue(drawer.findApps("alpha").isEmpty());

        controller.pause();
        assertFalse(upShown(activity));
    }

    @Test
    public void negativePositionIsIgnoredAndSecondTapRestores() throws Exception {
        ComponentName alpha = addApp("alpha");
        SettingsActivity activity = open(HiddenAppsFragment.class, null).get();
        RecyclerView list = awaitList(activity);
        HiddenAppsFragment page = (HiddenAppsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        // A negative position must leave the stored set untouched.
        page.onAppToggled(-1);
        assertTrue(hidden().isEmpty());
        tap(list, 0);
        assertEquals(Set.of(alpha.flattenToString()), hidden());
        tap(list, 0);
        // The second tap removes alpha again, which leaves the set empty.
        assertTrue(hidden().isEmpty());
        assertFalse(checked(list, 0));
    }
}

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

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class BiometricsFragmentTest {

    @Test
    public void tapLocksAppAndSecondTapUnlocks() throws Exception {
        addApp("Bravo");
        ComponentName alpha = addApp("alpha");
        ActivityController<SettingsActivity> controller = open(BiometricsFragment.class, null);
        SettingsActivity activity = controller.get();
        RecyclerView list = awaitList(activity);
        BiometricsFragment page = (BiometricsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertTrue(upShown(activity));

        page.toggleAppLock(-1);
        assertFalse(App.getPrefs().prefs.contains("locked_apps"));
        tap(list, 0);
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));
        assertEquals(Set.of(alpha.flattenToString()), App.getPrefs().prefs.getStringSet("locked_apps", null));
        tap(list, 0);
        assertFalse(checked(list, 0));
        assertTrue(App.getPrefs().prefs.getStringSet("locked_apps", null).isEmpty());

        controller.pause();
        assertFalse(upShown(activity));
    }
}

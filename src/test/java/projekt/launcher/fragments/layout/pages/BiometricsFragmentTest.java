/*
 * Opens the biometrics page with two installed apps and checks the lock toggle. Tapping a row
 * locks that app in the locked_apps preference, and a second tap unlocks it. In a newly built
 * launcher, a locked app opened from the drawer starts only after the biometric prompt succeeds,
 * while an unlocked app starts at once. A proxy records the launcher's starts because Robolectric
 * leaves them unrecorded.
 */
package projekt.launcher.fragments.layout.pages;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.addApp;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.awaitList;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.checked;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.drawerRow;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.open;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.tap;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.upShown;

import android.content.ComponentName;
import android.content.pm.ILauncherApps;
import android.content.pm.LauncherApps;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class BiometricsFragmentTest {

    @Test
    public void tapLocksAppAndSecondTapUnlocks() throws Exception {
        // Although alpha is added second, it appears in row 0, so rows do not follow insertion
        // order.
        addApp("Bravo");
        ComponentName alpha = addApp("alpha");
        ActivityController<SettingsActivity> controller = open(BiometricsFragment.class, null);
        SettingsActivity activity = controller.get();
        RecyclerView list = awaitList(activity);
        BiometricsFragment page = (BiometricsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The up arrow shows while the page is resumed and is hidden again after pause.
        assertTrue(upShown(activity));

        // An out-of-range position writes nothing, so the key stays absent.
        page.toggleAppLock(-1);
        assertFalse(App.getPrefs().prefs.contains("locked_apps"));
        tap(list, 0);
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));
        // Locked apps are stored as flattened component strings.
        assertEquals(Set.of(alpha.flattenToString()), App.getPrefs().prefs.getStringSet("locked_apps", null));
        tap(list, 0);
        assertFalse(checked(list, 0));
        // Unlocking the last app leaves an empty set instead of removing the key.
        assertTrue(App.getPrefs().prefs.getStringSet("locked_apps", null).isEmpty());

        controller.pause();
        assertFalse(upShown(activity));
    }

    // The components the launcher starts through LauncherApps, which Robolectric leaves unrecorded.
    private static List<ComponentName> recordStarts(ProjektLauncher launcher) {
        // Replaces LauncherApps' private service with a proxy that collects every ComponentName
        // argument passed to any of its methods.
        List<ComponentName> started = new ArrayList<>();
        ReflectionHelpers.setField(launcher.getSystemService(LauncherApps.class), "mService",
                Proxy.newProxyInstance(ILauncherApps.class.getClassLoader(), new Class<?>[] {ILauncherApps.class},
                        (proxy, method, args) -> {
                            for (Object arg : args) {
                                if (arg instanceof ComponentName) started.add((ComponentName) arg);
                            }
                            return null;
                        }));
        return started;
    }

    @Test
    public void aLockedAppOpensFromTheDrawerOnlyAfterThePrompt() throws Exception {
        ComponentName alpha = addApp("alpha");
        ComponentName bravo = addApp("bravo");
        // Tapping row 0 locks alpha before the launcher is built.
        tap(awaitList(open(BiometricsFragment.class, null).get()), 0);
        // Clearing the shared instance makes the launcher built next create its app state anew.
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        List<ComponentName> started = recordStarts(launcher);

        // The locked app raises a prompt, and a cancelled prompt starts nothing.
        drawerRow(launcher, 0).performClick();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        ShadowBiometricPrompt.cancelCurrentSession();
        shadowOf(getMainLooper()).idle();
        assertTrue(started.isEmpty());
        drawerRow(launcher, 0).performClick();
        // After a successful authentication, the pending start of alpha goes through.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(alpha), started);

        // Bravo is not locked, so it starts immediately with no prompt.
        drawerRow(launcher, 1).performClick();
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertEquals(List.of(alpha, bravo), started);
    }
}

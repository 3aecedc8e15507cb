/*
 * Covers the options popup that a long press on the launcher's drag layer opens, and the action
 * behind each of its rows. The popup appears 200 ms after the long press and lists the actions
 * stored under key_overview_items; clicking a row runs that action. tapRow stores a single action,
 * opens the popup and clicks its first row. The tests then check what each action leaves behind:
 * started intents, activity results fed back to the launcher, a widget binding that survives a
 * relaunch, device-admin locking, status-bar expansion recorded by a shadow, the drawer and popups
 * closing, and the feed opening.
 */
package com.android.launcher3;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.StatusBarManager;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.views.OptionsPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.ActionChooserActivity;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.pages.HiddenAppsFragment;
import projekt.launcher.fragments.layout.pages.PageTestSupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionsPopupLongClickListenerTest {
    private ProjektLauncher launcher;

    @Before
    public void setUp() {
        // Clears the singleton so every test starts with fresh app state and a newly built
        // launcher.
        LauncherAppState.instance = null;
        launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
    }

    /**
     * Returns the first OptionsPopupView among the drag layer's direct children, or null when none
     * is attached; the tests use this to tell an open popup from a closed one.
     */
    private static OptionsPopupView popup(ProjektLauncher launcher) {
        for (int i = 0; i < launcher.dragLayer.getChildCount(); i++) {
            if (launcher.dragLayer.getChildAt(i) instanceof OptionsPopupView) {
                return (OptionsPopupView) launcher.dragLayer.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void longPressOpensStoredActionsInOrderAfterDelay() {
        // Each entry pairs an action value with a number after the colon. The test expects
        // wallpaper:0 to come before system_settings:1, although a HashSet keeps no order, so the
        // popup must order rows by that number.
        App.getPrefs().prefs.edit().putStringSet("key_overview_items",
                new HashSet<>(Arrays.asList("system_settings:1", "wallpaper:0"))).commit();

        assertTrue(OptionsPopupLongClickListener.INSTANCE.onLongClick(launcher.dragLayer));
        // At 199 ms, one short of the delay, no popup may exist yet; the extra millisecond makes
        // it appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(popup(launcher));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        OptionsPopupView popup = popup(launcher);
        // Each expected label is taken from the entries array at the index its value has in the
        // parallel values array, so the test does not depend on the label text.
        List<String> values = Arrays.asList(launcher.getResources().getStringArray(R.array.overview_actions_values));
        String[] labels = launcher.getResources().getStringArray(R.array.overview_actions_entries);
        assertEquals(2, popup.getChildCount());
        assertEquals(labels[values.indexOf("wallpaper")], ((TextView) popup.getChildAt(0)).getText().toString());
        assertEquals(labels[values.indexOf("system_settings")], ((TextView) popup.getChildAt(1)).getText().toString());

        popup.getChildAt(1).performClick();
        // Clicking the row both closes the popup and starts the system settings screen.
        assertNull(popup(launcher));
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void homeSettingsOpensTheSettingsListWhoseRowOpensThePage() {
        OptionsPopupLongClickListener.INSTANCE.onLongClick(launcher.dragLayer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // With no stored actions, row index 4 of the default popup is expected to read Home
        // settings.
        TextView row = (TextView) popup(launcher).getChildAt(4);
        assertEquals("Home settings", row.getText().toString());
        row.performClick();

        // The intent the launcher started is fed to a real SettingsActivity, so the test can
        // follow the click into the preference list and then into the page it opens.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Adapter position 1 must be the Hidden apps entry; clicking it must start another
        // SettingsActivity that hosts HiddenAppsFragment.
        RecyclerView.ViewHolder hidden = list.getListView().findViewHolderForAdapterPosition(1);
        assertEquals("Hidden apps", ((TextView) hidden.itemView.findViewById(android.R.id.title)).getText().toString());
        hidden.itemView.performClick();
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HiddenAppsFragment);
    }

    // Taps the action's row in the options popup that a long press opens.
    private void tapRow(String action) {
        // Order 0 makes the given action the popup's first and only row.
        App.getPrefs().prefs.edit().putStringSet("key_overview_items", Set.of(action + ":0")).commit();
        OptionsPopupLongClickListener.INSTANCE.onLongClick(launcher.dragLayer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        popup(launcher).getChildAt(0).performClick();
    }

    @Test
    public void iconPackRowAppliesThePackPickedAmongInstalledOnes() throws Exception {
        // Both apps are added, but only com.pack gets an activity answering the theme intent
        // filter, so the chooser must list exactly one candidate.
        ComponentName pack = PageTestSupport.addApp("com.pack");
        PageTestSupport.addApp("com.other");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(pack);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));

        tapRow("iconpack");
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        ActionChooserActivity chooser = Robolectric.buildActivity(ActionChooserActivity.class, request.intent).setup().get();
        // The dialog is not shown at once, so the test polls for up to about five seconds (500
        // rounds of 10 ms), running the main looper each round until an AlertDialog is the latest
        // dialog.
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // The chooser's result code and intent are handed back to the launcher through its shadow.
        // The launcher must then store the picked package and leave the static iconPackLoader
        // null.
        shadowOf(launcher).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.pack", launcher.iconPackPackage);
        assertNull(Launcher.iconPackLoader);
    }

    @Test
    public void widgetsRowShowsThePickedWidgetAlsoAfterARestart() {
        tapRow("widgets");
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.getAction());
        // The widget id the launcher allocated travels in the pick intent; -1 is only the default
        // used when the extra is missing.
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.w", "com.w.Clock");
        // Binds a provider to that id in the shadow manager so the returned result matches a
        // completed pick.
        shadowOf(AppWidgetManager.getInstance(launcher.getApplicationContext())).addBoundWidget(id, info);
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertSame(launcher.findViewById(R.id.workspace), launcher.widgetView.getParent());

        // A fresh activity must restore the same widget id and put the widget view back into the
        // workspace, so the choice outlives the first instance.
        ProjektLauncher restarted = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        assertEquals(id, restarted.widgetView.getAppWidgetId());
        assertSame(restarted.findViewById(R.id.workspace), restarted.widgetView.getParent());
    }

    @Test
    public void lockScreenRowAsksForDeviceAdminThenLocks() throws Exception {
        tapRow("lock_screen");
        // With no active admin, the first tap asks the user to add one; the second tap, made after
        // the admin is active, must lock the keyguard.
        Intent ask = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        ComponentName admin = ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        // The manifest declares it with the force-lock policy.
        assertTrue(new DeviceAdminInfo(launcher, launcher.getPackageManager().queryBroadcastReceivers(
                new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin),
                PackageManager.GET_META_DATA).get(0)).usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
        // Makes the requested admin active in the shadow, as if the user had accepted the request.
        shadowOf(launcher.getSystemService(DevicePolicyManager.class)).setActiveAdmin(admin);
        tapRow("lock_screen");
        assertTrue(launcher.getSystemService(KeyguardManager.class).isKeyguardLocked());
    }

    /**
     * Records which status-bar panel was asked to expand, instead of expanding a real one. The
     * list is static, so it keeps entries from every use within a run.
     */
    @Implements(StatusBarManager.class)
    public static class ShadowStatusBar {
        static final List<String> expanded = new ArrayList<>();

        @Implementation
        protected void expandNotificationsPanel() {
            expanded.add("notifications");
        }

        @Implementation
        protected void expandSettingsPanel() {
            expanded.add("settings");
        }
    }

    @Test
    @Config(shadows = ShadowStatusBar.class)
    public void quickSettingsRowsPullDownTheShade() {
        tapRow("qs_pulldown");
        tapRow("qs_expand");
        // qs_pulldown must expand the notifications panel and qs_expand the settings panel, in
        // that order.
        assertEquals(List.of("notifications", "settings"), ShadowStatusBar.expanded);
    }

    @Test
    public void defaultPageRowClosesTheDrawerAndPopups() {
        // Opens the drawer and an empty popup first, so the action has both to close.
        launcher.showAllApps();
        ((PopupContainerWithArrow) launcher.getLayoutInflater().inflate(R.layout.popup_container, launcher.dragLayer, false))
                .show(null, List.of(), List.of(), List.of(), false);
        tapRow("default_page");
        // One second of looper time lets the closing finish; the test treats drawer progress 1 as
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, launcher.allAppsController.progress, 0f);
        assertNull(PopupContainerWithArrow.getOpenPopup(launcher));
    }

    @Test
    public void googlePageRowOpensTheFeed() {
        tapRow("google_page");
        // The overlay stub records the open request in its opened field.
        assertTrue(launcher.minusOneController.feedBinding.attachment.opened);
    }
}

/*
 * Checks how package-installer sessions reach the launcher model and drawer. setUp resets the app
 * state, takes the model's ModelCallbacks and the platform PackageInstaller, and adds a listener
 * that appends every callback argument to calls in arrival order. Tests compare that list with the
 * exact sequence they expect. Sessions are created, given progress, abandoned or committed through
 * Robolectric's installer shadow, and the main looper is idled after each step so posted work has
 * run before the asserts.
 */
package com.android.launcher3;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageInstallTaskTest {
    /**
     * Holds one entry per callback: the updated item, the removed list, the updated set or the
     * package event.
     */
    private final List<Object> calls = new ArrayList<>();
    private ModelCallbacks model;
    private PackageInstaller installer;

    @Before
    public void setUp() {
        LauncherAppState.instance = null;
        model = LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).callbacks;
        installer = RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller();
        model.addListener(new ModelCallbacks.Listener() {
            public void bindItemUpdated(WorkspaceAppItem item) { calls.add(item); }
            public void bindItemsRemoved(ArrayList<ItemInfo> items) { calls.add(items); }
            public void bindItemsUpdated(HashSet<ItemInfo> items) { calls.add(items); }
            public void onPackageEvent(PackageEvent event) { calls.add(event); }
        });
    }

    /**
     * Creates a session for pkg with the same name as its label, then clears calls so callbacks
     * from creating the session do not count toward the test's assertions.
     */
    private int session(String pkg) throws Exception {
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(pkg);
        params.setAppLabel(pkg);
        int id = installer.createSession(params);
        idle();
        calls.clear();
        return id;
    }

    // The installer's last step; Robolectric's system installs the package at once.
    private void commit(int id) throws Exception {
        installer.openSession(id).commit(PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
                new Intent("done"), PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the item a component in pkg, which is how these tests tie items to a session's
     * package.
     */
    private static <T extends ItemInfo> T item(T info, String pkg) {
        info.component = new ComponentName(pkg, pkg + ".Main");
        return info;
    }

    @Test
    public void progressThenFailureReachItemsAndListenersOnce() throws Exception {
        WorkspaceAppItem app = item(new WorkspaceAppItem(), "com.x");
        WorkspaceAppItem other = item(new WorkspaceAppItem(), "com.y");
        ShortcutInfo shortcut = item(new ShortcutInfo(), "com.x");
        // The auto-install flag is set here because the test checks that it survives the failure
        // below.
        shortcut.status = ShortcutInfo.FLAG_AUTOINSTALL_ICON;
        PromiseInfo promise = item(new PromiseInfo(), "com.x");
        int id = session("com.x");
        // The session's own promise item comes first, so the last match is app.
        ItemInfo pending = model.workspaceItems.items.get(0);
        model.workspaceItems.items.addAll(Arrays.asList(app, other));
        model.modelItems.sparseItems.put(1, shortcut);
        model.modelItems.promiseItems.add(promise);

        shadowOf(installer).setSessionProgress(id, 0.4f);
        idle();
        // Progress of 0.4 becomes 40 on each com.x item, while com.y stays at 0. The app item must
        // arrive alone through bindItemUpdated, and the shortcut and promise together through
        // bindItemsUpdated.
        assertEquals(Arrays.asList(40, 0, 40, 40), Arrays.asList(app.progress, other.progress,
                shortcut.installProgress, promise.progress));
        assertEquals(Arrays.asList(app, new HashSet<>(Arrays.asList(shortcut, promise))), calls);

        calls.clear();
        // Abandoning the session must remove the session's pending item and app from the workspace
        // in one call, leaving only other, and then update the shortcut and promise once more.
        installer.abandonSession(id);
        idle();
        assertEquals(Arrays.asList(other), model.workspaceItems.items);
        assertEquals(Arrays.asList(Arrays.asList(pending, app), new HashSet<>(Arrays.asList(shortcut, promise))), calls);
        assertEquals(ShortcutInfo.FLAG_AUTOINSTALL_ICON, shortcut.status);
    }

    @Test
    public void installedInstantAppPostsAddEventOnly() throws Exception {
        // Both packages are installed up front; only com.instant carries the instant-app flag.
        for (String pkg : new String[]{"com.instant", "com.plain"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            if (pkg.equals("com.instant")) info.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        int plain = session("com.plain");
        int instant = session("com.instant");
        commit(plain);
        commit(instant);

        // Committing both sessions must yield exactly one callback, an add event for the instant
        // app; the plain install posts nothing here.
        assertEquals(1, calls.size());
        PackageEvent event = (PackageEvent) calls.get(0);
        assertEquals(PackageEvent.OP_ADD, event.op);
        assertEquals("com.instant", event.packageName);
    }

    @Test
    public void launcherDrawerListsNewInstallsUntilAddedOrFailed() throws Exception {
        Launcher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        AlphabeticalAppsList list = launcher.appsView.adapterHolders[0].appsList;
        int maps = session("com.maps");
        int game = session("com.game");
        // A session with no package name must not produce a drawer row.
        session(null);
        shadowOf(installer).setSessionProgress(maps, 0.4f);
        idle();
        // The rows are the pending installs in creation order, each with its progress.
        assertEquals("com.maps 40 com.game 0", rows(launcher));

        installer.abandonSession(game);
        idle();
        assertEquals("com.maps 40", rows(launcher));

        commit(maps);
        // After the package is committed and reported as added, both the pending drawer row and
        // the workspace item must be gone.
        shadowOf(launcher.getSystemService(LauncherApps.class)).notifyPackageAdded("com.maps");
        idle();
        assertEquals(0, list.getItemCount());
        assertTrue(model.workspaceItems.items.isEmpty());
    }

    // The drawer's rows as laid out: label and progress of each.
    private static String rows(Launcher launcher) {
        // Measures and lays out the list at 480 by 800 so its children exist as rows. A row
        // lacking either the label or the progress view would throw.
        RecyclerView view = launcher.appsView.getActiveRecyclerView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            rows.append(i > 0 ? " " : "").append(((TextView) row.findViewById(R.id.pending_label)).getText())
                    .append(" ").append(((ProgressBar) row.findViewById(R.id.pending_progress)).getProgress());
        }
        return rows.toString();
    }
}

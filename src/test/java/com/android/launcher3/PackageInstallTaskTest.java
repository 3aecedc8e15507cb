package com.android.launcher3;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageInstallTaskTest {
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

    private int session(String pkg) throws Exception {
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(pkg);
        int id = installer.createSession(params);
        installer.openSession(id).commit(PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
                new Intent("done"), PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        idle();
        calls.clear();
        return id;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends ItemInfo> T item(T info, String pkg) {
        info.component = new ComponentName(pkg, pkg + ".Main");
        return info;
    }

    @Test
    public void progressThenFailureReachItemsAndListenersOnce() throws Exception {
        WorkspaceAppItem app = item(new WorkspaceAppItem(), "com.x");
        WorkspaceAppItem other = item(new WorkspaceAppItem(), "com.y");
        ShortcutInfo shortcut = item(new ShortcutInfo(), "com.x");
        shortcut.status = ShortcutInfo.FLAG_AUTOINSTALL_ICON;
        PromiseInfo promise = item(new PromiseInfo(), "com.x");
        model.workspaceItems.items.addAll(Arrays.asList(app, other));
        model.modelItems.sparseItems.put(1, shortcut);
        model.modelItems.promiseItems.add(promise);
        int id = session("com.x");

        shadowOf(installer).setSessionProgress(id, 0.4f);
        idle();
        assertEquals(Arrays.asList(40, 0, 40, 40), Arrays.asList(app.progress, other.progress,
                shortcut.installProgress, promise.progress));
        assertEquals(Arrays.asList(app, new HashSet<>(Arrays.asList(shortcut, promise))), calls);

        calls.clear();
        shadowOf(installer).setSessionFails(id);
        idle();
        assertEquals(Arrays.asList(other), model.workspaceItems.items);
        assertEquals(Arrays.asList(Arrays.asList(app), new HashSet<>(Arrays.asList(shortcut, promise))), calls);
        assertEquals(ShortcutInfo.FLAG_AUTOINSTALL_ICON, shortcut.status);
    }

    @Test
    public void installedInstantAppPostsAddEventOnly() throws Exception {
        for (String pkg : new String[]{"com.instant", "com.plain"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            if (pkg.equals("com.instant")) info.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        shadowOf(installer).setSessionSucceeds(session("com.plain"));
        shadowOf(installer).setSessionSucceeds(session("com.instant"));
        idle();

        assertEquals(1, calls.size());
        PackageEvent event = (PackageEvent) calls.get(0);
        assertEquals(PackageEvent.OP_ADD, event.op);
        assertEquals("com.instant", event.packageName);
    }
}

package com.android.launcher3;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageInstallTaskTest {
    private final List<Object> calls = new ArrayList<>();
    private ModelCallbacks model;
    private PackageInstaller installer;

    @Before
    public void setUp() {
        LauncherAppState.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        model = LauncherAppState.getInstance(context).callbacks;
        installer = context.getPackageManager().getPackageInstaller();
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
        shadowOf(Looper.getMainLooper()).idle();
        calls.clear();
        return id;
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, app.progress);
        assertEquals(0, other.progress);
        assertEquals(40, shortcut.installProgress);
        assertEquals(40, promise.progress);
        assertEquals(Arrays.asList(app, new HashSet<>(Arrays.asList(shortcut, promise))), calls);

        calls.clear();
        shadowOf(installer).setSessionFails(id);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(other), model.workspaceItems.items);
        assertEquals(Arrays.asList(app), calls.get(0));
        assertEquals(ShortcutInfo.FLAG_AUTOINSTALL_ICON, shortcut.status);
        assertEquals(2, calls.size());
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
        WorkspaceAppItem app = item(new WorkspaceAppItem(), "com.plain");
        model.workspaceItems.items.add(app);

        int plain = session("com.plain");
        shadowOf(installer).setSessionSucceeds(plain);
        int instant = session("com.instant");
        shadowOf(installer).setSessionSucceeds(instant);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        PackageEvent event = (PackageEvent) calls.get(0);
        assertEquals(PackageEvent.OP_ADD, event.op);
        assertEquals("com.instant", event.packageName);
        assertTrue(model.workspaceItems.items.contains(app));
        assertFalse(app.progress == 100);
    }
}

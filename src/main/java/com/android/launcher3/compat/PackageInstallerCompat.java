/*
 * Registers with the system package installer in its constructor, with callbacks on the main
 * thread. For each session it resolves the package name. On creation it adds a promise workspace
 * item for an app that is not yet installed. It enqueues a PackageInstallTask for every progress
 * update and for the finish, and removes the promise item when the install succeeds.
 */
package com.android.launcher3.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.android.launcher3.ModelCallbacks;
import com.android.launcher3.PackageInstallTask;
import com.android.launcher3.WorkspaceAppItem;

/**
 * Follows the system's install sessions and hands each update to the model as a
 * PackageInstallTask.
 */
public class PackageInstallerCompat extends PackageInstaller.SessionCallback {
    /**
     * Status codes carried in PackageInstallInfo.state.
     */
    public static final int STATUS_INSTALLED = 0;
    public static final int STATUS_INSTALLING = 1;
    public static final int STATUS_FAILED = 2;

    public static final class PackageInstallInfo {
        public final String packageName;
        public final int state;
        public final int progress;

        public PackageInstallInfo(String packageName, int state, int progress) {
            this.packageName = packageName;
            this.state = state;
            this.progress = progress;
        }
    }

    public final PackageInstaller installer;
    public final PackageManager packageManager;
    public final ModelCallbacks model;
    // Session ids to package names; a finished session can no longer be looked up.
    public final SparseArray<String> sessionPackages = new SparseArray<>();

    public PackageInstallerCompat(Context context, ModelCallbacks model) {
        this.model = model;
        packageManager = context.getPackageManager();
        installer = packageManager.getPackageInstaller();
        installer.registerSessionCallback(this, new Handler(Looper.getMainLooper()));
    }

    /**
     * Looks the session up on each call and caches its package name, so a session that can no
     * longer be looked up still resolves from the cache; returns null when neither source knows
     * it.
     */
    private String packageOf(int sessionId) {
        PackageInstaller.SessionInfo info = installer.getSessionInfo(sessionId);
        if (info != null && info.getAppPackageName() != null) {
            sessionPackages.put(sessionId, info.getAppPackageName());
        }
        return sessionPackages.get(sessionId);
    }

    @Override
    public void onCreated(int sessionId) {
        String packageName = packageOf(sessionId);
        // A new app, not an update: a promise item stands for it in the model while it installs.
        if (packageName != null && !isInstalled(packageName)) {
            WorkspaceAppItem item = new WorkspaceAppItem();
            // The component has the package and an empty class name; onFinished later matches the
            // item by package alone.
            item.component = new ComponentName(packageName, "");
            item.title = installer.getSessionInfo(sessionId).getAppLabel();
            model.workspaceItems.items.add(item);
        }
        // Creation also reports progress 0, so the model hears of the install at once.
        onProgressChanged(sessionId, 0f);
    }

    private boolean isInstalled(String packageName) {
        try {
            // Throws NameNotFoundException when the package is not installed, which is the only
            // case that returns false.
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBadgingChanged(int sessionId) {
    }

    @Override
    public void onActiveChanged(int sessionId, boolean active) {
    }

    @Override
    public void onProgressChanged(int sessionId, float progress) {
        String packageName = packageOf(sessionId);
        if (packageName != null) {
            // Progress arrives as a fraction and is truncated to a percent; for example, 0.456
            // becomes (int) 45.6 = 45.
            model.enqueue(new PackageInstallTask(
                    new PackageInstallInfo(packageName, STATUS_INSTALLING, (int) (progress * 100))));
        }
    }

    @Override
    public void onFinished(int sessionId, boolean success) {
        // Resolved before the cache entry is removed, so the name is still known here.
        String packageName = packageOf(sessionId);
        sessionPackages.remove(sessionId);
        if (packageName != null) {
            if (success) {
                // The installed app takes the promise item's place once its package is added.
                model.workspaceItems.items.removeIf(
                        item -> packageName.equals(item.component.getPackageName()));
            }
            // Success reports STATUS_INSTALLED at 100; failure reports STATUS_FAILED at 0 and
            // leaves any promise item in the list.
            model.enqueue(new PackageInstallTask(new PackageInstallInfo(packageName,
                    success ? STATUS_INSTALLED : STATUS_FAILED, success ? 100 : 0)));
        }
    }
}

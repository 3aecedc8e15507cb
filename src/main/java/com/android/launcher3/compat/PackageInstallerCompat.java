package com.android.launcher3.compat;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.android.launcher3.ModelCallbacks;
import com.android.launcher3.PackageInstallTask;

/**
 * Follows the system's install sessions and hands each update to the model as a
 * PackageInstallTask.
 */
public class PackageInstallerCompat extends PackageInstaller.SessionCallback {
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
    public final ModelCallbacks model;
    // Session ids to package names; a finished session can no longer be looked up.
    public final SparseArray<String> sessionPackages = new SparseArray<>();

    public PackageInstallerCompat(Context context, ModelCallbacks model) {
        this.model = model;
        installer = context.getPackageManager().getPackageInstaller();
        installer.registerSessionCallback(this, new Handler(Looper.getMainLooper()));
    }

    private String packageOf(int sessionId) {
        PackageInstaller.SessionInfo info = installer.getSessionInfo(sessionId);
        if (info != null && info.getAppPackageName() != null) {
            sessionPackages.put(sessionId, info.getAppPackageName());
        }
        return sessionPackages.get(sessionId);
    }

    @Override
    public void onCreated(int sessionId) {
        onProgressChanged(sessionId, 0f);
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
            model.enqueue(new PackageInstallTask(
                    new PackageInstallInfo(packageName, STATUS_INSTALLING, (int) (progress * 100))));
        }
    }

    @Override
    public void onFinished(int sessionId, boolean success) {
        String packageName = packageOf(sessionId);
        sessionPackages.remove(sessionId);
        if (packageName != null) {
            model.enqueue(new PackageInstallTask(new PackageInstallInfo(packageName,
                    success ? STATUS_INSTALLED : STATUS_FAILED, success ? 100 : 0)));
        }
    }
}

/*
 * Applies one package-install status update to the launcher model. An installed status only checks
 * whether the package is an instant app and posts an event for it. Any other status first updates
 * workspace app items under the workspaceItems lock, then updates promise-icon shortcuts and
 * promise items under the modelItems lock, and dispatches bind callbacks for whatever changed. The
 * two locks are taken one after the other and never nested.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import android.util.LongSparseArray;

import com.android.launcher3.compat.PackageInstallerCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class PackageInstallTask extends BaseModelTask {
	public final PackageInstallerCompat.PackageInstallInfo installInfo;

	public PackageInstallTask(final PackageInstallerCompat.PackageInstallInfo installInfo) {
		this.installInfo = installInfo;
	}

	@Override
	public void applyInstallState(final LauncherAppState launcherAppState, final ModelItems modelItems,
								  final WorkspaceItems workspaceItems) {
		if (this.installInfo.state == PackageInstallerCompat.STATUS_INSTALLED) {
			try {
				final ApplicationInfo applicationInfo = launcherAppState.context.getPackageManager()
						.getApplicationInfo(this.installInfo.packageName, 0);
				if (InstantAppResolver.newInstance(launcherAppState.context).isInstantApp(applicationInfo)) {
					final ModelCallbacks callbacks = launcherAppState.callbacks;
					final String packageName = applicationInfo.packageName;
					// The event carries the calling process's own user, not a user taken from
					// installInfo.
					final UserHandle myUserHandle = android.os.Process.myUserHandle();
					Objects.requireNonNull(callbacks);
					// Posted only for instant apps; any other installed app returns without
					// changing any items.
					callbacks.post(new PackageEvent(1, myUserHandle, packageName));
				}
			} catch (final PackageManager.NameNotFoundException ex) {
				// The package is not installed; nothing to report.
			}
			return;
		}
		synchronized (workspaceItems) {
			// Only the last matching item seen during an installing update is kept here, so at
			// most one bindItemUpdated is dispatched even when several items match; every match
			// still has its progress set.
			WorkspaceAppItem appItem = null;
			final ArrayList removedItems = new ArrayList();
			// The size is read again on each pass because failed items are removed in place; with
			// [A, B, C] and B failing at i = 1, B is removed, i drops to 0 and the loop's
			// increment brings it back to 1, which is now C.
			for (int i = 0; i < workspaceItems.items.size(); ++i) {
				final ItemInfo itemInfo = (ItemInfo) workspaceItems.items.get(i);
				final ComponentName targetComponent = itemInfo.getTargetComponent();
				if (targetComponent != null && targetComponent.getPackageName().equals(this.installInfo.packageName)
						&& itemInfo instanceof WorkspaceAppItem) {
					final WorkspaceAppItem appItem2 = (WorkspaceAppItem) itemInfo;
					if (this.installInfo.state == PackageInstallerCompat.STATUS_INSTALLING) {
						appItem2.progress = this.installInfo.progress;
						appItem = appItem2;
					} else if (this.installInfo.state == PackageInstallerCompat.STATUS_FAILED) {
						workspaceItems.items.remove(itemInfo);
						// The next item has moved into this index.
						--i;
						removedItems.add(itemInfo);
					}
				}
			}
			// appItem is reassigned inside the loop, so it is copied into a final local before the
			// anonymous callback captures it.
			if (appItem != null) {
				final WorkspaceAppItem appItem3 = appItem;
				this.dispatch(new ModelCallbacks.Callback() {
					@Override
					public void call(final ModelCallbacks.Listener listener) {
						listener.bindItemUpdated(appItem3);
					}
				});
			}

			if (!removedItems.isEmpty()) {
				dispatch(new ModelCallbacks.Callback() {
					@Override
					public void call(ModelCallbacks.Listener listener) {
						listener.bindItemsRemoved(removedItems);
					}
				});
			}
		}

		// Runs for every status except installed, including installing, failed and any other
		// value.
		synchronized (modelItems) {
			// A HashSet, so an object added twice is sent only once.
			final HashSet updatedShortcuts = new HashSet();
			final LongSparseArray values = modelItems.sparseItems;
			Objects.requireNonNull(values);
			for (int i = 0; i < values.size(); ++i) {
				final ItemInfo valueAt = (ItemInfo) values.valueAt(i);
				if (valueAt instanceof ShortcutInfo) {
					final ShortcutInfo shortcutInfo = (ShortcutInfo) valueAt;
					final ComponentName targetComponent2 = shortcutInfo.getTargetComponent();
					if (shortcutInfo.hasPromiseIconUi() && targetComponent2 != null
							&& this.installInfo.packageName.equals(targetComponent2.getPackageName())) {
						// Progress is copied for every state here, including a failure.
						shortcutInfo.setInstallProgress(this.installInfo.progress);
						if (this.installInfo.state == PackageInstallerCompat.STATUS_FAILED) {
							// Clears FLAG_INSTALL_SESSION_ACTIVE; other bits are kept.
							shortcutInfo.status &= ~ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE;
						}
						updatedShortcuts.add(shortcutInfo);
					}
				}
			}

			// Promise items get only their progress updated; no status flag is changed here, even
			// on failure.
			for (final PromiseInfo promiseInfo : modelItems.promiseItems) {
				if (promiseInfo.component.getPackageName().equals(this.installInfo.packageName)) {
					promiseInfo.progress = this.installInfo.progress;
					updatedShortcuts.add(promiseInfo);
				}
			}

			if (!updatedShortcuts.isEmpty()) {
				dispatch(new ModelCallbacks.Callback() {
					@Override
					public void call(ModelCallbacks.Listener listener) {
						listener.bindItemsUpdated(updatedShortcuts);
					}
				});
			}
		}
	}
}

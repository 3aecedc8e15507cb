/*
 * Builds the parts of a logged launcher event: a touch action, targets and the event that wraps
 * them. An item target also records its component's package and whether that package is an instant
 * app.
 */
package com.android.launcher3;

import android.content.ComponentName;

/** Builds the parts of logged launcher events. */
public final class LoggerUtils {

    private LoggerUtils() {
    }

    /** The touch kind; 1 is a tap. */
    public static int newTouchAction(int touch) {
        return touch;
    }

    public static Target newTarget(int type) {
        return new Target(type);
    }

    public static Target newItemTarget(ItemInfo info, InstantAppResolver appResolver) {
        Target target = newTarget(Target.TYPE_ITEM);
        target.item = info;
        ComponentName component = info.getTargetComponent();
        if (component != null) {
            target.packageName = component.getPackageName();
            // An uninstalled package throws here and is ignored, so the target keeps its package
            // name but leaves instantApp unset.
            try {
                target.instantApp = appResolver.isInstantApp(appResolver.context.getPackageManager()
                        .getApplicationInfo(target.packageName, 0));
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
            }
        }
        return target;
    }

    public static LauncherEvent newLauncherEvent(int touchAction, Target... targets) {
        return new LauncherEvent(touchAction, targets);
    }
}

/*
 * Maps an action string to what it does. Most actions build an intent that is started at the end,
 * a few act at once and return, and iconpack and widgets start an activity for a result on the
 * launcher. perform reads the action and the saved package from the shared preferences under the
 * given keys, may give haptic feedback, then hands off to run. run returns true when something was
 * started or done. It returns false for an unknown action, a missing intent or an activity that
 * cannot be found.
 */
package com.android.launcher3;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SearchManager;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.views.OptionsPopupView;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.ActionChooserActivity;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.HomeSettingsFragment;

/**
 * Runs a gesture or options action: the values of overview_actions_values, and "app", which
 * starts the app stored for the gesture.
 */
public final class DoubleTapAction {

    private DoubleTapAction() {
    }

    /** Runs the action stored under actionKey (defaultAction when unset); false when none ran. */
    public static boolean perform(Context context, String actionKey, String defaultAction,
                                  String packageKey, boolean haptic, PointF touchPoint) {
        // The action falls back to defaultAction, but the package key has no fallback, so "app"
        // with no saved package ends in false.
        SharedPreferences prefs = App.getPrefs().prefs;
        // Feedback is only given when the context is an Activity, because it is performed on that
        // window's decor view.
        if (haptic && context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView()
                    .performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        return run(context, prefs.getString(actionKey, defaultAction), prefs.getString(packageKey, null),
                touchPoint);
    }

    public static boolean run(Context context, String action, String packageName, PointF touchPoint) {
        Intent intent;
        // The actions that work in the launcher's own views, and what it starts for a result
        Launcher launcher = (Launcher) HostActivity.from(context);
        // -1 means a plain start. Only iconpack and widgets set a code of 0 or more, which sends
        // the start through the launcher's startActivityForResult so the result comes back to it.
        int requestCode = -1;
        // A string switch on a null action throws NullPointerException, so both the stored value
        // and the default must be set.
        switch (action) {
            case "app":
                // getLaunchIntentForPackage gives null for a package with no launchable activity,
                // which also ends in false.
                intent = packageName == null ? null
                        : context.getPackageManager().getLaunchIntentForPackage(packageName);
                break;
            case "google_search":
                intent = new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH);
                break;
            case "assistant":
                intent = new Intent(Intent.ACTION_ASSIST);
                break;
            case "system_settings":
                intent = new Intent(Settings.ACTION_SETTINGS);
                break;
            case "wallpaper":
                // Wrapped in a chooser with no title, so the user picks the app that sets the
                // wallpaper.
                intent = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null);
                break;
            case "settings":
                intent = new Intent(context, SettingsActivity.class)
                        .putExtra("fragment", HomeSettingsFragment.class.getName());
                break;
            case "lock_screen":
                // Locks once the user has made the launcher a device admin; until then, asks for it.
                DevicePolicyManager policyManager = context.getSystemService(DevicePolicyManager.class);
                ComponentName admin = new ComponentName(context, LockScreenAdminReceiver.class);
                if (policyManager.isAdminActive(admin)) {
                    policyManager.lockNow();
                    return true;
                }
                // Returns true once the system's add-admin screen is started, even though nothing
                // is locked yet.
                intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                        .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin);
                break;
            case "qs_pulldown":
            case "qs_expand":
                // The status bar service's panels, which the SDK does not publish.
                try {
                    // A method name the service lacks throws NoSuchMethodException, which is a
                    // ReflectiveOperationException and so returns false.
                    Object statusBar = context.getSystemService("statusbar");
                    statusBar.getClass().getMethod(action.equals("qs_expand") ? "expandSettingsPanel"
                            : "expandNotificationsPanel").invoke(statusBar);
                    return true;
                } catch (ReflectiveOperationException e) {
                    return false;
                }
            case "default_page":
                // The home page: the drawer closed and no popup open.
                for (int i = launcher.dragLayer.getChildCount() - 1; i >= 0; i--) {
                    View child = launcher.dragLayer.getChildAt(i);
                    if (child instanceof OptionsPopupView) ((OptionsPopupView) child).close();
                    if (child instanceof PopupContainerWithArrow) ((PopupContainerWithArrow) child).close();
                }
                launcher.hideAllApps();
                return true;
            case "google_page":
                // Returns whatever the feed's open reports; the host has to be a ProjektLauncher
                // for this cast to hold.
                return ((ProjektLauncher) launcher).minusOneController.feedBinding.open();
            case "iconpack":
                // The chooser lists the installed icon packs; the launcher applies the one picked.
                intent = new Intent(context, ActionChooserActivity.class)
                        .putExtra(FeatureFlags.EXTRA_CHOOSER_ACTIONS, FeatureFlags.ICON_PACK_ACTIONS);
                requestCode = Launcher.REQUEST_ICON_PACK;
                break;
            case "widgets":
                // The widget id is allocated before the picker opens, and the picker receives it
                // as an extra.
                intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK).putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID, launcher.appWidgetHost.allocateAppWidgetId());
                requestCode = Launcher.REQUEST_PICK_APPWIDGET;
                break;
            default:
                return false;
        }
        if (intent == null) return false;
        Bundle options = null;
        if (touchPoint != null && context instanceof Activity) {
            // The new window grows out of the touch point.
            View root = ((Activity) context).getWindow().getDecorView();
            // A zero-sized start rectangle makes the reveal grow from a single point. The raw
            // coordinates are cut to ints: (540.7, 1200.2) becomes (540, 1200).
            options = ActivityOptions.makeClipRevealAnimation(root, (int) touchPoint.x, (int) touchPoint.y,
                    0, 0).toBundle();
        }
        try {
            if (requestCode >= 0) {
                launcher.startActivityForResult(intent, requestCode, options);
            } else {
                // NEW_TASK lets the start work from a context that is not an activity; addFlags
                // changes the intent itself.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here.
            return false;
        }
    }
}

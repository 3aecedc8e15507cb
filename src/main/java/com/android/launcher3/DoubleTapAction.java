package com.android.launcher3;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SearchManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;

import projekt.launcher.App;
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
        SharedPreferences prefs = App.getPrefs().prefs;
        if (haptic && context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView()
                    .performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        return run(context, prefs.getString(actionKey, defaultAction), prefs.getString(packageKey, null),
                touchPoint);
    }

    public static boolean run(Context context, String action, String packageName, PointF touchPoint) {
        Intent intent;
        switch (action) {
            case "app":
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
                intent = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null);
                break;
            case "settings":
                intent = new Intent(context, SettingsActivity.class)
                        .putExtra("fragment", HomeSettingsFragment.class.getName());
                break;
            case "lock_screen":
                try {
                    context.getSystemService(DevicePolicyManager.class).lockNow();
                    return true;
                } catch (SecurityException e) {
                    // The launcher is not a device admin.
                    return false;
                }
            default:
                return false;
        }
        if (intent == null) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle options = null;
        if (touchPoint != null && context instanceof Activity) {
            // The new window grows out of the touch point.
            View root = ((Activity) context).getWindow().getDecorView();
            options = ActivityOptions.makeClipRevealAnimation(root, (int) touchPoint.x, (int) touchPoint.y,
                    0, 0).toBundle();
        }
        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

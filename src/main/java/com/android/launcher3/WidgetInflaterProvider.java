/*
 * Supplies, through a zero-argument function with one shared instance, a layout inflater built
 * from the launcher's current activity. The activity's theme is kept and its configuration is
 * copied with a portrait override.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WidgetInflaterProvider extends Lambda<Object> implements Function0<Object> {
    public static final WidgetInflaterProvider instance = new WidgetInflaterProvider();

    public WidgetInflaterProvider() {
        super(0);
    }

    // Builds an inflater whose context is forced to portrait orientation.
    @Override
    public Object invoke() {
        // Intrinsics throws a NullPointerException if the state or its activity is null, so this
        // needs the launcher state to already exist.
        LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
        Intrinsics.checkNotNullExpressionValue(appState, "LauncherAppState.getInstanceNoCreate()");
        Activity c = appState.activity;

        Intrinsics.checkNotNullExpressionValue(c, "c");
        Resources resources = c.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "c.resources");
        Configuration configuration = resources.getConfiguration();
        // Copying the configuration leaves the activity's own resources untouched; only the
        // wrapper sees the portrait override.
        Configuration newConfig = new Configuration(configuration);
        newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
        Resources.Theme theme = c.getTheme();
        ContextThemeWrapper c2 = new ContextThemeWrapper(c, theme);
        // The override must be applied before the wrapper's resources are first used, which is why
        // it comes before LayoutInflater.from.
        c2.applyOverrideConfiguration(newConfig);
        return LayoutInflater.from(c2);
    }
}

package com.android.launcher3;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

/**
 * Supplies the inflater used lazily by WidgetPreviewFragment, so it is built once per fragment.
 */
public final class WidgetInflaterProvider extends MdUaTJSeGA2LUmXRHB implements zqcpUq5m49kN8ZVo6R2mEzECxi {
    public static final WidgetInflaterProvider instance = new WidgetInflaterProvider();

    public WidgetInflaterProvider() {
        super(0);
    }

    // Builds an inflater whose context is forced to portrait orientation.
    @Override
    public Object E26g7Iy4RqJDJcbXSD04teL() {
        LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(appState, "LauncherAppState.getInstanceNoCreate()");
        Activity c = appState.activity;

        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(c, "c");
        Resources resources = c.getResources();
        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(resources, "c.resources");
        Configuration configuration = resources.getConfiguration();
        // Copied so the activity's own configuration keeps its orientation.
        Configuration newConfig = new Configuration(configuration);
        // 1 is Configuration.ORIENTATION_PORTRAIT.
        newConfig.orientation = 1;
        Resources.Theme theme = c.getTheme();
        // The activity theme is passed in so previews keep its styling.
        ContextThemeWrapper c2 = new ContextThemeWrapper(c, theme);
        c2.applyOverrideConfiguration(newConfig);
        return LayoutInflater.from(c2);
    }
}

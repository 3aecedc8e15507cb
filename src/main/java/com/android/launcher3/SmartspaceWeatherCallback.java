/*
 * Puts loaded weather text and icon into both the title and subtitle weather slots of a
 * SmartspaceView and makes each slot and its separator visible.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Shows the loaded weather in whichever weather views the current layout holds.
 */
public class SmartspaceWeatherCallback implements WeatherProvider.Callback {
    public final SmartspaceView view;

    public SmartspaceWeatherCallback(SmartspaceView view) {
        this.view = view;
    }

    @Override
    public void onWeatherLoaded(String text, int iconRes) {
        show(view.getTitleWeatherContent(), view.getTitleSeparator(), view.getTitleWeatherText(),
                view.getTitleWeatherIcon(), text, iconRes);
        show(view.getSubtitleWeatherContent(), view.getSubtitleSep(), view.getSubtitleWeatherText(),
                view.getSubtitleWeatherIcon(), text, iconRes);
    }

    /**
     * Each view may be null when the current layout lacks it; a null view is skipped, so a slot
     * can be partly filled.
     */
    private static void show(View content, View separator, TextView textView, ImageView icon,
            String text, int iconRes) {
        if (textView != null) textView.setText(text);
        if (icon != null) icon.setImageResource(iconRes);
        // Only ever sets VISIBLE; this callback never hides a slot.
        if (content != null) content.setVisibility(View.VISIBLE);
        if (separator != null) separator.setVisibility(View.VISIBLE);
    }
}

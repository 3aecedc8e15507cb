package com.android.launcher3;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.core.view.ViewKt;

import kotlin.Pair;

/** core-ktx's bundleOf and isVisible in the form their callers use. */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static void setVisible(View view, boolean visible) {
        ViewKt.setVisible(view, visible);
    }
}

package com.android.launcher3;

import android.graphics.PointF;
import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

/** Opens the options popup at the centre of the long-pressed view. */
public class OptionsPopupRunnable implements Runnable {
    public final View view;

    public OptionsPopupRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        OptionsPopupView.show(view, new PointF(loc[0] + view.getWidth() / 2f, loc[1] + view.getHeight() / 2f));
    }
}

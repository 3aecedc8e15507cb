/*
 * One shared long-click listener schedules an OptionsPopupRunnable for the pressed view to run 200
 * ms later.
 */
package com.android.launcher3;

import android.os.Handler;
import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

public final class OptionsPopupLongClickListener implements View.OnLongClickListener {

  public static final OptionsPopupLongClickListener INSTANCE = new OptionsPopupLongClickListener();

  @Override
  public boolean onLongClick(View view) {
    int longPressValue = OptionsPopupView.sLongPressValue;
    new Handler().postDelayed(new OptionsPopupRunnable(view), 200L);

    // Returning true consumes the long click.
    return true;
  }
}

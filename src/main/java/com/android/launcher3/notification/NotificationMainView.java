/*
 * A notification row whose touch events go first to its swipe helper, when one is set. The row's
 * own handling runs only when there is no helper or the helper does not consume the event.
 */
package com.android.launcher3.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.android.launcher3.NotificationSwipeHelper;

/** The popup's notification row; its swipe helper lets it be swiped away. */
public class NotificationMainView extends LinearLayout {
    public NotificationSwipeHelper swipeHelper;

    public NotificationMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (swipeHelper != null && swipeHelper.onTouchEvent(ev)) || super.onTouchEvent(ev);
    }
}

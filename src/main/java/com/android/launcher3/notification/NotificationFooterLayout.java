package com.android.launcher3.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.launcher3.NotificationPopupHolder;

/** The footer under the popup's notification; it holds the icons of further notifications. */
public class NotificationFooterLayout extends LinearLayout {
    public NotificationPopupHolder notificationHolder;

    public NotificationFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

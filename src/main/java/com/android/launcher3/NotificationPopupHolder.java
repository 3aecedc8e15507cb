/*
 * Binds the child views of a notification popup inside a PopupContainerWithArrow and attaches a
 * swipe helper to the main notification view, with swiping initially off. The footer gets a back
 * reference to this holder, and hideFooter detaches the footer together with its divider.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.notification.NotificationFooterLayout;
import com.android.launcher3.notification.NotificationMainView;
import com.android.launcher3.popup.PopupContainerWithArrow;

import projekt.launcher.R;

public class NotificationPopupHolder {
    public static final Rect TMP_RECT = new Rect();

    public final Context context;

    public final TextView notificationText;
    public final NotificationFooterLayout footerLayout;
    public final TextView notificationCountText;
    public final NotificationMainView mainView;
    public final View iconView;
    public final View headerView;
    public final View dividerView;

    public final NotificationSwipeHelper swipeHelper;

    public final PopupContainerWithArrow popupContainer;

    public View anchorView;

    public boolean isVisible;
    public boolean isDismissed = false;

    public int notificationCount = 0;

    /**
     * Every view is looked up in the container, so it must already hold these ids. A missing
     * mainView or footer comes back null and makes the assignments below throw
     * NullPointerException.
     */
    public NotificationPopupHolder(PopupContainerWithArrow container) {
        popupContainer = container;
        context = popupContainer.getContext();
        notificationText = container.findViewById(R.id.notification_text);
        notificationCountText = container.findViewById(R.id.notification_count);

        mainView = container.findViewById(R.id.main_view);
        footerLayout = container.findViewById(R.id.footer);
        iconView = container.findViewById(R.id.popup_item_icon);
        headerView = container.findViewById(R.id.header);
        dividerView = container.findViewById(R.id.divider);


        swipeHelper = new NotificationSwipeHelper(context,
                mainView, NotificationSwipeHelper.SWIPE_MODE_DEFAULT);
        swipeHelper.swipeDirection = 3;
        // Swiping starts disabled, and the same helper instance is handed to mainView so both
        // share its settings.
        swipeHelper.swipeEnabled = false;
        mainView.swipeHelper = swipeHelper;

        // Link the footer back to this holder
        footerLayout.notificationHolder = this;
    }

    public void hideFooter() {
        // indexOfChild returns -1 once the footer is gone, so a repeated call does nothing; the
        // divider is removed only together with the footer.
        if (popupContainer.indexOfChild(footerLayout) >= 0) {
            popupContainer.removeView(footerLayout);
            popupContainer.removeView(dividerView);
        }
    }
}

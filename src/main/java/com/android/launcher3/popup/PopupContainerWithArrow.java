/*
 * Builds a vertical popup for a long-pressed icon and places it on screen. show fills it with a
 * notification section, shortcut rows and system-shortcut rows, adds it to the host's drag layer
 * and measures it. It then places the popup above the icon when the icon's window y is at least
 * the popup's height, and below it otherwise. The notification list is shared state:
 * dismissNotification removes its head, and applyNotifications redraws from what remains and
 * removes the notification views once the list is empty. Closing animates the popup out and
 * detaches it from its parent afterwards; a row tap or an up event accepted by the gesture
 * controller triggers it.
 */
package com.android.launcher3.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.HostActivity;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.NotificationPopupHolder;
import com.android.launcher3.PopupAnimator;
import com.android.launcher3.PopupArrowListener;
import com.android.launcher3.PopupGestureController;
import com.android.launcher3.PopupItem;
import com.android.launcher3.Target;
import com.android.launcher3.UserEventDispatcher;
import com.android.launcher3.notification.NotificationListener;

import java.util.List;

import projekt.launcher.R;

/**
 * The long-press popup of a launcher icon: its notification, its shortcuts and an arrow to the
 * icon. It lives in the launcher's drag layer while open.
 */
public class PopupContainerWithArrow extends LinearLayout implements UserEventDispatcher.ContainerProvider {
    /**
     * This container type is written into logging targets by fillInContainerData.
     */
    public static final int CONTAINER_POPUP = 9;

    public final HostActivity launcher;
    public final PopupArrowView arrowView;
    public final PopupArrowListener arrowListener = new PopupArrowListener(this);
    public final PopupGestureController gestureController = new PopupGestureController(arrowListener);
    /** How far a swipe must go to close the popup, in pixels. */
    public final float threshold;
    public boolean isAboveIcon;
    public BubbleTextView originalIcon;
    public NotificationPopupHolder notificationHolder;
    public List<StatusBarNotification> notifications;

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        launcher = HostActivity.from(context);
        arrowView = new PopupArrowView(context);
        // Converts 48dp to pixels for the display's density, e.g. 144 px at density 3.0. The arrow
        // size is also derived from this value.
        threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
    }

    /** The popup open in the activity's drag layer, or null. */
    public static PopupContainerWithArrow getOpenPopup(HostActivity activity) {
        // Children are scanned in order and the first popup is returned, so with several popups
        // only the lowest-index one is found.
        ViewGroup layer = activity == null ? null : activity.dragLayer;
        if (layer == null) return null;
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof PopupContainerWithArrow) {
                return (PopupContainerWithArrow) layer.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Opens the popup at the icon: the app's notifications (latest first), then the shortcut and
     * system-shortcut rows.
     */
    public void show(BubbleTextView icon, List<StatusBarNotification> notifications, List<PopupItem> shortcuts,
                     List<PopupItem> systemShortcuts, boolean focus) {
        originalIcon = icon;
        this.notifications = notifications;
        // The holder is created only for a non-empty list. applyNotifications uses it only in its
        // non-empty branch.
        if (!notifications.isEmpty()) {
            notificationHolder = new NotificationPopupHolder(this);
            notificationHolder.swipeHelper.onDismiss = this::dismissNotification;
        }
        applyNotifications();
        for (PopupItem item : shortcuts) addItem(item);
        for (PopupItem item : systemShortcuts) addItem(item);

        // The measured height is taken before the arrow is added, so it does not include the
        // arrow.
        launcher.dragLayer.addView(this);
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        // With no icon, loc stays (0, 0). Unless the popup measures zero tall, it then goes below
        // with translation (0, 0).
        if (icon != null) {
            icon.getLocationInWindow(loc);
            arrowView.setTag(icon.getTag());
        }
        // Above the icon when there is room for it there, else below.
        isAboveIcon = loc[1] >= getMeasuredHeight();
        // A quarter of the threshold, drawn twice as wide, e.g. 36 by 72 px at density 3.0.
        int arrowSize = (int) (threshold / 4);
        // Above the icon, the arrow is appended after the last row so it sits at the bottom; below
        // the icon, it is inserted first at the top.
        addView(arrowView, isAboveIcon ? getChildCount() : 0, new LayoutParams(arrowSize * 2, arrowSize));
        // The arrow is rotated to point down exactly when the popup sits above the icon.
        arrowView.setArrowState(isAboveIcon, false);
        setTranslationX(loc[0]);
        // Above the icon, the popup's bottom meets the icon's top, e.g. icon y 1500 and height 600
        // give 900. Below, the popup's top meets the icon's bottom edge.
        setTranslationY(isAboveIcon ? loc[1] - getMeasuredHeight()
                : loc[1] + (icon == null ? 0 : icon.getHeight()));
        setAlpha(0f);
        PopupAnimator.animate(this, false, arrowListener);
        if (focus) sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Shows the latest notification's text and the count, with a footer only when there are more;
     * with none left the notification part goes.
     */
    public void applyNotifications() {
        // This branch runs both when the popup opens with no notifications and after the last one
        // is dismissed.
        if (notifications.isEmpty()) {
            removeView(findViewById(R.id.header));
            removeView(findViewById(R.id.main_view));
            removeView(findViewById(R.id.divider));
            removeView(findViewById(R.id.footer));
            return;
        }
        // Index 0 is both the entry shown and the one dismissal removes, so the list has to keep
        // the latest first.
        StatusBarNotification latest = notifications.get(0);
        notificationHolder.notificationCount = notifications.size();
        notificationHolder.notificationText.setText(
                latest.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        notificationHolder.notificationCountText.setText(String.valueOf(notifications.size()));
        // Only a notification the user may clear can be swiped away.
        notificationHolder.swipeHelper.swipeEnabled = latest.isClearable();
        // For example, going from two notifications to one after a dismissal hides the footer.
        if (notifications.size() == 1) notificationHolder.hideFooter();
    }

    // The swiped notification is dismissed and the next one takes its place.
    public void dismissNotification() {
        // remove(0) hands the removed entry to the listener and shifts the next one to index 0,
        // which applyNotifications then shows. On an empty list, remove throws
        // IndexOutOfBoundsException.
        NotificationListener.dismiss(notifications.remove(0));
        applyNotifications();
    }

    private void addItem(PopupItem item) {
        TextView row = new TextView(getContext());
        row.setText(item.labelResId);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconResId, 0, 0, 0);
        // The item's action runs before closing, so the popup is still attached while it runs.
        row.setOnClickListener(v -> {
            item.onClick(v);
            close();
        });
        addView(row);
    }

    public void close() {
        // The popup leaves its parent only when the closing animation ends. The parent check skips
        // removal if the popup is already detached.
        PopupAnimator.animate(this, true, arrowListener).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() != null) ((ViewGroup) getParent()).removeView(PopupContainerWithArrow.this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true claims every touch, so the up event of a gesture that began here also
        // arrives here. The popup closes when onUp returns true.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) gestureController.onDown(ev.getY());
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && gestureController.onUp(ev.getY())) close();
        return true;
    }

    @Override
    public void fillInContainerData(View view, ItemInfo info, Target target, Target targetParent) {
        // Tags the logged item as coming from container type 9.
        target.item = info;
        targetParent.containerType = CONTAINER_POPUP;
    }
}

/*
 * Exercises the notification section of an app icon's long-press popup from end to end.
 * Notifications are posted through the shadow of a connected NotificationListener before the
 * launcher activity is built. A drawer row is then long-pressed, and the popup's
 * NotificationPopupHolder is checked for the newest text, the count and the footer. Simulated
 * horizontal swipes dismiss one notification at a time until the header and main view leave the
 * popup.
 */
package com.android.launcher3;

import android.app.Notification;
import android.view.MotionEvent;

import com.android.launcher3.notification.NotificationListener;
import com.android.launcher3.popup.PopupContainerWithArrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.addApp;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.drawerRow;

@RunWith(RobolectricTestRunner.class)
public class NotificationPopupHolderTest {

    /**
     * Builds a notification on the "chat" channel; its when timestamp decides which notification
     * the holder treats as the latest.
     */
    private static Notification notification(String text, long when) {
        return new Notification.Builder(App.instance, "chat").setContentText(text).setWhen(when).build();
    }

    /**
     * Sends a down, a 1990-pixel move to the right and an up, all at time 0, straight to the view
     * as one swipe gesture.
     */
    private static void swipeAway(android.view.View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2000, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2000, 10, 0));
    }

    @Test
    public void longPressShowsTheAppsNotificationsAndSwipesDismissThem() {
        LauncherAppState.instance = null;
        addApp("alpha");
        addApp("bravo");
        // The system connects the listener once the user grants it notification access.
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        listener.onListenerConnected();
        shadowOf(listener).addActiveNotification("alpha", 1, notification("older", 1000));
        shadowOf(listener).addActiveNotification("alpha", 2, notification("latest", 2000));
        shadowOf(listener).addActiveNotification("bravo", 3, notification("other", 3000));
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();

        // Row 0 must be alpha's, since the holder is expected to show alpha's two notifications:
        // "latest" at 2000 ahead of "older" at 1000, with a count of 2.
        BubbleTextView row = drawerRow(launcher, 0);
        assertTrue(row.performLongClick());
        PopupContainerWithArrow popup = PopupContainerWithArrow.getOpenPopup(launcher);
        assertSame(row, popup.originalIcon);
        NotificationPopupHolder holder = popup.notificationHolder;
        assertEquals("latest", holder.notificationText.getText().toString());
        assertEquals("2", holder.notificationCountText.getText().toString());
        assertSame(popup, holder.footerLayout.getParent());
        // A long press on another row while this popup is open is expected to be refused.
        assertFalse(drawerRow(launcher, 1).performLongClick());

        swipeAway(holder.mainView);
        assertEquals("older", holder.notificationText.getText().toString());
        assertEquals("1", holder.notificationCountText.getText().toString());
        // Once a single notification remains, the footer is taken out of the popup.
        assertEquals(-1, popup.indexOfChild(holder.footerLayout));
        swipeAway(holder.mainView);
        assertEquals(-1, popup.indexOfChild(holder.mainView));
        assertEquals(-1, popup.indexOfChild(holder.headerView));
        // After both of alpha's notifications are swiped away, only bravo's notification is still
        // active.
        assertEquals(1, listener.getActiveNotifications().length);
    }
}

package com.android.launcher3.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The launcher's notification listener: once the user grants it notification access, the system
 * connects it and the popups read each app's active notifications through it.
 */
public class NotificationListener extends NotificationListenerService {
    // Null while the system has not connected the listener.
    public static NotificationListener instance;

    @Override
    public void onListenerConnected() {
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
    }

    /** The package's active notifications, latest first. */
    public static List<StatusBarNotification> getNotificationsFor(String packageName) {
        List<StatusBarNotification> result = new ArrayList<>();
        if (instance != null) {
            for (StatusBarNotification notification : instance.getActiveNotifications()) {
                if (notification.getPackageName().equals(packageName)) result.add(notification);
            }
        }
        result.sort(Comparator.comparingLong(StatusBarNotification::getPostTime).reversed());
        return result;
    }

    public static void dismiss(StatusBarNotification notification) {
        if (instance != null) instance.cancelNotification(notification.getKey());
    }
}

package com.android.launcher3;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

/** Logs what the user does in the launcher. */
public class UserEventDispatcher {
    private static final String TAG = "UserEvent";

    /** A view that tells which container its items sit in. */
    public interface ContainerProvider {
        void fillInContainerData(View view, ItemInfo info, Target target, Target targetParent);
    }

    public final InstantAppResolver appResolver;

    public UserEventDispatcher(Context context) {
        appResolver = InstantAppResolver.newInstance(context);
    }

    /** The nearest of the view and its parents that provides container data, or null. */
    public static ContainerProvider getContainerProvider(View view) {
        Object current = view;
        while (current != null) {
            if (current instanceof ContainerProvider) return (ContainerProvider) current;
            current = current instanceof View ? ((View) current).getParent() : ((ViewParent) current).getParent();
        }
        return null;
    }

    public void dispatchUserEvent(LauncherEvent event) {
        Log.d(TAG, event.toString());
    }

    public void logMessage(String message) {
        Log.d(TAG, message);
    }
}

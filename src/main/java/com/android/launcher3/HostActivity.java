package com.android.launcher3;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

/**
 * The launcher activity as the views hosted in it see it: the layer popups are added to and the
 * controller of cell actions.
 */
public abstract class HostActivity extends BaseLauncherActivity {
    public ViewGroup dragLayer;
    public CellActionController actionController = new CellActionController();
    public UserEventDispatcher userEventDispatcher;

    public UserEventDispatcher getUserEventDispatcher() {
        if (userEventDispatcher == null) userEventDispatcher = new UserEventDispatcher(this);
        return userEventDispatcher;
    }

    // The launcher activity that the context is or wraps, or null.
    public static HostActivity from(Context context) {
        while (!(context instanceof HostActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof HostActivity ? (HostActivity) context : null;
    }

    public static HostActivity getInstance(Context context) {
        return from(context);
    }
}

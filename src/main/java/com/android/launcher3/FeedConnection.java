package com.android.launcher3;

import android.content.Context;
import android.os.Bundle;

import com.google.android.googlequicksearchbox.FeedOverlay;

/**
 * The launcher's end of the link to the feed app: the options and flags it last sent and the
 * feed's overlay while attached.
 */
public class FeedConnection {
    /** The protocol version of the attached feed; options are sent from version 7 on. */
    public static int serviceVersion;

    public final Context context;
    public final FeedState state;
    public Bundle options = new Bundle();
    public int flags;
    public FeedOverlay attachment;
    public boolean destroyed;

    public FeedConnection(Context context, FeedState state) {
        this.context = context;
        this.state = state;
    }

    /** Attaches to the feed app, when it is installed; its state reports go to the FeedState. */
    public void connect() {
        if (destroyed) return;
        attachment = FeedOverlay.attach(context, active -> state.active = active);
        if (attachment != null) serviceVersion = attachment.getServiceVersion();
    }

    /** Sends the current options and flags to the attached feed. */
    public void update() {
        if (attachment != null) attachment.update(options, flags);
    }

    /** Opens the feed over the launcher; false when none is attached. */
    public boolean open() {
        if (attachment != null) attachment.open();
        return attachment != null;
    }

    public void destroy() {
        destroyed = true;
        attachment = null;
    }
}

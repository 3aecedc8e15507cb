// Stand-in for the Google app's feed overlay (the screen left of the home page), which the
// launcher attaches to, sends its options and flags, and opens. It records what it is sent.
package com.google.android.googlequicksearchbox;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class FeedOverlay {
    /** The protocol version this stand-in speaks. */
    public static final int SERVICE_VERSION = 8;

    public final String clientPackage;
    public final Consumer<Boolean> stateListener;
    public final List<Bundle> sentOptions = new ArrayList<>();
    public final List<Integer> sentFlags = new ArrayList<>();
    public boolean opened;

    public FeedOverlay(String clientPackage, Consumer<Boolean> stateListener) {
        this.clientPackage = clientPackage;
        this.stateListener = stateListener;
    }

    public static FeedOverlay attach(Context client, Consumer<Boolean> stateListener) {
        return new FeedOverlay(client.getPackageName(), stateListener);
    }

    public int getServiceVersion() {
        return SERVICE_VERSION;
    }

    public void update(Bundle options, int flags) {
        sentOptions.add(new Bundle(options));
        sentFlags.add(flags);
    }

    /** Slides the feed in over the launcher, which it then reports as open. */
    public void open() {
        opened = true;
        setActive(true);
    }

    /** The feed opening or closing, reported back to the launcher. */
    public void setActive(boolean active) {
        stateListener.accept(active);
    }
}

package com.android.launcher3;

/** What the feed last reported of itself: active once it is open and drawing. */
public class FeedState {
    public boolean active;
}

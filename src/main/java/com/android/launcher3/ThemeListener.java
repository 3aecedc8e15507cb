package com.android.launcher3;

/** What the launcher holds of the minus-one controller: the feed client it keeps. */
public interface ThemeListener {
    FeedClient getFeedClient();
}

package com.android.launcher3;

/** The launcher's client of the feed: its connection and the feed's reported state. */
public class FeedClient {
    public final LauncherContext launcher;
    public final ThemeListener themeListener;
    public final FeedState state = new FeedState();
    public final FeedConnection connection;

    public FeedClient(LauncherContext launcher, ThemeListener themeListener) {
        this.launcher = launcher;
        this.themeListener = themeListener;
        connection = new FeedConnection(launcher, state);
        connection.connect();
    }
}

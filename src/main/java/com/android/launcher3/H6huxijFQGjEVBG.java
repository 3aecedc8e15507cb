package com.android.launcher3;

/**
 * The states of the launcher: resting on the workspace, or with the drawer out.
 */
public final class H6huxijFQGjEVBG {
    // The workspace, with the drawer closed
    public static final H6huxijFQGjEVBG BofizKLbarSCxGdrujBhjG5FveaPi = new H6huxijFQGjEVBG();
    public static final H6huxijFQGjEVBG ALL_APPS = new H6huxijFQGjEVBG();

    private H6huxijFQGjEVBG() {
    }
}

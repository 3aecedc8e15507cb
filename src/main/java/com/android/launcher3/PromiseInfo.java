package com.android.launcher3;

/** A placeholder for an app that is still being installed. */
public class PromiseInfo extends ItemInfo {
    public int progress;
}

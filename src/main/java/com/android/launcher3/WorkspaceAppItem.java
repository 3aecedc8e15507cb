package com.android.launcher3;

/** An app icon on the workspace; progress is its install progress in percent. */
public class WorkspaceAppItem extends ItemInfo {
    public int progress;
}

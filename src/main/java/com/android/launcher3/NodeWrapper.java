package com.android.launcher3;

import android.view.accessibility.AccessibilityNodeInfo;

/** The node of one virtual view, as its helper fills it. */
public class NodeWrapper {
    public final AccessibilityNodeInfo info;

    public NodeWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}

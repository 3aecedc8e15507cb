/*
 * Subclasses fill each virtual view's node through a NodeWrapper instead of the compat node. The
 * provider handed to the framework wraps ExploreByTouchHelper's own and passes every call on
 * unchanged, except that after each action it records which virtual view holds accessibility
 * focus.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;

/**
 * Presents parts of one view as virtual views to accessibility services, through androidx's
 * ExploreByTouchHelper, and keeps the id of the one that has accessibility focus.
 */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {
    public int focusedVirtualViewId = INVALID_ID;

    public VirtualViewHelper(View host) {
        super(host);
    }

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeWrapper nodeWrapper);

    /**
     * Final, so subclasses implement only the NodeWrapper overload, which receives the framework
     * node unwrapped from the compat one.
     */
    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        onPopulateNodeForVirtualView(virtualViewId, new NodeWrapper(node.unwrap()));
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProviderCompat provider = super.getAccessibilityNodeProvider(host);
        return new AccessibilityNodeProviderCompat() {
            @Override
            public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
                return provider.createAccessibilityNodeInfo(virtualViewId);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                // The action runs first, so a focus or clear-focus action is already reflected
                // when the focused id is read next; that id is INVALID_ID when no virtual view
                // holds focus.
                boolean handled = provider.performAction(virtualViewId, action, arguments);
                focusedVirtualViewId = getAccessibilityFocusedVirtualViewId();
                return handled;
            }

            @Override
            public AccessibilityNodeInfoCompat findFocus(int focus) {
                return provider.findFocus(focus);
            }
        };
    }
}

/*
 * Inflates the common_recycler_view layout and keeps its root, its recycler view and its loading
 * view. The two child views are found by id once, when the binding is built.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

/** View binding of common_recycler_view: a list with a loading view over it. */
public final class CommonRecyclerViewBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final View loading;

    private CommonRecyclerViewBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
        loading = root.findViewById(R.id.loading);
    }

    public static CommonRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root is returned, then attaches it by hand. When
        // attachToParent is false, parent may be null.
        View root = inflater.inflate(R.layout.common_recycler_view, parent, false);
        if (attachToParent) parent.addView(root);
        return new CommonRecyclerViewBinding(root);
    }

    public View getRoot() {
        return root;
    }
}

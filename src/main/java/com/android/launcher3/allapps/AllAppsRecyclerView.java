/*
 * A BaseRecyclerView that lays out its rows in a vertical LinearLayoutManager list, set as soon as
 * the view is constructed.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.launcher3.BaseRecyclerView;

/**
 * The scrolling list of the drawer's apps.
 */
public class AllAppsRecyclerView extends BaseRecyclerView {

    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}

/*
 * When a row's handle is first pressed, finds the overview customization fragment that hosts the
 * view and asks its ItemTouchHelper to start dragging the holder's row.
 */
package com.android.launcher3;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.fragments.layout.OverviewCustomizationFragment;

/** Touching an overview row's handle starts dragging that row. */
public final class DragTouchListener implements View.OnTouchListener {
    public final RecyclerView.Adapter<?> adapter;
    public final RecyclerView.ViewHolder holder;

    public DragTouchListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // FragmentManager.findFragment throws IllegalStateException when the view is not
            // inside a fragment.
            OverviewCustomizationFragment fragment = FragmentManager.findFragment(v);
            fragment.itemTouchHelper.startDrag(holder);
        }
        // Returns false so that the event is not used up and normal touch handling goes on.
        return false;
    }
}

package com.android.launcher3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import projekt.launcher.fragments.layout.OverviewCustomizationFragment;

/**
 * The create button opens a picker of the actions not yet in the overview; the picked one is
 * appended as "action:N" and stored; "None" adds nothing.
 */
public final class CreateClickListener implements View.OnClickListener {
    public final OverviewCustomizationFragment fragment;

    public CreateClickListener(OverviewCustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(fragment.requireContext())
                .setAdapter(fragment.new ActionPickerAdapter(), (dialog, which) -> {
                    if (fragment.availableActions[which].equals("none")) return;
                    int position = fragment.overviewItems.size();
                    fragment.overviewItems.add(fragment.availableActions[which] + ":" + position);
                    fragment.recyclerView.getAdapter().notifyItemInserted(position);
                    fragment.saveItems();
                    fragment.updateAvailableActions();
                })
                .show();
    }
}

/*
 * When save is pressed, hands the chosen components back to the parent fragment manager under the
 * selected_items key, then goes back out of the screen.
 */
package projekt.launcher.fragments.layout.pages;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import com.android.launcher3.ViewVisibilityUtils;

import java.util.ArrayList;

// Save button click listener.
public final class SaveSelectionClickListener implements View.OnClickListener {
    public final SetupRecyclerCoroutine setupCoroutine;

    public SaveSelectionClickListener(SetupRecyclerCoroutine scope) {
        this.setupCoroutine = scope;
    }

    @Override
    public final void onClick(View v) {
        // A new ArrayList takes a snapshot of the selection, so later edits to selectedItems do
        // not change the posted result.
        Pair[] fragmentResult = {
                new Pair<>("selected_items",
                        new ArrayList(setupCoroutine.loader.fragment.selectedItems)),
        };
        Bundle result = ViewVisibilityUtils.bundleOf(fragmentResult);
        setupCoroutine.loader.fragment.getParentFragmentManager()
                .setFragmentResult("selected_items", result);
        setupCoroutine.loader.fragment.getSettingsActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}

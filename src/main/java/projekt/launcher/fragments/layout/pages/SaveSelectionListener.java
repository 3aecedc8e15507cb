/*
 * Handles clicks on the activity's save button. It copies the fragment's selectedItems into a new
 * ArrayList and sends it in a bundle under the key "selected_items". The bundle goes out as the
 * parent fragment manager's "selected_items" result, and then back navigation is triggered so the
 * page closes.
 */
package projekt.launcher.fragments.layout.pages;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import com.android.launcher3.ViewVisibilityUtils;

import java.util.ArrayList;

/**
 * Hands the selected components back as a fragment result and leaves the page.
 */
public final class SaveSelectionListener implements View.OnClickListener {
        public final BindRecyclerCoroutine bindCoroutine;

   public SaveSelectionListener(BindRecyclerCoroutine coroutine) {
            bindCoroutine = coroutine;
        }

   @Override
   public final void onClick(View view) {
            // The copy keeps the delivered result unchanged if selectedItems is modified
            // afterwards.
            Bundle bundle = ViewVisibilityUtils.bundleOf(new Pair[]{new Pair("selected_items", new ArrayList(bindCoroutine.outer.fragment.selectedItems))});
            bindCoroutine.outer.fragment.getParentFragmentManager().setFragmentResult("selected_items", bundle);
            bindCoroutine.outer.fragment.getSettingsActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

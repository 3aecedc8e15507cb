package projekt.launcher.fragments.layout.pages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Continuation;
import com.android.launcher3.CoroutineScope;
import com.android.launcher3.DebugMetadata;
import com.android.launcher3.Function2;
import com.android.launcher3.Intrinsics;
import com.android.launcher3.LazyUtilsKt;
import com.android.launcher3.SuspendLambda;
import com.android.launcher3.Unit;

/**
 * Attaches the loaded adapter to the list, hides the loading view and shows the save button.
 */
@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.DrawerTabSelectFragment$onCreateView$1$1", f = "DrawerTabSelectFragment.kt", l = {}, m = "invokeSuspend")
public final class BindRecyclerCoroutine extends SuspendLambda implements Function2 {
    public CoroutineScope scope;
    public final LoadItemsCoroutine outer;

   public BindRecyclerCoroutine(LoadItemsCoroutine outerCoroutine, Continuation completion) {
        super(2, completion);
        this.outer = outerCoroutine;
    }

   @Override
   public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        final BindRecyclerCoroutine coroutine = new BindRecyclerCoroutine(outer, completion);
        coroutine.scope = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        final BindRecyclerCoroutine coroutine = new BindRecyclerCoroutine(outer, completion);
        coroutine.scope = (CoroutineScope) obj;
        Continuation<Unit> tt = (Continuation<Unit>) (Continuation) coroutine;
        return tt;
    }

   @Override
   public final Object invokeSuspend(Object obj) {
        LazyUtilsKt.throwOnFailure(obj);
        final DrawerTabSelectFragment drawerTabSelectFragment = outer.fragment;
        RecyclerView recyclerView = this.outer.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Row content changes never change the list's own size, so RecyclerView can skip a full
        // relayout on item updates.
        recyclerView.setHasFixedSize(true);
        outer.fragment.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        // LoadItemsCoroutine must have set the adapter before this runs.
        DrawerTabSelectFragment.AppListAdapter adapter = outer.fragment.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            Unit unit = Unit.INSTANCE;
            // onItemClick needs this field to update the checkboxes of visible rows.
            drawerTabSelectFragment.recyclerView = recyclerView;
            View view = this.outer.binding.loading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
            // The loading indicator is hidden only once the adapter is attached.
            view.setVisibility(View.GONE);
            // Saving is offered only here, once the list is bound and shown.
            this.outer.fragment.getSettingsActivity().setSaveButtonVisible(true);
            this.outer.fragment.getSettingsActivity().setOnSaveListener(new SaveSelectionListener(BindRecyclerCoroutine.this));
            return unit;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}

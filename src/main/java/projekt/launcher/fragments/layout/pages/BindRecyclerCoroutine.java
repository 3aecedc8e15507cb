/*
 * Runs on the main dispatcher after LoadItemsCoroutine has built the fragment's adapter, and
 * connects the list UI to it. It reaches the fragment and view binding through the outer
 * coroutine. It gives the RecyclerView a vertical LinearLayoutManager, attaches the adapter and
 * stores the view back on the fragment so that item clicks can find row holders. It then hides the
 * loading view and shows the activity's save button, wired to a SaveSelectionListener that reaches
 * the fragment through this coroutine. If the adapter was never assigned, it throws instead of
 * binding.
 */
package projekt.launcher.fragments.layout.pages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.android.launcher3.LazyUtilsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import projekt.launcher.fragments.layout.pages.drawertab.LoadItemsCoroutine;

/**
 * Attaches the loaded adapter to the list, hides the loading view and shows the save button.
 */
@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.DrawerTabSelectFragment$onCreateView$1$1", f = "DrawerTabSelectFragment.kt", l = {}, m = "invokeSuspend")
public final class BindRecyclerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Scope set by invoke or create on the fresh instance; invokeSuspend does not read it.
    public CoroutineScope scope;
    // Source of the fragment and binding; SaveSelectionListener also reaches the fragment through
    // this field.
    public final LoadItemsCoroutine outer;

   public BindRecyclerCoroutine(LoadItemsCoroutine outerCoroutine, Continuation completion) {
        super(2, completion);
        this.outer = outerCoroutine;
    }

   // Builds a new instance tied to the same outer coroutine and runs its body at once with Unit;
   // the body has no suspension points, so Unit is returned directly.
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

   // Returns a fresh instance carrying the given scope, without running it, for the coroutine
   // machinery to start.
   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        final BindRecyclerCoroutine coroutine = new BindRecyclerCoroutine(outer, completion);
        coroutine.scope = (CoroutineScope) obj;
        Continuation<Unit> tt = (Continuation<Unit>) (Continuation) coroutine;
        return tt;
    }

   // Rethrows if the resumed value is a failure result, then does all of the UI work in one step.
   @Override
   public final Object invokeSuspend(Object obj) {
        LazyUtilsKt.throwOnFailure(obj);
        final DrawerTabSelectFragment drawerTabSelectFragment = outer.fragment;
        RecyclerView recyclerView = this.outer.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Tells RecyclerView that its own size does not change when adapter contents change, so
        // item updates need no relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        outer.fragment.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(outer.fragment.requireContext(), RecyclerView.VERTICAL, false));
        // LoadItemsCoroutine assigns the adapter before it launches this coroutine, so the else
        // branch runs only if that order is broken.
        DrawerTabSelectFragment.AppListAdapter adapter = outer.fragment.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            Unit unit = Unit.INSTANCE;
            // onItemClick throws while this field is null, so it has to be set before clicks are
            // handled.
            drawerTabSelectFragment.recyclerView = recyclerView;
            View view = this.outer.binding.loading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
            view.setVisibility(View.GONE);
            // onPageShown hides the button and clears its listener; here the button is shown again
            // with a handler that delivers the selection.
            this.outer.fragment.getSettingsActivity().setSaveButtonVisible(true);
            this.outer.fragment.getSettingsActivity().setOnSaveClickListener(new SaveSelectionListener(BindRecyclerCoroutine.this));
            return unit;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}

/*
 * Main-thread step of the hidden-apps page load, launched by LoadAppsCoroutine once the adapter
 * exists. It gives the binding's RecyclerView a fixed size and a vertical, non-reversed
 * LinearLayoutManager, then attaches the fragment's adapter. It stores the view in the fragment's
 * recyclerView field so onAppToggled can find row holders, and hides the loading view. invoke and
 * invokeSuspend run the same steps; invoke does them directly on this instance without building a
 * new one.
 */
package projekt.launcher.fragments.layout.pages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.android.launcher3.LazyUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.android.launcher3.HiddenAppsAdapter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.HiddenAppsFragment$onCreateView$1$1", f = "HiddenAppsFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver scope, assigned in create.
    public CoroutineScope scope;

    // Loader instance whose fragment and binding this step works on.
    public final LoadAppsCoroutine outer;

    public SetupListCoroutine(LoadAppsCoroutine loadAppsCoroutine, Continuation completion) {
        super(2, completion);
        this.outer = loadAppsCoroutine;
    }

    // The passed scope and continuation are only checked here; the setup runs immediately on the
    // current thread and Unit is returned.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        LoadAppsCoroutine loadAppsCoroutine = this.outer;
        continuation.getContext();
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        LazyUtilsKt.throwOnFailure(unit);
        HiddenAppsFragment hiddenAppsFragment = loadAppsCoroutine.fragment;
        RecyclerView recyclerView = loadAppsCoroutine.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Declares that adapter changes do not alter the RecyclerView's own size, so it need not
        // re-measure itself for them.
        recyclerView.setHasFixedSize(true);
        loadAppsCoroutine.fragment.requireContext();
        // Orientation 1 is vertical; false keeps the first sorted app at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(hiddenAppsFragment.requireContext(), 1, false));
        HiddenAppsAdapter adapter = loadAppsCoroutine.fragment.adapter;
        // The loader assigns the adapter before launching this step, so the throw below is reached
        // only if that order is broken.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            // Assigned only after the adapter is attached, so onAppToggled never gets a list view
            // without its adapter.
            hiddenAppsFragment.recyclerView = recyclerView;
            View loading = loadAppsCoroutine.binding.loading;
            Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
            // The loading indicator stops taking space once the list is shown.
            loading.setVisibility(View.GONE);
            return unit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    // Builds a fresh instance for the given continuation; resuming it runs invokeSuspend.
    @Override
    public final Continuation<Unit> create(
            Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        LoadAppsCoroutine loadAppsCoroutine = this.outer;
        SetupListCoroutine setupListCoroutine = new SetupListCoroutine(loadAppsCoroutine, continuation);
        setupListCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) setupListCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resume value before any view is touched.
        LazyUtilsKt.throwOnFailure(result);
        HiddenAppsFragment hiddenAppsFragment = this.outer.fragment;
        RecyclerView recyclerView = this.outer.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        recyclerView.setHasFixedSize(true);
        this.outer.fragment.requireContext();
        // Same setup as in invoke; a change to one path needs the same change in the other.
        recyclerView.setLayoutManager(new LinearLayoutManager(hiddenAppsFragment.requireContext(), 1, false));
        HiddenAppsAdapter adapter = this.outer.fragment.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            Unit unit = Unit.INSTANCE;
            hiddenAppsFragment.recyclerView = recyclerView;
            View loading = this.outer.binding.loading;
            Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
            loading.setVisibility(View.GONE);
            return unit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}

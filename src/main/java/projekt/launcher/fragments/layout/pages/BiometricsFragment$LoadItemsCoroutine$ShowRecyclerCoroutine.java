package projekt.launcher.fragments.layout.pages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LazyUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.BiometricsFragment$onCreateView$1$1", f = "BiometricsFragment.kt", l = {}, m = "invokeSuspend")
public final class BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BiometricsFragment$LoadItemsCoroutine  parent;
    public CoroutineScope scope;

    public BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine(
            BiometricsFragment$LoadItemsCoroutine biometricsFragment$LoadItemsCoroutine,
            Continuation completion) {
        super(2, completion);
        this.parent = biometricsFragment$LoadItemsCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine showRecyclerCoroutine = new BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine(
                this.parent, completion);
        showRecyclerCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) showRecyclerCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Continuation<? super Unit> completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        LazyUtilsKt.throwOnFailure(unit);
        BiometricsFragment trackerCoroutine = this.parent.fragment;
        RecyclerView recyclerView = this.parent.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Lets RecyclerView skip relayout of its own size when items change, because the list
        // never resizes the view.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this.parent.fragment.AbzUQlkFzPeYiVDa09v());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.parent.fragment.adapter);
        // Published only after the adapter is set, so toggleAppLock cannot reach a RecyclerView
        // that has no adapter.
        trackerCoroutine.recyclerView = recyclerView;
        View progressbar = this.parent.binding.loading;
        Intrinsics.checkNotNullExpressionValue(progressbar, "binding.loading");
        // 8 is View.GONE, which hides the loading view and frees its space.
        progressbar.setVisibility(8);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LazyUtilsKt.throwOnFailure(obj);
        BiometricsFragment tracker = this.parent.fragment;
        RecyclerView recyclerView = this.parent.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this.parent.fragment.AbzUQlkFzPeYiVDa09v());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.parent.fragment.adapter);
        Unit unit = Unit.INSTANCE;
        // Assigned after setAdapter for the same reason as in the method above.
        tracker.recyclerView = recyclerView;
        View progressBar = this.parent.binding.loading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loading");
        progressBar.setVisibility(8);
        return unit;
    }
}

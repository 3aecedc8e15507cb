/*
 * Runs on the main dispatcher after LoadItemsCoroutine has built the adapter, and finishes setting
 * up the screen. It configures and fills the recycler view, hands it to the fragment, hides the
 * loading view and turns on saving. create and invoke follow the same template pattern as in
 * LoadItemsCoroutine.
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

// Attaches the loaded adapter to the recycler view, hides the loading view and enables saving.
@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.DrawerFolderSelectFragment$onCreateView$1$1", f = "DrawerFolderSelectFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupRecyclerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public CoroutineScope scope;
    public final LoadItemsCoroutine loader;

    public SetupRecyclerCoroutine(LoadItemsCoroutine loader, Continuation completion) {
        super(2, completion);
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetupRecyclerCoroutine setup =
                new SetupRecyclerCoroutine(this.loader, completion);
        setup.scope = (CoroutineScope) value;
        return setup;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetupRecyclerCoroutine) create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LazyUtilsKt.throwOnFailure(result);
        RecyclerView recycler = loader.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recycler, "binding.recyclerView");
        // Declares that the recycler's own size does not depend on adapter changes, which lets it
        // skip re-laying itself out on item updates.
        recycler.setHasFixedSize(true);
        loader.fragment.requireContext();
        // Orientation 1 is vertical, and the list is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(loader.fragment.requireContext(), 1, false));
        recycler.setAdapter(loader.fragment.adapter);
        // onItemClick looks up view holders through this field, so it must be set before rows can
        // be clicked.
        loader.fragment.recyclerView = recycler;
        View loading = loader.binding.loading;
        Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
        // The loading view also stops taking up layout space.
        loading.setVisibility(View.GONE);
        // The save button is shown only now that a selection can be made.
        loader.fragment.getSettingsActivity().setSaveButtonVisible(true);
        // The listener keeps this coroutine so it can reach the fragment through loader when
        // saving.
        loader.fragment.getSettingsActivity().setOnSaveClickListener(new SaveSelectionClickListener(this));
        return Unit.INSTANCE;
    }
}

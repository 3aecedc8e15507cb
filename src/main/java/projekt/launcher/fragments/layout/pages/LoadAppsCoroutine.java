/*
 * Background step of the hidden-apps page load, run on the default dispatcher from
 * HiddenAppsFragment.onCreateView. It fetches the launcher items for the fragment's context and
 * sorts them in place with HiddenAppsAdapter.AppComparator. It then builds the adapter over that
 * same list, with the fragment as toggle listener, and launches SetupListCoroutine on the main
 * dispatcher in its own scope. The inner coroutine reaches the fragment and binding through its
 * outer field.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.pm.LauncherActivityInfo;

import com.android.launcher3.FeatureFlags;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.android.launcher3.LazyUtilsKt;
import com.android.launcher3.CommonRecyclerViewBinding;
import kotlin.coroutines.Continuation;
import com.android.launcher3.HiddenAppsAdapter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collections;
import java.util.List;

@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.HiddenAppsFragment$onCreateView$1", f = "HiddenAppsFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Scope this body runs in, set by create or invoke and used to launch the main-thread step.
    public CoroutineScope scope;

    // Binding and fragment are copied into each new instance so create and invoke can rebuild the
    // coroutine with a fresh continuation.
    public final CommonRecyclerViewBinding binding;
    public final HiddenAppsFragment fragment;

    public LoadAppsCoroutine(HiddenAppsFragment hiddenAppsFragment, CommonRecyclerViewBinding binding,
                       Continuation completion) {
        super(2, completion);
        this.fragment = hiddenAppsFragment;
        this.binding = binding;
    }

    // Builds a fresh instance bound to the given scope and continuation, runs its body at once on
    // the calling thread, and returns Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        HiddenAppsFragment hiddenAppsFragment = this.fragment;
        CommonRecyclerViewBinding binding = this.binding;
        LoadAppsCoroutine loadAppsCoroutine = new LoadAppsCoroutine(hiddenAppsFragment, binding, continuation);
        loadAppsCoroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        loadAppsCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Only builds the instance the coroutine machinery will resume; no loading happens here.
    @Override
    public final Continuation<Unit> create(
            Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        HiddenAppsFragment hiddenAppsFragment = this.fragment;
        CommonRecyclerViewBinding binding = this.binding;
        LoadAppsCoroutine loadAppsCoroutine = new LoadAppsCoroutine(hiddenAppsFragment, binding, continuation);
        loadAppsCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loadAppsCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resume value before doing any work.
        LazyUtilsKt.throwOnFailure(result);
        CoroutineScope coroutineScope = this.scope;
        // requireContext throws if the fragment was detached while this load was pending.
        this.fragment.launcherActivityInfos = FeatureFlags.getLauncherItems(this.fragment.requireContext());
        List<LauncherActivityInfo> list = this.fragment.launcherActivityInfos;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
            throw null;
        }
        // Sorting in place keeps adapter positions and launcherActivityInfos indices identical,
        // which onAppToggled relies on.
        Collections.sort(list, new HiddenAppsAdapter.AppComparator());
        HiddenAppsFragment hiddenAppsFragment = this.fragment;
        List<LauncherActivityInfo> list2 = hiddenAppsFragment.launcherActivityInfos;
        if (list2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
            throw null;
        }
        // The fragment is passed as listener, so row toggles reach onAppToggled; the adapter must
        // exist before the main-thread step reads it.
        hiddenAppsFragment.adapter = new HiddenAppsAdapter(list2, hiddenAppsFragment);
        // Attach the list on the main dispatcher
        LazyUtilsKt.launch(coroutineScope, Dispatchers.getMain(), null, new SetupListCoroutine(this, null), 2, null);
        // The body returns right after launching; attaching the list happens later on the main
        // thread.
        return Unit.INSTANCE;
    }
}

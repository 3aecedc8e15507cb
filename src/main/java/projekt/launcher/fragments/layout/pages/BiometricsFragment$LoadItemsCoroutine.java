package projekt.launcher.fragments.layout.pages;

import android.content.pm.LauncherActivityInfo;

import com.android.launcher3.AppList;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.LazyUtilsKt;
import com.android.launcher3.LockedAppsAdapter;
import com.android.launcher3.FeatureFlags;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.BiometricsFragment$onCreateView$1", f = "BiometricsFragment.kt", l = {}, m = "invokeSuspend")
public final class BiometricsFragment$LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommonRecyclerViewBinding binding;
    public final BiometricsFragment fragment;
    public CoroutineScope scope;

    public BiometricsFragment$LoadItemsCoroutine(BiometricsFragment biometricsFragment, CommonRecyclerViewBinding binding, Continuation completion) {
        super(2, completion);
        this.fragment = biometricsFragment;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        BiometricsFragment$LoadItemsCoroutine biometricsFragment$LoadItemsCoroutine = new BiometricsFragment$LoadItemsCoroutine(this.fragment, this.binding, completion);
        biometricsFragment$LoadItemsCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) biometricsFragment$LoadItemsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<? super Unit> completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        BiometricsFragment$LoadItemsCoroutine biometricsFragment$LoadItemsCoroutine = new BiometricsFragment$LoadItemsCoroutine(this.fragment, this.binding, completion);
        biometricsFragment$LoadItemsCoroutine.scope = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        biometricsFragment$LoadItemsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LazyUtilsKt.throwOnFailure(obj);
        CoroutineScope scope = this.scope;
        BiometricsFragment biometricsFragment = this.fragment;
        List<LauncherActivityInfo> list = FeatureFlags.getLauncherItems(biometricsFragment.AbzUQlkFzPeYiVDa09v());
        Intrinsics.checkNotNullExpressionValue(list, "Utilities.getLauncherItems(requireContext())");
        // The list is stored before sorting. Collections.sort reorders it in place, so the
        // fragment's list and the adapter share one order.
        biometricsFragment.launcherActivityInfos = list;
        Collections.sort(biometricsFragment.launcherActivityInfos, new AppList.ActivityInfoComparator());
        // The adapter gets the sorted list and the fragment as its listener, so positions passed
        // to toggleAppLock index this same list.
        biometricsFragment.adapter = new LockedAppsAdapter(biometricsFragment.launcherActivityInfos, biometricsFragment);
        // Attach the list on the main dispatcher once the items are loaded
        LazyUtilsKt.launch(scope,
                Dispatchers.getMain(), null,
                new BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine(this, null), 2, null);
        // Returns without waiting for the child, so the fragment's recyclerView may still be null
        // at this point.
        return Unit.INSTANCE;
    }
}

/*
 * Runs the first stage of loading the page, launched from DrawerTabSelectFragment.onCreateView on
 * the main dispatcher. It fetches the launchable activities for the fragment's context, stores
 * them on the fragment and sorts them. It then wraps them in a new AppListAdapter that uses the
 * fragment as its click listener, and launches BindRecyclerCoroutine in its own scope to attach
 * that adapter. The fragment and binding fields are the state the second stage reads through its
 * outer reference.
 */
package projekt.launcher.fragments.layout.pages.drawertab;

import android.content.pm.LauncherActivityInfo;

import com.android.launcher3.AppListUtils;
import com.android.launcher3.CommonRecyclerViewBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import com.android.launcher3.LazyUtilsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.android.launcher3.FeatureFlags;

import java.util.Collections;
import java.util.List;

import projekt.launcher.fragments.layout.pages.BindRecyclerCoroutine;
import projekt.launcher.fragments.layout.pages.DrawerTabSelectFragment;

/**
 * Loads and sorts the launchable activities, creates the adapter and then binds the list.
 */
@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.DrawerTabSelectFragment$onCreateView$1", f = "DrawerTabSelectFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // invokeSuspend launches the bind stage in this scope, so invoke and create set it before the
    // body can run.
    public CoroutineScope scope;
    public final DrawerTabSelectFragment fragment;
    public final CommonRecyclerViewBinding binding;

    public LoadItemsCoroutine(DrawerTabSelectFragment fragment, CommonRecyclerViewBinding binding, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = binding;
    }

    // Creates a fresh instance with the same fragment and binding, sets its scope and runs the
    // body at once; the body never suspends, so Unit is returned.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        final LoadItemsCoroutine coroutine = new LoadItemsCoroutine(fragment, binding, completion);
        coroutine.scope = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Prepares an instance with its scope, without running it, for the coroutine machinery to
    // start.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        final LoadItemsCoroutine coroutine = new LoadItemsCoroutine(fragment, binding, completion);
        coroutine.scope = (CoroutineScope) obj;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LazyUtilsKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = this.scope;
        final DrawerTabSelectFragment drawerTabSelectFragment = fragment;
        // The app lookup runs on the main thread, because this coroutine is started on the main
        // dispatcher.
        List<LauncherActivityInfo> it = FeatureFlags.getLauncherItems(drawerTabSelectFragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(it, "Utilities.getLauncherItems(requireContext())");
        drawerTabSelectFragment.launcherActivityInfos = it;
        List<LauncherActivityInfo> sortList = fragment.launcherActivityInfos;
        if (sortList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
            throw null;
        }
        // Sorts the shared list in place; the adapter constructor then applies its label sort to
        // this same list object.
        Collections.sort(sortList, new AppListUtils.ActivityInfoComparator());
        DrawerTabSelectFragment drawerTabSelectFragment2 = fragment;
        List<LauncherActivityInfo> list = drawerTabSelectFragment2.launcherActivityInfos;
        if (list != null) {
            // The adapter has to exist before BindRecyclerCoroutine starts, because that coroutine
            // throws when fragment.adapter is null.
            drawerTabSelectFragment2.adapter = drawerTabSelectFragment2.new AppListAdapter(list, drawerTabSelectFragment2);
            // Passing this lets the bind stage reach the fragment and binding through its outer
            // field.
            LazyUtilsKt.launch(coroutineScope, Dispatchers.getMain(), null, new BindRecyclerCoroutine(this, null), 2, null);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
        throw null;
    }
}

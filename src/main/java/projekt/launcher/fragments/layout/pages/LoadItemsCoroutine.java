/*
 * Runs on the main dispatcher when the fragment's view is created. It fetches the launchable apps,
 * stores them on the fragment, sorts them by label and builds the AppAdapter with the fragment as
 * the click listener. It then launches SetupRecyclerCoroutine in the same scope to wire the
 * adapter into the view. create makes a new instance bound to a scope and invoke runs its body, so
 * the instance passed to launch serves as a template.
 */
package projekt.launcher.fragments.layout.pages;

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

// Loads the required data for the Drawer Folders selection screen.
@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.DrawerFolderSelectFragment$onCreateView$1", f = "DrawerFolderSelectFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create. The child coroutine is launched in this scope.
    public CoroutineScope scope;
    public final DrawerFolderSelectFragment fragment;
    public final CommonRecyclerViewBinding binding;

    public LoadItemsCoroutine(DrawerFolderSelectFragment fragment, CommonRecyclerViewBinding binding, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadItemsCoroutine) create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadItemsCoroutine load = new LoadItemsCoroutine(this.fragment, this.binding, completion);
        load.scope = (CoroutineScope) value;
        return load;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure. The body has no suspension points, so
        // it runs straight through.
        LazyUtilsKt.throwOnFailure(result);
        CoroutineScope coroutineScope = this.scope;
        List<LauncherActivityInfo> info = FeatureFlags.getLauncherItems(this.fragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(info, "Utilities.getLauncherItems(requireContext())");
        // The list is stored on the fragment before it is sorted. The sort therefore orders the
        // object the fragment refers to, and onItemClick positions match the adapter.
        this.fragment.launcherActivityInfos = info;
        List<LauncherActivityInfo> list = this.fragment.launcherActivityInfos;
        List<LauncherActivityInfo> infoList;
        if (list != null) {
            infoList = list;
            Collections.sort(infoList, new AppListUtils.LabelComparator());
            this.fragment.adapter = this.fragment.new AppAdapter(infoList, this.fragment);
            // The view wiring is queued as a separate main-dispatcher task that runs after this
            // body returns.
            LazyUtilsKt.launch(coroutineScope, Dispatchers.getMain(),
                    null, new SetupRecyclerCoroutine(this, null), 2, (Object) null);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
        throw null;
    }
}

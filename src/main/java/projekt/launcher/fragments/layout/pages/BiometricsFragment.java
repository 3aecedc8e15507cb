/*
 * Shows a settings page that lists launchable apps, each with a checkbox marking it locked, and
 * saves the locked set to shared preferences. onCreateView inflates the layout and starts
 * LoadItemsCoroutine on the default dispatcher. That coroutine reads and sorts the app list and
 * builds a LockedAppsAdapter. It then starts ShowRecyclerCoroutine on the main dispatcher, which
 * attaches the adapter to the RecyclerView and hides the loading view. toggleAppLock flips one
 * app's entry in the adapter's lockedApps set, writes the whole set under "locked_apps" and
 * refreshes the visible checkbox. It works only once both coroutines have filled the three fields.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppList;
import com.android.launcher3.BaseFragment;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.FeatureFlags;
import com.android.launcher3.LauncherPreferences;
import com.android.launcher3.LazyUtilsKt;
import com.android.launcher3.LockedAppsAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import projekt.launcher.App;
import projekt.launcher.activities.SettingsActivity;

/**
 * The fragment passes itself to the LockedAppsAdapter constructor in
 * LoadItemsCoroutine.invokeSuspend, next to the sorted app list.
 */
public final class BiometricsFragment extends BaseFragment implements AppList.ItemListener {
    /**
     * Assigned off the main thread in LoadItemsCoroutine. Its lockedApps set is what toggleAppLock
     * edits and saves.
     */
    public LockedAppsAdapter adapter;
    /**
     * Sorted in place with AppList.ActivityInfoComparator before the adapter gets it, so
     * toggleAppLock's index n picks the same app the adapter shows at row n.
     */
    public List<LauncherActivityInfo> launcherActivityInfos;
    /**
     * Null until ShowRecyclerCoroutine runs on the main thread.
     */
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment host adds the returned root view to the
        // container itself.
        CommonRecyclerViewBinding inflate = CommonRecyclerViewBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "CommonRecyclerViewBindin…flater, container, false)");
        // Loading runs in LoadItemsCoroutine, so this method never blocks on reading the app list.
        LazyUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), null, new LoadItemsCoroutine(this, inflate, null), 2, null);
        // The root comes back right away with the loading view still showing; the list is attached
        // later on the main thread.
        return inflate.root;
    }

    /**
     * Tells the hosting SettingsActivity this page is not active by passing false to setPageState;
     * onPageResumed passes true.
     */
    @Override
    public void onPagePaused() {
        called = true;
        ((SettingsActivity) requireActivity()).setPageState(false);
    }

    @Override
    public void onPageResumed() {
        called = true;
        ((SettingsActivity) requireActivity()).setPageState(true);
    }

    @Override
    public void toggleAppLock(int n) {
        // Negative positions, such as -1, are ignored and nothing changes.
        if (n < 0) {
            return;
        }
        // If any of the list, the adapter or the RecyclerView is still null, the method reaches
        // throw null, which raises a NullPointerException. It needs both loading coroutines to
        // have finished.
        List<LauncherActivityInfo> list = this.launcherActivityInfos;
        if (list != null) {
            ComponentName componentName2 = list.get(n).getComponentName();
            LockedAppsAdapter lockedAppsAdapter = this.adapter;
            if (lockedAppsAdapter != null) {
                // The flattened component name is the key stored in lockedApps and in preferences.
                String string = componentName2.flattenToString();
                Intrinsics.checkNotNullExpressionValue(string, "cn.flattenToString()");
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    // Flip the lock state of the app and persist the whole locked set
                    if (lockedAppsAdapter.lockedApps.contains(string)) {
                        lockedAppsAdapter.lockedApps.remove(string);
                    } else {
                        lockedAppsAdapter.lockedApps.add(string);
                    }
                    // The whole set is written each time, not just the changed entry. commit()
                    // writes synchronously on the calling thread, and its boolean result is not
                    // checked.
                    Set<String> lockedApps = lockedAppsAdapter.lockedApps;
                    LauncherPreferences prefs = App.Companion.getPrefs();
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putStringSet("locked_apps", lockedApps);
                    editor.commit();
                    // This returns null when row n is not laid out, for example when it is
                    // scrolled off screen. In that case only the set and the preferences change.
                    RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(n);
                    if (viewHolderForAdapterPosition != null) {
                        LockedAppsAdapter.ViewHolder holder = (LockedAppsAdapter.ViewHolder) viewHolderForAdapterPosition;
                        CheckBox checkBox = holder.checkBox;
                        if (checkBox != null) {
                            // The checkbox is read back from the set after the toggle, so an app
                            // that was unlocked becomes checked and matches the saved value.
                            checkBox.setChecked(lockedAppsAdapter.lockedApps.contains(string));
                        }
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    @DebugMetadata(c = "projekt.launcher.fragments.layout.pages.BiometricsFragment$onCreateView$1", f = "BiometricsFragment.kt", l = {}, m = "invokeSuspend")
    public static final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final CommonRecyclerViewBinding binding;
        public final BiometricsFragment fragment;
        // Set by create or invoke. invokeSuspend launches the UI step in this scope, so the child
        // coroutine runs under the same lifecycle scope.
        public CoroutineScope scope;

        public LoadItemsCoroutine(BiometricsFragment biometricsFragment, CommonRecyclerViewBinding binding, Continuation completion) {
            super(2, completion);
            this.fragment = biometricsFragment;
            this.binding = binding;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            LoadItemsCoroutine coroutine = new LoadItemsCoroutine(this.fragment, this.binding, completion);
            coroutine.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) coroutine;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation<? super Unit> completion = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(completion, "completion");
            LoadItemsCoroutine coroutine = new LoadItemsCoroutine(this.fragment, this.binding, completion);
            coroutine.scope = (CoroutineScope) obj;
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            LazyUtilsKt.throwOnFailure(obj);
            CoroutineScope scope = this.scope;
            BiometricsFragment biometricsFragment = this.fragment;
            // Runs on the default dispatcher started in onCreateView, so reading the launcher
            // items stays off the main thread.
            List<LauncherActivityInfo> list = FeatureFlags.getLauncherItems(biometricsFragment.requireContext());
            Intrinsics.checkNotNullExpressionValue(list, "Utilities.getLauncherItems(requireContext())");
            biometricsFragment.launcherActivityInfos = list;
            // The sort must come before the adapter is built, because the adapter and
            // toggleAppLock index this same list.
            Collections.sort(biometricsFragment.launcherActivityInfos, new AppList.ActivityInfoComparator());
            // Assigned before the main-thread step is launched, because ShowRecyclerCoroutine
            // reads fragment.adapter.
            biometricsFragment.adapter = new LockedAppsAdapter(biometricsFragment.launcherActivityInfos, biometricsFragment);
            // Attach the list on the main dispatcher once the items are loaded
            LazyUtilsKt.launch(scope,
                    Dispatchers.getMain(), null,
                    new ShowRecyclerCoroutine(this, null), 2, null);
            return Unit.INSTANCE;
        }

        @DebugMetadata(c = "projekt.launcher.fragments.layout.pages.BiometricsFragment$onCreateView$1$1", f = "BiometricsFragment.kt", l = {}, m = "invokeSuspend")
        public static final class ShowRecyclerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public final LoadItemsCoroutine parent;
            public CoroutineScope scope;

            public ShowRecyclerCoroutine(LoadItemsCoroutine parent, Continuation completion) {
                super(2, completion);
                this.parent = parent;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                ShowRecyclerCoroutine showRecyclerCoroutine = new ShowRecyclerCoroutine(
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
                BiometricsFragment fragment = this.parent.fragment;
                RecyclerView recyclerView = this.parent.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                // Tells RecyclerView that item changes will not resize it, so it can skip a full
                // relayout on those changes.
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                        this.parent.fragment.requireContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(this.parent.fragment.adapter);
                // Only after this assignment can toggleAppLock find row view holders.
                fragment.recyclerView = recyclerView;
                View progressbar = this.parent.binding.loading;
                Intrinsics.checkNotNullExpressionValue(progressbar, "binding.loading");
                // GONE hides the loading view and frees its space.
                progressbar.setVisibility(View.GONE);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                LazyUtilsKt.throwOnFailure(obj);
                BiometricsFragment fragment = this.parent.fragment;
                RecyclerView recyclerView = this.parent.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                        this.parent.fragment.requireContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(this.parent.fragment.adapter);
                Unit unit = Unit.INSTANCE;
                // As in invoke, this store makes the RecyclerView available to toggleAppLock.
                fragment.recyclerView = recyclerView;
                View progressBar = this.parent.binding.loading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loading");
                progressBar.setVisibility(View.GONE);
                return unit;
            }
        }
    }
}

/*
 * Settings page that lets the user choose which apps the launcher hides. onCreateView inflates a
 * recycler-view layout and starts LoadAppsCoroutine on the default dispatcher. That coroutine
 * fills launcherActivityInfos and adapter, then SetupListCoroutine stores recyclerView on the main
 * thread. onAppToggled needs all three fields set. It flips one flattened component name in the
 * adapter's hiddenComponents set and writes the whole set to the "all_apps_hide" preference. It
 * then refreshes that row's check box, marks each hidden name through CustomAppFilter and asks the
 * app list model to reload. Page resume and pause report state to the hosting SettingsActivity.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BaseFragment;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LazyUtilsKt;
import com.android.launcher3.CommonRecyclerViewBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import com.android.launcher3.AppListAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.android.launcher3.HiddenAppsAdapter;
import com.android.launcher3.AppListModel;
import com.android.launcher3.LauncherPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.utils.CustomAppFilter;

public final class HiddenAppsFragment extends BaseFragment implements HiddenAppsAdapter.OnAppToggleListener {
    /**
     * Sorted app list, assigned by the background loader; the adapter is built over this same
     * list, so a position from onAppToggled indexes it directly.
     */
    public List<LauncherActivityInfo> launcherActivityInfos;
    /**
     * Null until LoadAppsCoroutine builds it; its hiddenComponents set holds the flattened
     * component names that onAppToggled writes back to preferences.
     */
    public HiddenAppsAdapter adapter;
    /**
     * Assigned only when SetupListCoroutine attaches the adapter on the main thread, so a toggle
     * before that reaches the uninitialized-property throw.
     */
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        CommonRecyclerViewBinding binding = CommonRecyclerViewBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "CommonRecyclerViewBindin…flater, container, false)");
        // Load the app list in the background; the list is attached once it is ready
        LazyUtilsKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), null, new LoadAppsCoroutine(this, binding, null), 2, null);
        // Returns before the list exists; the loader fills it in later.
        return binding.root;
    }

    /**
     * Tells the hosting SettingsActivity the page is active; requireActivity throws if the
     * fragment is detached, and the cast requires the host to be a SettingsActivity.
     */
    @Override
    public void onPageResumed() {
        called = true;
        ((SettingsActivity) requireActivity()).setPageState(true);
    }

    @Override
    public void onAppToggled(int position) {
        // NO_POSITION (-1) would be an invalid list index, so such a toggle is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        ComponentName cn = launcherActivityInfos.get(position).getComponentName();
        HiddenAppsAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The flattened package/class string is the key used both in hiddenComponents and in the
        // stored preference set.
        String cn2 = cn.flattenToString();
        Intrinsics.checkNotNullExpressionValue(cn2, "cn.flattenToString()");
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            throw null;
        }
        Objects.requireNonNull(adapter2);
        Intrinsics.checkNotNullParameter(cn2, "componentName");
        Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
        // Toggle: a name already in the set is removed (unhidden), otherwise it is added (hidden).
        if (adapter2.hiddenComponents.contains(cn2)) {
            adapter2.hiddenComponents.remove(cn2);
        } else {
            adapter2.hiddenComponents.add(cn2);
        }
        Set<String> classes = adapter2.hiddenComponents;
        Intrinsics.checkNotNullParameter(classes, "value");
        LauncherPreferences preferences = App.getPrefs();
        Objects.requireNonNull(preferences);
        Intrinsics.checkNotNullParameter(classes, "value");
        // The whole set replaces the stored value, not just the changed name; commit writes
        // synchronously before continuing.
        SharedPreferences.Editor edit = preferences.prefs.edit();
        Intrinsics.checkNotNull(edit, "editor");
        edit.putStringSet("all_apps_hide", classes);
        edit.commit();
        // Holder is null for rows not currently laid out, and then no check box is touched here.
        HiddenAppsAdapter.ViewHolder holder = (HiddenAppsAdapter.ViewHolder) recyclerView2.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            CheckBox checkBox = holder.checkBox;
            if (checkBox != null) {
                Intrinsics.checkNotNullParameter(cn2, "componentName");
                // The check box mirrors the set after the toggle, e.g. a name just removed shows
                // unchecked.
                checkBox.setChecked(adapter2.hiddenComponents.contains(cn2));
            }
        }
        HiddenAppsAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        // Only names still in the set are passed, each with true.
        Iterator<String> it = currentAdapter.hiddenComponents.iterator();
        while (it.hasNext()) {
            String component = it.next();
            CustomAppFilter.Companion.setHidden(context, component, true);
        }
        // The reload is skipped when no app state or no app list model exists.
        LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
        if (appState != null) {
            AppListModel model = appState.appListModel;
            if (model != null) {
                model.forceReload(-1);
            }
        }
    }

    @Override
    public void onPagePaused() {
        // Counterpart of onPageResumed, reporting the page as inactive to SettingsActivity.
        called = true;
        ((SettingsActivity) requireActivity()).setPageState(false);
    }
}

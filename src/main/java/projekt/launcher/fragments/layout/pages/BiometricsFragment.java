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
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppList;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.EDyvJ9NjujwotFb;
import com.android.launcher3.LazyUtilsKt;
import com.android.launcher3.LockedAppsAdapter;
import com.android.launcher3.LauncherPreferences;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import projekt.launcher.App;
import projekt.launcher.activities.SettingsActivity;

/**
 * Settings page listing launcher activities, each with a checkbox for its lock state. The three
 * public fields stay null until the loading coroutines have run.
 */
public final class BiometricsFragment extends EDyvJ9NjujwotFb implements AppList.ItemListener {
    public LockedAppsAdapter adapter;
    public List<LauncherActivityInfo> launcherActivityInfos;
    public RecyclerView recyclerView;

    @Override
    public View GJq0fEUyy4jgCFCRbWNJ9q(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false because the returned root is attached by the caller.
        // Returning it right away leaves the loading view showing while items load.
        CommonRecyclerViewBinding inflate = CommonRecyclerViewBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "CommonRecyclerViewBindin…flater, container, false)");
        // Loading runs in BiometricsFragment$LoadItemsCoroutine, so this method never blocks on
        // reading the app list.
        LazyUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), null, new BiometricsFragment$LoadItemsCoroutine(this, inflate, null), 2, null);
        return inflate.root;
    }

    @Override
    public void w27lbaaKpCZw9YkV() {
        iFsQNkLVfg7gK5fIHk = true;
        ((SettingsActivity) dXXmisQp7AvpMb()).setPageState(false);
    }

    @Override
    public void b1Oax4QEvslE() {
        iFsQNkLVfg7gK5fIHk = true;
        ((SettingsActivity) dXXmisQp7AvpMb()).setPageState(true);
    }

    /**
     * n is an adapter position and must be below the list size. Negative values, such as
     * RecyclerView.NO_POSITION (-1), are ignored. Called before loading has set the list, adapter
     * and recyclerView, this throws NullPointerException.
     */
    @Override
    public void toggleAppLock(int n) {
        if (n < 0) {
            return;
        }
        List<LauncherActivityInfo> list = this.launcherActivityInfos;
        if (list != null) {
            ComponentName componentName2 = list.get(n).getComponentName();
            LockedAppsAdapter lockedAppsAdapter = this.adapter;
            if (lockedAppsAdapter != null) {
                // The flattened "package/class" form is the key kept in lockedApps and saved under
                // locked_apps.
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
                    Set<String> lockedApps = lockedAppsAdapter.lockedApps;
                    LauncherPreferences prefs = App.Companion.getPrefs();
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    // The whole set is written each time, not just the changed entry.
                    editor.putStringSet("locked_apps", lockedApps);
                    // commit writes synchronously, so the saved state is stored before the
                    // checkbox changes.
                    editor.commit();
                    // This returns null for rows not currently laid out; those rows are left
                    // untouched here.
                    RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(n);
                    if (viewHolderForAdapterPosition != null) {
                        LockedAppsAdapter.ViewHolder holder = (LockedAppsAdapter.ViewHolder) viewHolderForAdapterPosition;
                        CheckBox checkBox = holder.checkBox;
                        if (checkBox != null) {
                            // Set from the updated set rather than toggled, so the box always
                            // matches what was saved.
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
}

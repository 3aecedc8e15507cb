/*
 * Provides a settings page where the user ticks launchable apps and gets the ticked set back as
 * component names. onCreate seeds selectedItems from the navigation arguments. onCreateView
 * inflates the list layout and launches LoadItemsCoroutine on the lifecycle scope; that coroutine
 * fills launcherActivityInfos and adapter and then binds recyclerView. Row clicks travel from
 * AppViewHolder to onItemClick, which toggles membership in selectedItems and refreshes the
 * visible checkbox. onBindViewHolder reads the same list, so rebound rows show the current state.
 * onItemClick throws if any of the three list fields is still null when a click arrives.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppListUtils.OnItemClickListener;
import com.android.launcher3.BaseSettingsFragment;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.ComponentUtils;
import kotlinx.coroutines.Dispatchers;
import com.android.launcher3.DrawerTabSelectFragmentArgs;
import kotlin.jvm.internal.Intrinsics;
import com.android.launcher3.LazyUtilsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import com.android.launcher3.AppListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.pages.drawertab.LoadItemsCoroutine;

public final class DrawerTabSelectFragment extends BaseSettingsFragment implements OnItemClickListener {
    /**
     * Assigned by BindRecyclerCoroutine once the adapter is attached; used to find the holder of a
     * clicked row.
     */
    public RecyclerView recyclerView;
    /**
     * Created by LoadItemsCoroutine; it stores the same list object as launcherActivityInfos, so a
     * clicked position indexes both identically.
     */
    public AppListAdapter adapter;
    /**
     * Filled and sorted by LoadItemsCoroutine; null until then.
     */
    public List<LauncherActivityInfo> launcherActivityInfos;
    /**
     * Current selection; onItemClick adds a name only when it is not already present, and the save
     * handler copies the list rather than handing it out.
     */
    public final List<ComponentName> selectedItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        final CommonRecyclerViewBinding binding = CommonRecyclerViewBinding.inflate(
        inflater, container, false
        );
        // The lifecycle scope is cancelled when the fragment is destroyed, so loading does not
        // outlive the page; the binding travels with the coroutine so both stages can reach the
        // views.
        LazyUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), null, new LoadItemsCoroutine(this, binding, null), 2, null);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the selection starts empty.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            DrawerTabSelectFragmentArgs args = DrawerTabSelectFragmentArgs.fromBundle(arguments);
            Intrinsics.checkNotNullExpressionValue(args, "DrawerTabSelectFragmentArgs.fromBundle(it)");
            ComponentName[] selItems = args.getSelectedItems();
            Intrinsics.checkNotNullExpressionValue(selItems, "DrawerTabSelectFragmentA\u2026mBundle(it).selectedItems");
            // Copies the array before converting it, so the list is not built on the arguments'
            // own array.
            this.selectedItems.addAll(ComponentUtils.toList(Arrays.copyOf(selItems, selItems.length)));
        }
    }

    /**
     * Hides save and drops any earlier handler when the page appears, so no stale listener can
     * fire until BindRecyclerCoroutine installs a new one.
     */
    @Override
    public void onPageShown() {
        pageShown = true;
        getSettingsActivity().setSaveButtonVisible(false);
        getSettingsActivity().setOnSaveClickListener(null);
    }

    /**
     * Negative positions are ignored, such as the -1 RecyclerView reports for a holder that is no
     * longer bound.
     */
    @Override
    public void onItemClick(int position) {
        if (position >= 0) {
            List<LauncherActivityInfo> list = this.launcherActivityInfos;
            if (list != null) {
                ComponentName cn = list.get(position).getComponentName();
                AppListAdapter adapter = this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // The name is flattened to a string and parsed back, so cn2 equals cn; a string
                // that fails to parse makes checkNotNull throw.
                String flstr = cn.flattenToString();
                Intrinsics.checkNotNullExpressionValue(flstr, "cn.flattenToString()");
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    throw null;
                }
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(flstr, "componentName");
                ComponentName cn2 = ComponentName.unflattenFromString(flstr);
                Intrinsics.checkNotNull(cn2);
                Intrinsics.checkNotNullExpressionValue(cn2, "ComponentName.unflattenFromString(componentName)!!");
                // Toggle the selection state of the clicked item
                if (this.selectedItems.contains(cn2)) {
                    this.selectedItems.remove(cn2);
                } else {
                    this.selectedItems.add(cn2);
                }
                Intrinsics.checkNotNull(recyclerView);
                // Only an on-screen row has a holder; for an off-screen row this is null, and
                // onBindViewHolder sets the box later from selectedItems.
                AppListAdapter.AppViewHolder findViewHolderForAdapterPosition = (AppListAdapter.AppViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (findViewHolderForAdapterPosition != null) {
                    // Re-reads membership rather than assuming the toggle, so the box matches
                    // selectedItems; e.g. tapping a ticked row removes its name, containsComponent
                    // returns false, and the box clears.
                    findViewHolderForAdapterPosition.checkBox.setChecked(ComponentUtils.containsComponent(this.selectedItems, ComponentName.unflattenFromString(flstr)));
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
            throw null;
        }
    }

    /**
     * Casts the host activity; requireActivity throws IllegalStateException if the fragment is
     * detached, and the cast fails if the host is another activity type.
     */
    public final SettingsActivity getSettingsActivity() {
        return (SettingsActivity) requireActivity();
    }

    /**
     * Inner class, so onBindViewHolder can read the fragment's selectedItems directly.
     */
    public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
        public final List<LauncherActivityInfo> activityInfos;
        public final OnItemClickListener clickListener;

        public AppListAdapter(List<LauncherActivityInfo> mLauncherActivityInfos, OnItemClickListener mClickListener) {
            Intrinsics.checkNotNullParameter(mLauncherActivityInfos, "mLauncherActivityInfos");
            Intrinsics.checkNotNullParameter(mClickListener, "mClickListener");
            this.activityInfos = mLauncherActivityInfos;
            this.clickListener = mClickListener;
            // Applies the label comparator to the list that LoadItemsCoroutine already sorted with
            // ActivityInfoComparator.
            LazyUtilsKt.sortWith(mLauncherActivityInfos, new AppListUtils.LabelComparator());
        }

        @Override
        public int getItemCount() {
            return activityInfos.size();
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Each row comes from the hide_item layout, which has to contain the label, icon and
            // check views that AppViewHolder looks up.
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemLayoutView, "itemLayoutView");
            return new AppViewHolder(itemLayoutView, clickListener);
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "viewHolder");
            // The checkbox state is derived from selectedItems on every bind, so a recycled holder
            // never keeps a previous row's tick.
            String flstr = this.activityInfos.get(position).getComponentName().flattenToString();
            Intrinsics.checkNotNullExpressionValue(flstr, "mLauncherActivityInfos[p\u2026entName.flattenToString()");
            holder.labelView.setText(activityInfos.get(position).getLabel());
            // Density 0 requests the icon at the default density.
            holder.iconView.setImageDrawable(activityInfos.get(position).getIcon(0));
            holder.checkBox.setChecked(ComponentUtils.containsComponent(selectedItems, ComponentName.unflattenFromString(flstr)));
        }

        /**
         * Looks up the row's views once at creation and forwards row clicks to the listener.
         */
        public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final TextView labelView;
            public final ImageView iconView;
            public final CheckBox checkBox;
            public final OnItemClickListener itemClickListener;

            public AppViewHolder(View itemLayoutView, OnItemClickListener listener) {
                super(itemLayoutView);
                Intrinsics.checkNotNullParameter(itemLayoutView, "itemLayoutView");
                Intrinsics.checkNotNullParameter(listener, "listener");
                this.itemClickListener = listener;
                View findViewById = itemLayoutView.findViewById(R.id.label);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemLayoutView.findViewById(R.id.label)");
                this.labelView = (TextView) findViewById;
                View findViewById2 = itemLayoutView.findViewById(R.id.icon);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "itemLayoutView.findViewById(R.id.icon)");
                this.iconView = (ImageView) findViewById2;
                View findViewById3 = itemLayoutView.findViewById(R.id.check);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "itemLayoutView.findViewById(R.id.check)");
                this.checkBox = (CheckBox) findViewById3;
                // A click anywhere on the row goes through onClick.
                itemLayoutView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                // The adapter position can be -1 if the row was just removed; onItemClick ignores
                // negative values.
                this.itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}

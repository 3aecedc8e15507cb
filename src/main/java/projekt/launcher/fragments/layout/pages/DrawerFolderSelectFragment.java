/*
 * Shows every launchable app as a row with a checkbox and keeps the user's picks in selectedItems,
 * which starts from the fragment arguments. onCreateView inflates the layout and starts
 * LoadItemsCoroutine on the main dispatcher. That coroutine fills launcherActivityInfos and
 * adapter, then runs SetupRecyclerCoroutine to attach the adapter, store recyclerView and install
 * the save listener. Row clicks reach onItemClick, which toggles the component in selectedItems.
 * The adapter reads that same list when binding rows, so the two stay in step.
 * launcherActivityInfos, adapter and recyclerView stay null until loading finishes, so onItemClick
 * depends on that order.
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

import com.android.launcher3.AppListUtils;
import com.android.launcher3.BaseFragment;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.ComponentUtils;
import com.android.launcher3.DrawerTabSelectFragmentArgs;
import kotlin.jvm.internal.Intrinsics;
import com.android.launcher3.LazyUtilsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

public final class DrawerFolderSelectFragment extends BaseFragment
        implements AppListUtils.ItemClickListener {

    /**
     * Filled by LoadItemsCoroutine and sorted there. The adapter holds this same list object, so
     * an adapter position indexes it directly.
     */
    public List<LauncherActivityInfo> launcherActivityInfos;
    public AppAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Components that are currently checked, compared with ComponentName.equals. The adapter reads
     * it on every bind, and it is copied out when saving.
     */
    public final List<ComponentName> selectedItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        CommonRecyclerViewBinding binding = CommonRecyclerViewBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "CommonRecyclerViewBindin\u2026flater, container, false)");
        LazyUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(),
                null, new LoadItemsCoroutine(this, binding, null), 2, (Object) null);
        return binding.root;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Bundle args = mArguments;
        if (args != null) {
            DrawerTabSelectFragmentArgs safeArgs = DrawerTabSelectFragmentArgs.fromBundle(args);
            Intrinsics.checkNotNullExpressionValue(safeArgs, "DrawerTabSelectFragmentArgs.fromBundle(it)");
            ComponentName[] selected = safeArgs.getSelectedItems();
            Intrinsics.checkNotNullExpressionValue(selected, "DrawerTabSelectFragmentA\u2026mBundle(it).selectedItems");
            selectedItems.addAll(ComponentUtils.toList(
                    Arrays.copyOf(selected, selected.length)));
        }
    }

    public final SettingsActivity getSettingsActivity() {
        return ((SettingsActivity) requireActivity());
    }

    @Override
    public void onAttachFinished() {
        attachFinished = true;
        getSettingsActivity().setupToolbar();
        getSettingsActivity().setOnSaveClickListener(null);
    }

    @Override
    public void onItemClick(int position) {
        // A negative position means the holder has no adapter position (RecyclerView reports
        // NO_POSITION, which is -1), so the click is ignored.
        if (position < 0) return;

        ComponentName cn = launcherActivityInfos.get(position).getComponentName();
        String componentName = cn.flattenToString();
        Intrinsics.checkNotNullExpressionValue(componentName, "cn.flattenToString()");
        // Flattening and then unflattening yields a new ComponentName equal to cn. That is what
        // contains, remove and add compare against.
        ComponentName unflattenFromString = ComponentName.unflattenFromString(componentName);
        Intrinsics.checkNotNull(unflattenFromString);
        Intrinsics.checkNotNullExpressionValue(unflattenFromString, "ComponentName.unflattenFromString(componentName)!!");
        // Toggle the selection state of the clicked app
        if (selectedItems.contains(unflattenFromString)) {
            selectedItems.remove(unflattenFromString);
        } else {
            selectedItems.add(unflattenFromString);
        }
        // Only the visible row is updated; the adapter is not notified. If the row is off screen
        // the holder is null, and the next bind reads selectedItems anyway. For example, clicking
        // an unchecked app adds it and sets its checkbox to true.
        AppAdapter.AppViewHolder holder =
                (AppAdapter.AppViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.checkBox.setChecked(ComponentUtils.containsComponent(
                    selectedItems, ComponentName.unflattenFromString(componentName)));
        }
    }

    /**
     * An inner class, so bindings read the enclosing fragment's selectedItems directly. Clicks go
     * to the listener with the row's adapter position.
     */
    public final class AppAdapter extends RecyclerView.Adapter {

        public final List<LauncherActivityInfo> activityInfos;
        public final AppListUtils.ItemClickListener clickListener;

        public AppAdapter(List<LauncherActivityInfo> activityInfos, AppListUtils.ItemClickListener clickListener) {
            super();
            Intrinsics.checkNotNullParameter(activityInfos, "mLauncherActivityInfos");
            Intrinsics.checkNotNullParameter(clickListener, "mClickListener");
            this.activityInfos = activityInfos;
            this.clickListener = clickListener;
            // Orders the list by label. LoadItemsCoroutine has already sorted it with the same
            // comparator, so positions agree with the fragment's list.
            LazyUtilsKt.sortWith(activityInfos, new AppListUtils.LabelComparator());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder identifier, int position) {
            AppViewHolder viewHolder = (AppViewHolder) identifier;
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            String uid = activityInfos.get(position).getComponentName().flattenToString();
            Intrinsics.checkNotNullExpressionValue(uid, "mLauncherActivityInfos[p\u2026entName.flattenToString()");
            viewHolder.label.setText(activityInfos.get(position).getLabel());
            viewHolder.icon.setImageDrawable(activityInfos.get(position).getIcon(0));
            viewHolder.checkBox.setChecked(ComponentUtils.containsComponent(
                    selectedItems, ComponentName.unflattenFromString(uid)));
        }

        @Override
        public int getItemCount() {
            return activityInfos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemLayoutView, "itemLayoutView");
            AppListUtils.ItemClickListener itemClickListener = clickListener;
            return new AppViewHolder(itemLayoutView, itemClickListener);
        }

        /**
         * Looks up the label, icon and checkbox views once and makes the whole row clickable.
         */
        public final class AppViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            public final TextView label;
            public final ImageView icon;
            public final CheckBox checkBox;
            public final AppListUtils.ItemClickListener clickListener;

            public AppViewHolder(View itemLayoutView, AppListUtils.ItemClickListener listener) {
                super(itemLayoutView);
                Intrinsics.checkNotNullParameter(itemLayoutView, "itemLayoutView");
                Intrinsics.checkNotNullParameter(listener, "listener");
                this.clickListener = listener;
                View findViewById = itemLayoutView.findViewById(R.id.label);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemLayoutView.findViewById(R.id.label)");
                this.label = ((TextView) findViewById);
                View findViewById2 = itemLayoutView.findViewById(R.id.icon);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "itemLayoutView.findViewById(R.id.icon)");
                this.icon = (ImageView) findViewById2;
                View findViewById3 = itemLayoutView.findViewById(R.id.check);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "itemLayoutView.findViewById(R.id.check)");
                this.checkBox = (CheckBox) findViewById3;
                itemLayoutView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                // Passes the current binding-adapter position, which can be -1 during a layout
                // change; onItemClick drops that case.
                this.clickListener.onItemClick(this.getBindingAdapterPosition());
            }
        }
    }
}

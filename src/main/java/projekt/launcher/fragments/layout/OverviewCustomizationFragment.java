/*
 * Lets the user choose and order the actions shown in the launcher's overview, and saves them as
 * "action:position" strings in a shared-preferences string set. onCreate loads and orders the
 * saved entries, or seeds the defaults, and works out which configured actions are not used yet.
 * onCreateView binds a vertical RecyclerView to overviewItems and attaches an ItemTouchHelper for
 * dragging and swiping. Each drag step or swipe rewrites the position suffixes and saves at once;
 * a swipe also refreshes availableActions, which ActionPickerAdapter reads to offer the actions
 * that can still be added.
 */
package projekt.launcher.fragments.layout;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BaseFragment;
import com.android.launcher3.CreateClickListener;
import com.android.launcher3.DeleteClickListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.android.launcher3.DragTouchListener;
import com.android.launcher3.LauncherPreferences;
import com.android.launcher3.OverviewSorter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;

public class OverviewCustomizationFragment extends BaseFragment {

    /** @noinspection SpellCheckingInspection*/
    public static final String[] defaultItems = { "wallpaper:", "widgets:", "iconpack:", "edit_page:", "settings:" };
    public RecyclerView recyclerView;
    /**
     * Entries have the form "action:position". List order is the display order, and the numeric
     * suffix is what lets that order survive being saved into an unordered set.
     */
    public final List<String> overviewItems = new ArrayList<>();
    public ItemTouchHelper itemTouchHelper;
    public String selectedKey;
    /**
     * Actions from R.array.overview_actions_values that are not in overviewItems; rebuilt by
     * updateAvailableActions.
     */
    public String[] availableActions;

    /**
     * Copying into a HashSet drops the list order, so only the position suffixes keep it. commit
     * writes synchronously, so a read right after this sees the change.
     */
    public final void saveItems() {
        LauncherPreferences prefs = App.getPrefs();
        Set<String> items = new HashSet<>(overviewItems);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        editor.putStringSet("key_overview_items", items);
        editor.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View launcherView = inflater.inflate(R.layout.overview_customize_fragment, null, false);
        FloatingActionButton button = launcherView.findViewById(R.id.create_button);
        button.setOnClickListener(new CreateClickListener(this));
        OverviewAdapter adapter = new OverviewAdapter();
        recyclerView = launcherView.findViewById(R.id.recycler_view);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            // Flag 3 is UP|DOWN and 48 is START|END in ItemTouchHelper terms. Rows of view type 2
            // can be dragged but never swiped.
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // drag up/down; only removable items may be swiped start/end
                return makeMovementFlags(3, viewHolder.getItemViewType() == 1 ? 48 : 0);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // The list is changed first and the adapter is notified afterwards, because the
                // adapter reads overviewItems directly.
                int position = viewHolder.getAdapterPosition();
                overviewItems.remove(position);
                adapter.notifyItemRangeRemoved(position, 1);
                // Every suffix is rebuilt from the new index so positions stay contiguous. For
                // example, wallpaper:0, widgets:1, lock_screen:2, settings:3 with index 2 swiped
                // becomes wallpaper:0, widgets:1, settings:2.
                List<String> items = new ArrayList<>(overviewItems);
                int count = items.size();
                overviewItems.clear();
                for (int it = 0; it < count; it++) {
                    String item = items.get(it);
                    if (item != null) {
                        String action = item.split(":")[0];
                        overviewItems.add(action + ":" + it);
                    }
                }
                // Saves first, then recomputes the unused actions so the removed one can be picked
                // again.
                saveItems();
                updateAvailableActions();
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            // Swaps the two entries' actions while each slot keeps its own index as its suffix.
            // For example, moving from 1 (widgets:1) to 2 (lock_screen:2) gives lock_screen:1 and
            // widgets:2. The list is saved on every step of a drag.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                String[] item1 = overviewItems.get(from).split(":");
                String[] item2 = overviewItems.get(to).split(":");
                overviewItems.set(from, item2[0] + ":" + from);
                overviewItems.set(to, item1[0] + ":" + to);
                adapter.notifyItemMoved(from, to);
                saveItems();
                return true;
            }
        };
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        return launcherView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the key is absent, this empty default leaves overviewItems empty, which triggers
        // seeding of the defaults below.
        Set<String> defaultSet = new LinkedHashSet<>();
        Set<String> overviewItemsSet = App.getPrefs().prefs.getStringSet("key_overview_items", defaultSet);
        overviewItems.addAll(overviewItemsSet);
        if (overviewItems.isEmpty()) {
            for (int i = 0; i < defaultItems.length; i += 1) {
                String item = defaultItems[i];
                overviewItems.add(item + i);
            }
            saveItems();
        } else {
            // The saved set comes back in no fixed order, so the list is re-sorted with
            // OverviewSorter.BY_POSITION before it is shown.
            Collections.sort(overviewItems, OverviewSorter.BY_POSITION);
        }
        // Has to run before an ActionPickerAdapter is built, because that constructor reads
        // availableActions.
        updateAvailableActions();
    }

    /**
     * Keeps the resource order of R.array.overview_actions_values and drops any value already
     * used. An item's action is the part before its first colon.
     */
    public final void updateAvailableActions() {
        String[] actionsValues = getResources().getStringArray(R.array.overview_actions_values);
        List<String> usedActions = new ArrayList<>();
        for (String item : overviewItems) {
            String action = item.split(":")[0];
            usedActions.add(action);
        }
        List<String> actionsList = new ArrayList<>();
        for (String action : actionsValues) {
            if (!usedActions.contains(action)) {
                actionsList.add(action);
            }
        }
        availableActions = actionsList.toArray(new String[0]);
    }

    /**
     * Binds rows straight from overviewItems without a copy, so every change to that list must be
     * followed by a notify call.
     */
    public class OverviewAdapter extends RecyclerView.Adapter<OverviewViewHolder> {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull OverviewViewHolder holder, int i) {
            String key = overviewItems.get(i).split(":")[0];
            TextView title = holder.itemView.findViewById(R.id.title);
            ImageView handle = holder.itemView.findViewById(R.id.handle);
            CheckBox delete = holder.itemView.findViewById(R.id.delete);
            ImageView icon = holder.itemView.findViewById(R.id.overview_icon);
            int nameRes;
            // Any key not listed here gets the R.string.none label.
            switch (key) {
                case "edit_page" -> nameRes = R.string.gesture_action_edit_page;
                case "iconpack" -> nameRes = R.string.icon_pack_button_text;
                case "default_page" -> nameRes = R.string.gesture_action_default_page;
                case "qs_pulldown" -> nameRes = R.string.gesture_action_qs_pulldown;
                case "system_settings" -> nameRes = R.string.system_settings_button_text;
                case "lock_screen" -> nameRes = R.string.gesture_action_lock_screen_admin;
                case "google_page" -> nameRes = R.string.gesture_action_google_page;
                case "google_search" -> nameRes = R.string.gesture_action_google_search;
                case "widgets" -> nameRes = R.string.widget_button_text;
                case "assistant" -> nameRes = R.string.gesture_action_open_assistant;
                case "settings" -> nameRes = R.string.settings_button_text;
                case "wallpaper" -> nameRes = R.string.wallpaper_button_text;
                case "qs_expand" -> nameRes = R.string.gesture_action_qs_expand;
                default -> nameRes = R.string.none;
            }
            title.setText(getString(nameRes));
            // An icon is set only for the keys listed here.
            switch (key) {
                case "default_page" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_default_page_overview));
                case "qs_pulldown" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_notifications));
                case "qs_expand" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_quicksettings));
                case "google_search" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_search));
                case "google_page" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_google));
                case "widgets" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_widget));
                case "wallpaper" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_wallpaper));
                case "settings" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_setting));
                case "assistant" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_assistant));
                case "iconpack" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_icon_pack));
                case "edit_page" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_edit_page));
                case "lock_screen" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_lock));
                case "system_settings" -> icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_system_settings));
            }
            // The delete checkbox is enabled only for type 1 rows, the same rows that can be
            // swiped.
            delete.setEnabled(getItemViewType(i) == 1);
            // The drag handle gets a listener that holds this adapter and the row's holder.
            handle.setOnTouchListener(new DragTouchListener(this, holder));
            // A tap anywhere on the row is forwarded to DeleteClickListener with the row's
            // checkbox.
            holder.itemView.setOnClickListener(new DeleteClickListener(delete));
        }

        @Override
        public int getItemCount() {
            return overviewItems.size();
        }

        /**
         * Returns 2 for wallpaper, widgets and settings, which are the defaults other than
         * iconpack and edit_page. Every other key returns 1, including iconpack and edit_page. For
         * example, "widgets:1" gives 2 and "edit_page:3" gives 1.
         */
        @Override
        public int getItemViewType(int i) {
            String key = overviewItems.get(i).split(":")[0];
            for (String item : defaultItems) {
                if (!key.equals("iconpack") && !key.equals("edit_page") && (item.split(":")[0].equals(key))) {
                    return 2;
                }
            }
            return 1;
        }

        @NonNull
        @Override
        public OverviewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            @SuppressLint("InflateParams")
            View view = getLayoutInflater().inflate(R.layout.overview_customize_item, viewGroup, false);
            return new OverviewViewHolder(view);
        }
    }

    /**
     * A bare holder; onBindViewHolder looks up the child views on each bind.
     */
    public static class OverviewViewHolder extends RecyclerView.ViewHolder {
        public OverviewViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Supplies the labels of actions that can still be added to the overview.
     */
    public class ActionPickerAdapter extends BaseAdapter {
        public String[] labels;

        /**
         * Assumes the entries and values arrays are parallel, so label i belongs to value i. Entry
         * 0 is always kept; each later entry is kept only when its value is in availableActions.
         * availableActions must therefore be set before this runs.
         */
        public ActionPickerAdapter() {
            List<String> validLabels = new ArrayList<>();
            String[] labels = getResources().getStringArray(R.array.overview_actions_entries);
            String[] values = getResources().getStringArray(R.array.overview_actions_values);
            validLabels.add(labels[0]);
            for (int i = 1; i < labels.length; i++) {
                if (Arrays.asList(availableActions).contains(values[i])) {
                    validLabels.add(labels[i]);
                }
            }
            this.labels = validLabels.toArray(new String[0]);
        }

        @Override
        public int getCount() {
            // The row count comes from availableActions, not from labels.
            return availableActions.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, so callers receive an Integer index rather than an
            // action value.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, @Nullable View convertView, @NonNull ViewGroup parent) {
            ActionViewHolder holder;

            // A new row is inflated only when none is recycled, and its holder is kept in the
            // view's tag for reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.select_custom_action_dialog_item, parent, false);
                holder = new ActionViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ActionViewHolder) convertView.getTag();
            }
            // The item layout's root view is itself the TextView that shows the label.
            TextView presetActionText = (TextView)holder.itemView;
            presetActionText.setText(this.labels[i]);
            return convertView;
        }

        public class ActionViewHolder {

            public View itemView;
            public ActionViewHolder(View view) {
                itemView = view;
            }

        }

    }

}

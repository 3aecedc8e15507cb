/*
 * Binds a list of apps to hide_item rows for settings pages that pick apps. A subclass decides
 * whether each row's checkbox is ticked, keyed by the flattened component name, and what a tap on
 * the row does. loadSet gives a subclass an editable copy of a stored string set. Each holder
 * keeps a reference to its adapter, so a tap reaches onRowClick with the row's current position.
 */
package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Lists apps in hide_item rows. A row's checkbox shows whether its flattened component is in the
 * set stored under the adapter's preference key; a tap on the row goes to onRowClick.
 */
public abstract class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    /**
     * Rows appear in this list's order; the adapter does not sort it.
     */
    public final List<LauncherActivityInfo> launcherActivityInfos;

    protected AppListAdapter(List<LauncherActivityInfo> launcherActivityInfos) {
        this.launcherActivityInfos = launcherActivityInfos;
    }

    // A copy of the stored set, so the caller may change it and store it back.
    protected static Set<String> loadSet(String key) {
        // A missing key gives an empty set.
        return new HashSet<>(App.getPrefs().prefs.getStringSet(key, new HashSet<>()));
    }

    /**
     * Receives the component in package/class form from flattenToString and returns whether that
     * row's box is ticked.
     */
    protected abstract boolean isChecked(String component);

    /**
     * Receives the tapped row's adapter position, which indexes launcherActivityInfos.
     */
    protected abstract void onRowClick(int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LauncherActivityInfo info = launcherActivityInfos.get(position);
        holder.label.setText(info.getLabel());
        // Density 0 asks for the icon at the default density.
        holder.icon.setImageDrawable(info.getIcon(0));
        // Only this bind sets the checkbox state, so a change to the stored set shows once the row
        // is bound again.
        holder.checkBox.setChecked(isChecked(info.getComponentName().flattenToString()));
    }

    @Override
    public int getItemCount() {
        return launcherActivityInfos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView label;
        public final ImageView icon;
        public final CheckBox checkBox;
        public final AppListAdapter adapter;

        public ViewHolder(View itemView, AppListAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            label = itemView.findViewById(R.id.label);
            icon = itemView.findViewById(R.id.icon);
            checkBox = itemView.findViewById(R.id.check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it stays right after rows move; it is
            // NO_POSITION (-1) when the holder is no longer bound.
            adapter.onRowClick(getBindingAdapterPosition());
        }
    }
}

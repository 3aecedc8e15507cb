package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import projekt.launcher.R;

/**
 * The drawer's apps sorted by name, or the results of the current search, as the items of the
 * drawer's list; tapping an item starts its app.
 */
public class AlphabeticalAppsList extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AllAppsStore.OnUpdateListener {

    public final AllAppsStore appsStore;
    public final List<LauncherActivityInfo> apps = new ArrayList<>();
    // Null while no search is running
    public List<LauncherActivityInfo> searchResults;

    public AlphabeticalAppsList(AllAppsStore appsStore) {
        this.appsStore = appsStore;
        appsStore.updateListeners.add(this);
        onAppsUpdated();
    }

    @Override
    public void onAppsUpdated() {
        apps.clear();
        apps.addAll(appsStore.apps);
        apps.sort((a, b) -> label(a).compareToIgnoreCase(label(b)));
        notifyDataSetChanged();
    }

    public static String label(LauncherActivityInfo info) {
        return String.valueOf(info.getLabel());
    }

    // The apps whose names hold the query, in drawer order.
    public List<LauncherActivityInfo> findApps(String query) {
        String q = query.toLowerCase(Locale.getDefault());
        List<LauncherActivityInfo> result = new ArrayList<>();
        for (LauncherActivityInfo app : apps) {
            if (label(app).toLowerCase(Locale.getDefault()).contains(q)) {
                result.add(app);
            }
        }
        return result;
    }

    public void setSearchResults(List<LauncherActivityInfo> results) {
        searchResults = results;
        notifyDataSetChanged();
    }

    public List<LauncherActivityInfo> getAdapterItems() {
        return searchResults != null ? searchResults : apps;
    }

    @Override
    public int getItemCount() {
        return getAdapterItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_apps_icon, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LauncherActivityInfo app = getAdapterItems().get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(label(app));
        view.setOnClickListener(v -> v.getContext().getSystemService(LauncherApps.class)
                .startMainActivity(app.getComponentName(), app.getUser(), null, null));
    }
}

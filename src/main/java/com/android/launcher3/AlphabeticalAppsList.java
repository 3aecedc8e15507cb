/*
 * Feeds the drawer's RecyclerView from two sources: the store's apps and the pending install items
 * that the model binds. The store's apps are copied and sorted case-insensitively by label
 * whenever the store reports a change. The rows are the search results when a search is set;
 * otherwise they are the sorted apps followed by the pending items. Pending rows use a second view
 * type that shows a label and a progress bar. The constructor registers with the store and loads
 * at once, and every change calls notifyDataSetChanged, which rebinds all rows.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.notification.NotificationListener;
import com.android.launcher3.popup.PopupContainerWithArrow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The drawer's apps sorted by name, or the results of the current search, as the items of the
 * drawer's list, each with its icon; tapping an item starts its app (a locked one after the user
 * confirms), a long press opens its popup. As the model's listener it lists the apps being
 * installed after the others, with their progress, until they are added or their install fails.
 */
public class AlphabeticalAppsList extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AllAppsStore.OnUpdateListener, ModelCallbacks.Listener {

    /**
     * The store this adapter listens to; rows come from the sorted copy in apps, not from the
     * store's list.
     */
    public final AllAppsStore appsStore;
    public final List<LauncherActivityInfo> apps = new ArrayList<>();
    // Null while no search is running
    public List<LauncherActivityInfo> searchResults;
    /**
     * Install items shown after the apps, in the order they were first bound; they are left out
     * while a search is set.
     */
    public final List<WorkspaceAppItem> pendingItems = new ArrayList<>();

    public AlphabeticalAppsList(AllAppsStore appsStore) {
        this.appsStore = appsStore;
        appsStore.updateListeners.add(this);
        // Loads straight away, because the store calls listeners only from setApps, and that may
        // already have run.
        onAppsUpdated();
    }

    @Override
    public void onAppsUpdated() {
        apps.clear();
        apps.addAll(appsStore.apps);
        // Compares labels ignoring case, so "alarm" sorts before "Browser"; ArrayList.sort is
        // stable, so labels that differ only in case keep the store's order.
        apps.sort((a, b) -> label(a).compareToIgnoreCase(label(b)));
        notifyDataSetChanged();
    }

    public static String label(LauncherActivityInfo info) {
        return String.valueOf(info.getLabel());
    }

    // The apps whose names hold the query, in drawer order.
    public List<LauncherActivityInfo> findApps(String query) {
        // Both sides are lower-cased in the default locale, so the match ignores case. An empty
        // query is contained in every label, so it returns all apps. Only the sorted apps are
        // searched, never the current results.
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

    /**
     * Any non-null results list, even an empty one, replaces the app list completely.
     */
    public List<LauncherActivityInfo> getAdapterItems() {
        return searchResults != null ? searchResults : apps;
    }

    @Override
    public int getItemCount() {
        // Pending items count only when no search is set: 10 apps and 2 pending items give 12
        // rows, while 3 search results give exactly 3.
        return getAdapterItems().size() + (searchResults == null ? pendingItems.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an app row and type 1 a pending row. With 10 apps, position 10 is the first
        // pending row; during a search every row is type 0.
        return position < getAdapterItems().size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.all_apps_icon : R.layout.all_apps_pending, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Pending rows follow the apps, so subtracting the app count gives the pendingItems
            // index: position 11 with 10 apps reads pendingItems[1].
            WorkspaceAppItem item = pendingItems.get(position - getAdapterItems().size());
            ((TextView) holder.itemView.findViewById(R.id.pending_label)).setText(item.title);
            ((ProgressBar) holder.itemView.findViewById(R.id.pending_progress)).setProgress(item.progress);
            return;
        }
        LauncherActivityInfo app = getAdapterItems().get(position);
        BubbleTextView view = (BubbleTextView) holder.itemView;
        Context context = view.getContext();
        view.setText(label(app));
        // The context's host activity must be a Launcher, or this cast throws; the launcher's icon
        // pack chooses the icon.
        Drawable icon = LauncherAppState.getInstance(context).iconCache.getIcon(context, app,
                ((Launcher) HostActivity.from(context)).iconPackPackage);
        // setCompoundDrawablesRelative draws at the drawable's own bounds, so each icon is squared
        // to the same dimension first.
        int size = context.getResources().getDimensionPixelSize(R.dimen.all_apps_icon_size);
        icon.setBounds(0, 0, size, size);
        view.setCompoundDrawablesRelative(icon, null, null, null);
        // Both listeners are set again on each bind, so a recycled view always acts on the app it
        // now shows.
        view.setOnClickListener(v -> startApp(context, app));
        view.setOnLongClickListener(v -> showPopup(view, app));
    }

    @Override
    public void bindItemUpdated(WorkspaceAppItem item) {
        // Repeated updates for an item already in the list, found by equals, keep a single row,
        // and the rebind shows its new progress.
        if (!pendingItems.contains(item)) {
            pendingItems.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindItemsRemoved(ArrayList<ItemInfo> items) {
        // Items that were never pending are simply not found by removeAll.
        pendingItems.removeAll(items);
        notifyDataSetChanged();
    }

    // Shortcuts and promise infos have no place in the drawer.
    @Override
    public void bindItemsUpdated(HashSet<ItemInfo> items) {
    }

    @Override
    public void onPackageEvent(PackageEvent event) {
        // Any event for a package drops every pending item of that package, whatever kind of event
        // it is.
        pendingItems.removeIf(item -> item.component.getPackageName().equals(event.packageName));
        notifyDataSetChanged();
    }

    // A locked app starts only once the user confirms with a biometric or the device credential.
    private static void startApp(Context context, LauncherActivityInfo app) {
        // Launches through LauncherApps with the app's own user, so an app from another profile
        // starts in that profile.
        Runnable start = () -> context.getSystemService(LauncherApps.class)
                .startMainActivity(app.getComponentName(), app.getUser(), null, null);
        // An app counts as locked when its flattened component name is in the locked_apps string
        // set; a missing set counts as empty.
        if (!App.getPrefs().prefs.getStringSet("locked_apps", Collections.emptySet())
                .contains(app.getComponentName().flattenToString())) {
            start.run();
            return;
        }
        // The prompt accepts a weak biometric or the device PIN, pattern or password. Only a
        // successful authentication runs the launch; a failure or dismissal leaves the app
        // unstarted.
        new BiometricPrompt.Builder(context)
                .setTitle(context.getString(R.string.locked_app_prompt, label(app)))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK
                        | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build()
                .authenticate(new CancellationSignal(), context.getMainExecutor(),
                        new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                start.run();
                            }
                        });
    }

    // The app's popup with its notifications, unless a popup is open already.
    private static boolean showPopup(BubbleTextView view, LauncherActivityInfo app) {
        HostActivity activity = HostActivity.from(view.getContext());
        // Returning false leaves the long press unconsumed while another popup is already open.
        if (PopupContainerWithArrow.getOpenPopup(activity) != null) return false;
        PopupContainerWithArrow popup = (PopupContainerWithArrow) activity.getLayoutInflater()
                .inflate(R.layout.popup_container, activity.dragLayer, false);
        // Anchors the popup to the pressed icon and passes the notifications of the app's package.
        popup.show(view, NotificationListener.getNotificationsFor(app.getComponentName().getPackageName()),
                new ArrayList<>(), new ArrayList<>(), false);
        return true;
    }
}

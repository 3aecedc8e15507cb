/*
 * onCreate builds the activity. It registers the activity with LauncherAppState, computes the
 * DeviceProfile, inflates the layout and wires up insets, gesture detectors, the package callback,
 * the workspace widget host and the Sesame bridge. Drawer state is read from
 * AllAppsTransitionController.progress: 1 means closed, and anything below 1 means the drawer is
 * at least partly open, which changes how touches and Back are handled. reloadApps rebuilds the
 * drawer's list when packages change or an icon pack replaces icons. onDestroy unregisters the
 * package callback, stops the widget host, removes the app-list listener and clears
 * LauncherAppState's activity while it still points here.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsTransitionController;
import com.google.android.googlequicksearchbox.SearchClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.CustomScrimView;
import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * The launcher activity: the workspace with its dock, and the app drawer that a swipe up opens
 * over the drawer scrim.
 */
public class Launcher extends LauncherHost {
    // The icon-pack load that is running, or null.
    public static Job iconPackLoader;

    public AllAppsContainerView appsView;
    public CustomScrimView scrimView;
    public AllAppsTransitionController allAppsController;
    public SearchClient searchClient;
    public String iconPackPackage;
    public boolean iconPackLoading;
    /**
     * Each new DeviceProfile from onConfigurationChanged is passed to these listeners, in the
     * order they were added.
     */
    public final List<DeviceProfile.OnDeviceProfileChangeListener> profileChangeListeners = new ArrayList<>();
    /**
     * Reused on every inset pass; the same Rect object goes to every Insettable, so one that keeps
     * it will see later values.
     */
    public final Rect insets = new Rect();
    public GestureDetector gestureDetector;
    public DoubleTapDetector doubleTapDetector;
    // What the options popup's actions start for a result, and the workspace widget they add
    public static final int REQUEST_ICON_PACK = 1;
    public static final int REQUEST_PICK_APPWIDGET = 2;
    public static final int APPWIDGET_HOST_ID = 1024;
    public GestureDetector drawerGestureDetector;
    public AppWidgetHost appWidgetHost;
    public AppWidgetHostView widgetView;

    /**
     * Any package change reloads the drawer's list.
     */
    public final LauncherApps.Callback appsCallback = new LauncherApps.Callback() {
        @Override
        public void onPackageRemoved(String packageName, UserHandle user) {
            reloadApps();
        }

        @Override
        public void onPackageAdded(String packageName, UserHandle user) {
            // Only additions are also posted, as a PackageEvent, before the reload; removals and
            // changes just reload.
            LauncherAppState.getInstance(Launcher.this).callbacks.post(
                    new PackageEvent(PackageEvent.OP_ADD, user, packageName));
            reloadApps();
        }

        @Override
        public void onPackageChanged(String packageName, UserHandle user) {
            reloadApps();
        }

        @Override
        public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
            reloadApps();
        }

        @Override
        public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
            reloadApps();
        }
    };

    /**
     * Keeps the latest icon-pack job; the job stored before it is not touched here.
     */
    public static void setIconPackLoader(Job loader) {
        iconPackLoader = loader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        // Registered so the rest of the app can reach the live activity; onDestroy clears it only
        // while it still points here, so a newer activity's registration survives.
        app.activity = this;
        // Must come before the layout is read, since the dock height below uses hotseatBarSizePx.
        deviceProfile = new DeviceProfile(this, app.getInvariantDeviceProfile());
        searchClient = new SearchClient(this);

        setContentView(R.layout.launcher);
        dragLayer = findViewById(R.id.drag_layer);
        hotseat = findViewById(R.id.hotseat);
        // The dock's height comes from the profile and overrides the height the layout declared.
        hotseat.getLayoutParams().height = deviceProfile.hotseatBarSizePx;
        appsView = findViewById(R.id.apps_view);
        scrimView = findViewById(R.id.scrim_view);
        allAppsController = new AllAppsTransitionController(this);
        // With decor fitting off, the system bar insets reach onApplyInsets instead of padding the
        // content, so each Insettable has to place itself.
        dragLayer.setOnApplyWindowInsetsListener(this::onApplyInsets);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // reloadApps needs appsView, so it runs only after the views are found. The callback is
        // registered after this first load, so later package changes trigger reloads.
        reloadApps();
        getSystemService(LauncherApps.class).registerCallback(appsCallback);
        // The first adapter holder's list hears events that LauncherAppState posts, such as
        // PackageEvent; onDestroy removes this same object.
        app.callbacks.addListener(appsView.adapterHolders[0].appsList);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Checked in order. A mostly rightward fling with the minus-one page on runs the
                // google_page action. Otherwise any upward velocity opens the drawer, and anything
                // else closes it. For example, velocityX 2000 and velocityY -500 with the page off
                // opens the drawer.
                if (velocityX > Math.abs(velocityY) && App.getPrefs().isMinusOneEnabled()) {
                    DoubleTapAction.run(Launcher.this, "google_page", null, null);
                } else if (velocityY < 0) {
                    showAllApps();
                } else {
                    hideAllApps();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press seen by this detector opens the options popup, anchored on the
                // workspace view.
                OptionsPopupLongClickListener.INSTANCE.onLongClick(findViewById(R.id.workspace));
            }
        });
        doubleTapDetector = new DoubleTapDetector(this);
        // The open drawer's list takes every touch; a fling down with the list at its top closes it.
        drawerGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Closes the drawer only for a mostly downward fling while the active list cannot
                // scroll further up. For example, velocityY 1500 and velocityX 300 at the list's
                // top closes it, while the same fling in the middle of the list only scrolls.
                if (velocityY > Math.abs(velocityX) && !appsView.getActiveRecyclerView().canScrollVertically(-1)) {
                    hideAllApps();
                }
                // The true result is ignored by dispatchTouchEvent, which still passes every event
                // on to the views.
                return true;
            }
        });
        SmartspaceView smartspace = findViewById(R.id.search_container_workspace);
        // The view is posted as its own Runnable, so its run() happens on the main thread after
        // this onCreate returns.
        smartspace.post(smartspace);
        appWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);
        // Listening starts before any widget view is created here; onDestroy stops it.
        appWidgetHost.startListening();
        // -1 stands for no stored widget; showWidget returns early whenever the manager has no
        // provider info for the id.
        showWidget(App.getPrefs().prefs.getInt("workspace_widget_id", -1));
        SesameFrontend.init(this, () -> {
            // Callbacks queued before the bridge was ready run now, and the list is then cleared
            // so none of them runs twice.
            for (Runnable callback : App.sesameInitCallbacks) {
                callback.run();
            }
            App.sesameInitCallbacks.clear();
        });
    }

    public WindowInsets onApplyInsets(View v, WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        dispatchInsets(dragLayer, insets);
        // The insets are consumed here, so views below the drag layer get them only through
        // setInsets.
        return windowInsets.consumeSystemWindowInsets();
    }

    // Hands the insets to each Insettable view; the others pass them on to their children.
    public static void dispatchInsets(ViewGroup parent, Rect insets) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This walk does not visit an Insettable's own children.
            if (child instanceof Insettable) {
                ((Insettable) child).setInsets(insets);
            } else if (child instanceof ViewGroup) {
                dispatchInsets((ViewGroup) child, insets);
            }
        }
    }

    // The drawer's apps, without those the hidden-apps page stores.
    public void reloadApps() {
        // Hidden apps are stored as flattened component strings and matched against
        // flattenToString below; the empty default hides nothing.
        Set<String> hidden = App.getPrefs().prefs.getStringSet("all_apps_hide", Collections.emptySet());
        List<LauncherActivityInfo> apps = Utilities.getLauncherItems(this);
        apps.removeIf(app -> hidden.contains(app.getComponentName().flattenToString()));
        appsView.appsStore.setApps(apps);
    }

    public void showAllApps() {
        // 0 is fully open and 1 fully closed.
        allAppsController.animateTo(0f);
    }

    public void hideAllApps() {
        // The search is cleared before the close animation starts, so the drawer reopens with no
        // query.
        appsView.searchUiManager.resetSearch();
        allAppsController.animateTo(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        doubleTapDetector.onTouchEvent(event);
        // The double-tap detector sees every event but its result is ignored; a true result from
        // the fling detector stops the event here.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the drawer is even partly open, this detector sees every event before the views
        // do.
        if (allAppsController.progress < 1f) drawerGestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are dropped for both requests.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_ICON_PACK) {
            String pack = data.getComponent().getPackageName();
            // The load runs as a coroutine on the main dispatcher in the global scope, and its Job
            // is kept in iconPackLoader.
            setIconPackLoader(BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, cont) -> LoadIconPackRoutineKt.loadIconPack(this, this, pack, cont)));
        } else if (requestCode == REQUEST_PICK_APPWIDGET) {
            int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            // Stored before showing, so that onCreate restores the same widget; the id is -1 when
            // the extra is missing.
            App.getPrefs().prefs.edit().putInt("workspace_widget_id", appWidgetId).apply();
            showWidget(appWidgetId);
        }
    }

    // Shows the widget on the workspace in place of the one there before.
    public void showWidget(int appWidgetId) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetInfo(appWidgetId);
        // An id with no provider leaves the current widget in place.
        if (info == null) return;
        ViewGroup workspace = findViewById(R.id.workspace);
        if (widgetView != null) {
            workspace.removeView(widgetView);
            // The old id is deleted from the host, so the previous widget is released and not
            // merely hidden.
            appWidgetHost.deleteAppWidgetId(widgetView.getAppWidgetId());
        }
        widgetView = appWidgetHost.createView(this, appWidgetId, info);
        // The widget takes the full width and its own height, centred in the workspace.
        workspace.addView(widgetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onBackPressed() {
        // Back only closes an open drawer. Since super is not called, Back does nothing while the
        // drawer is closed.
        if (allAppsController.progress < 1f) {
            hideAllApps();
        }
    }

    public SearchClient getSearchClient() {
        return searchClient;
    }

    public void addOnDeviceProfileChangeListener(DeviceProfile.OnDeviceProfileChangeListener listener) {
        profileChangeListeners.add(listener);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A fresh profile is built for each configuration change.
        deviceProfile = new DeviceProfile(this, LauncherAppState.getInstance(this).getInvariantDeviceProfile());
        for (DeviceProfile.OnDeviceProfileChangeListener listener : profileChangeListeners) {
            listener.onDeviceProfileChanged(deviceProfile);
        }
    }

    // An icon pack is about to be applied: the launcher's items are reloaded under it.
    public void beginIconPackLoad() {
        iconPackLoading = true;
    }

    public void setIconPackLoading(String iconPackPkg, boolean loading) {
        iconPackPackage = iconPackPkg;
        iconPackLoading = loading;
    }

    // Drops the drawer's entries of the component and loads them again, so they take the new icons.
    public void removeItemsForComponent(ComponentName component) {
        // The cached icon is dropped first, so that the next lookup for this component loads it
        // again.
        LauncherAppState.getInstance(this).iconCache.remove(component);
        appsView.appsStore.apps.removeIf(app -> app.getComponentName().equals(component));
        reloadApps();
    }

    @Override
    protected void onDestroy() {
        getSystemService(LauncherApps.class).unregisterCallback(appsCallback);
        appWidgetHost.stopListening();
        ((SmartspaceView) findViewById(R.id.search_container_workspace)).unregisterTimeTick();
        // Uses the NoCreate form, so teardown does not build the app state again.
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app != null) {
            app.callbacks.listeners.remove(appsView.adapterHolders[0].appsList);
        }
        if (app != null && app.activity == this) {
            app.activity = null;
        }
        super.onDestroy();
    }
}

/*
 * Holds the model's items and workspace items, applies model tasks to them, and passes results to
 * registered listeners on the main thread. A task runs on the caller's thread inside enqueue; only
 * listener calls are posted to the main looper.
 */
package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The launcher model: holds the items, runs model tasks on them and hands their results to the
 * bound listeners on the main thread.
 */
public class ModelCallbacks {

    public interface Listener {
        void bindItemUpdated(WorkspaceAppItem item);

        void bindItemsRemoved(ArrayList<ItemInfo> items);

        void bindItemsUpdated(HashSet<ItemInfo> items);

        void onPackageEvent(PackageEvent event);
    }

    public interface Callback {
        void call(Listener listener);
    }

    public final LauncherAppState app;
    public final ModelItems modelItems = new ModelItems();
    public final WorkspaceItems workspaceItems = new WorkspaceItems();
    /**
     * Copy-on-write, so a dispatch loop iterates over a snapshot even if listeners are added
     * meanwhile.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ModelCallbacks(LauncherAppState app) {
        this.app = app;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void enqueue(BaseModelTask task) {
        // Set before the task is applied, so the task can reach this model while it runs.
        task.model = this;
        task.applyInstallState(app, modelItems, workspaceItems);
    }

    public void dispatch(Callback callback) {
        for (Listener listener : listeners) {
            // One post per listener, so callbacks never run inline, even on the main thread; with
            // no listeners nothing is posted.
            mainHandler.post(() -> callback.call(listener));
        }
    }

    public void post(PackageEvent event) {
        dispatch(listener -> listener.onPackageEvent(event));
    }
}

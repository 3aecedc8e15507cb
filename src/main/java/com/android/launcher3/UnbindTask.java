/*
 * Walks the shared pendingBindings list under that list's lock. It removes and unbinds from the
 * application each binding whose connection is this task's own connection object.
 */
package com.android.launcher3;

import android.content.ServiceConnection;

import java.util.Iterator;

import projekt.launcher.App;

/**
 * Unbinds every binding that {@link BindTask} made for the connection.
 */
public final class UnbindTask implements Runnable {
    public final ServiceConnection connection;

    public UnbindTask(ServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        synchronized (ServiceConnectionHelper.pendingBindings) {
            Iterator<PendingBinding> it = ServiceConnectionHelper.pendingBindings.iterator();
            while (it.hasNext()) {
                PendingBinding binding = it.next();
                // Identity comparison: only that exact connection instance matches.
                if (binding.connection == connection) {
                    it.remove();
                    App.instance.unbindService(binding);
                }
            }
        }
    }
}

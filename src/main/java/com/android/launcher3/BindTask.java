/*
 * Records a pending binding that wraps the caller's connection and executor, then binds the
 * service with BIND_AUTO_CREATE, which starts the service if needed.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

import projekt.launcher.App;

/**
 * Binds the app to a service off the caller's thread and records the binding for
 * {@link UnbindTask}.
 */
public final class BindTask implements Runnable {
    public final Intent intent;
    public final ServiceConnection connection;
    public final Executor executor;

    public BindTask(Intent intent, ServiceConnection connection, Executor executor) {
        this.intent = intent;
        this.connection = connection;
        this.executor = executor;
    }

    @Override
    public void run() {
        PendingBinding binding = new PendingBinding(connection, executor);
        // The shared list is guarded by its own lock because this task and the list's readers may
        // run on different threads.
        synchronized (ServiceConnectionHelper.pendingBindings) {
            ServiceConnectionHelper.pendingBindings.add(binding);
        }
        // The binding is recorded before bindService, so it is already listed when the connection
        // calls back.
        App.instance.bindService(intent, binding, Context.BIND_AUTO_CREATE);
    }
}

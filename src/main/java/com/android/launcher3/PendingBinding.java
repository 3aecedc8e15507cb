package com.android.launcher3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.Executor;

/**
 * A binding made by {@link BindTask}: the connection handed to the framework, which passes the
 * caller's callbacks on through the caller's executor.
 */
public final class PendingBinding implements ServiceConnection {
    public final ServiceConnection connection;
    public final Executor executor;

    public PendingBinding(ServiceConnection connection, Executor executor) {
        this.connection = connection;
        this.executor = executor;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        executor.execute(() -> connection.onServiceConnected(name, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        executor.execute(() -> connection.onServiceDisconnected(name));
    }
}

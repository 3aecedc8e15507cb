/*
 * ContextWrapper base for a service-like object run by a ServiceController, plus static helpers
 * that queue bind, unbind and start requests as tasks on one shared executor. Instances start with
 * no base context. attachService must run before any Context call, because it stores the
 * controller and attaches the real base. getApplicationContext returns the wrapper itself.
 * Subclasses supply onBind and may override the empty setup, teardown and intent hooks.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class ServiceConnectionHelper extends ContextWrapper {
    public static final ExecutorService executor;
    public static final List<PendingBinding> pendingBindings = new ArrayList<>();
    public static final String DEFAULT_ACTION = "";
    private ServiceController service;

    public ServiceConnectionHelper() {
        // The base context stays null until attachService runs, so Context calls made earlier fail
        // with NullPointerException.
        super(null);
    }

    public boolean acceptsIntent(Intent intent) {
        return false;
    }

    public static void bindServiceAsync(Intent intent, ServiceConnection connection) {
        // Delegates with ExecutorProvider.DEFAULT as the executor argument; the bind itself runs
        // later on the shared executor.
        startBindingAsync(intent, ExecutorProvider.DEFAULT, connection);
    }

    public static void unbindServiceAsync(ServiceConnection serviceConnection) {
        executor.execute(new UnbindTask(serviceConnection));
    }

    public static void startBindingAsync(Intent intent, Executor maybeWrapper, ServiceConnection connection) {
        executor.execute(new BindTask(intent, connection, maybeWrapper));
    }

    public static void startServiceAsync(Intent intent) {
        executor.execute(new StartServiceTask(intent));
    }

    public void onSetup() {
    }

    public void onTeardown() {
    }

    public void onServiceIntent(Intent intent) {
    }

    /**
     * Needs attachService to have been called first, since service is null until then.
     */
    public final void stopWrappedService() {
        this.service.stop();
    }

    public abstract IBinder onBind(Intent intent);

    @Override
    public final Context getApplicationContext() {
        return this;
    }

    public void attachService(Context base, ServiceController controller) {
        this.service = controller;
        attachBaseContext(base);
    }

    static {
        ExecutorService executorService;
        executorService = new SerialExecutor();
        executor = executorService;
    }
}

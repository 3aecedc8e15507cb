/*
 * Holds an intent and, when run, passes it to startService on the application instance, so the
 * call can be posted to another thread.
 */
package com.android.launcher3;

import android.content.Intent;

import projekt.launcher.App;

/**
 * Starts a service off the caller's thread.
 */
public final class StartServiceTask implements Runnable {
    public final Intent intent;

    public StartServiceTask(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        App.instance.startService(intent);
    }
}

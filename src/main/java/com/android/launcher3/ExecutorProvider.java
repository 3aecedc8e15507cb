package com.android.launcher3;

import java.util.concurrent.Executor;

/**
 * Executors for service connection callbacks.
 */
public final class ExecutorProvider {
    /** Runs each callback at once on the thread that delivers it. */
    public static final Executor DEFAULT = Runnable::run;

    private ExecutorProvider() {
    }
}

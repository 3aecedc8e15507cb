package com.android.launcher3;

import android.os.Handler;

/**
 * Work that runs on a background queue once its owner is ready.
 */
public interface Task {
    void prepare();

    Handler getQueue();
}

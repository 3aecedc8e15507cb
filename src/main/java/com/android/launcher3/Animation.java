package com.android.launcher3;

/**
 * A value animated by a progress from 0 to 1.
 */
public abstract class Animation<K, A> {
    protected float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public abstract A getValue();
}

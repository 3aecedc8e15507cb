package com.android.quickstep;

/**
 * The task alpha source handed to the task animation.
 */
public class TaskUtils$1 {
    public final AnimatedFloat mTaskAlpha;

    public TaskUtils$1(AnimatedFloat taskAlpha) {
        this.mTaskAlpha = taskAlpha;
    }
}

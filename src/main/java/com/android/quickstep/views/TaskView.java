package com.android.quickstep.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A task's view in the overview, with the animator that currently runs on it.
 */
public class TaskView extends FrameLayout {
    public Animator animator;

    public TaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

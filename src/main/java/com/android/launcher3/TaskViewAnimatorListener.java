/*
 * Clears the task view's animator field when an animation ends, and Android also calls
 * onAnimationEnd after a cancel, so both ways out clear it.
 */
package com.android.launcher3;

import android.animation.AnimatorListenerAdapter;

import com.android.quickstep.views.TaskView;

public class TaskViewAnimatorListener extends AnimatorListenerAdapter {
    
    public final TaskView taskView;

    public TaskViewAnimatorListener(TaskView view) {
        this.taskView = view;
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animator) {
        this.taskView.animator = null;
    }
}

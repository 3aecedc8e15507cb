package com.android.launcher3;

/**
 * A task that a task animation acts on.
 */
public class TaskEntry {
}

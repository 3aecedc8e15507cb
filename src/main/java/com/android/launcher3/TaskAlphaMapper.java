/*
 * BiFunction that casts its arguments to TaskEntry and Float, then ignores them and returns the
 * current mTaskAlpha value of its stored source.
 */
package com.android.launcher3;

import com.android.quickstep.TaskUtils$1;

import java.util.function.BiFunction;

public final class TaskAlphaMapper implements BiFunction {
    public final TaskUtils$1 source;

    public TaskAlphaMapper(TaskUtils$1 source) {
        this.source = source;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object task, Object alpha) {
        TaskUtils$1 taskUtils = this.source;
        TaskEntry taskEntry = (TaskEntry) task;
        Float f = (Float) alpha;
        return taskUtils.mTaskAlpha.value;
    }
}

package com.android.launcher3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Obfuscated twin of kotlin.coroutines.Continuation. */
public interface emt5ayChdUvTjGtBDDwZN<T> extends Continuation<T> {

    default CoroutineContext Pf4EOj65Oj() {
        return getContext();
    }

    /** The given continuation under this name; resuming the result resumes it. */
    static <T> emt5ayChdUvTjGtBDDwZN<T> of(Continuation<T> continuation) {
        if (continuation instanceof emt5ayChdUvTjGtBDDwZN) {
            return (emt5ayChdUvTjGtBDDwZN<T>) continuation;
        }
        return new emt5ayChdUvTjGtBDDwZN<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}

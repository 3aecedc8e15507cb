/*
 * Two-argument Kotlin lambda used as the fold step when combining coroutine contexts: each
 * incoming element replaces any entry with the same key in the accumulated context. Any
 * ContinuationInterceptor is then moved to the outermost position. The single shared instance
 * holds no state, so it can be reused for every fold.
 */
package com.android.launcher3;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MapMergeFunction extends Lambda implements Function2 {
    public static final MapMergeFunction instance = new MapMergeFunction();

    public MapMergeFunction() {
        super(2);
    }

    // Adds an element to the accumulated context, always keeping the interceptor as the outermost entry
    @Override
    public Object invoke(Object accumulator, Object item) {
        CoroutineContext acc = (CoroutineContext) accumulator;
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        CoroutineContext result = element;
        // Removing the element's key first means a later element with the same key replaces the
        // earlier one instead of being stored twice.
        CoroutineContext removed = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // When nothing else remains, the result is just the element itself.
        if (removed != empty) {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            ContinuationInterceptor interceptor = removed.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedContext(removed, element);
            } else {
                CoroutineContext left = removed.minusKey(interceptorKey);
                // If the interceptor was the only other entry, the result is the element followed
                // by the interceptor.
                if (left == empty) {
                    result = new CombinedContext(result, interceptor);
                } else {
                    result = new CombinedContext(new CombinedContext(left, element), interceptor);
                }
            }
        }
        return result;
    }
}

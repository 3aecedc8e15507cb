/*
 * Static bridges from Java to the Kotlin standard library and kotlinx-coroutines, each a single
 * call: launching a coroutine with Kotlin-style default arguments, rethrowing a failed Result,
 * sorting a list, clamping an int, searching an array and building a lazy value.
 */
package com.android.launcher3;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Kotlin helpers in the form their Java callers use, each handing over to kotlin-stdlib or
 * kotlinx-coroutines.
 */
public final class LazyUtilsKt {
    private LazyUtilsKt() {
    }

    /**
     * launch with Kotlin's default-argument mask: bit 1 leaves out the context, bit 2 the start.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2 block, int mask, Object marker) {
        // Bit 1 means the caller left out the context, so the empty context replaces whatever was
        // passed; mask 3 ignores both the context and start arguments.
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    public static void throwOnFailure(Object result) {
        // A failed Kotlin Result rethrows its exception here; a success value passes through.
        ResultKt.throwOnFailure(result);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        Collections.sort(list, comparator);
    }

    public static int clamp(int value, int min, int max) {
        // Below min gives min and above max gives max, so clamp(12, 0, 10) gives 10; min greater
        // than max throws.
        return RangesKt.coerceIn(value, min, max);
    }

    public static <T> int indexOf(T[] array, T element) {
        // Compares with equals and returns the first match, or -1 when absent.
        return ArraysKt.indexOf(array, element);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Uses Kotlin's default synchronized mode, so the initializer runs at most once across
        // threads.
        return LazyKt.lazy(initializer);
    }
}

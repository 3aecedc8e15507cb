/*
 * Checks MapMergeFunction used as the fold operation when one coroutine context is added onto
 * another. Added elements replace any element with the same key, the dispatcher stays the
 * outermost element, and the results equal what CoroutineContext.plus gives.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;

public class MapMergeFunctionTest {
    /**
     * Calls the merge function with acc and each element of added in turn, so the elements of
     * added are merged onto acc.
     */
    private static CoroutineContext fold(CoroutineContext acc, CoroutineContext added) {
        return added.fold(acc, MapMergeFunction.instance);
    }

    @Test
    public void addedElementsReplaceTheirKeyAndTheInterceptorStaysOutermost() {
        CoroutineContext.Element unconfined = (CoroutineContext.Element) Dispatchers.getUnconfined();
        CoroutineName name = new CoroutineName("a");
        // Folding one element onto the empty context yields that same element.
        assertSame(name, fold(EmptyCoroutineContext.INSTANCE, name));

        CoroutineContext context = fold(fold(unconfined, name), NonCancellable.INSTANCE);
        assertEquals(unconfined.plus(name).plus(NonCancellable.INSTANCE), context);
        // Removing the other two keys leaves the same dispatcher instance, not a copy.
        assertSame(unconfined, context.minusKey(CoroutineName.Key).minusKey(NonCancellable.INSTANCE.getKey()));

        // A second CoroutineName replaces the first one rather than sitting beside it.
        CoroutineContext renamed = fold(context, new CoroutineName("b"));
        assertEquals("b", renamed.get(CoroutineName.Key).getName());
        assertEquals(context.plus(new CoroutineName("b")), renamed);
        // Folding the dispatcher onto a name and then removing the dispatcher gives back the
        // original name instance.
        assertSame(name, fold(name, unconfined).minusKey(unconfined.getKey()));
    }
}

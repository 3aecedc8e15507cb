package com.android.launcher3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Obfuscated twin of kotlinx's CoroutineDispatcher: it runs blocks where the given one does. */
public final class dkdQvVfMdoh6 extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;

    public dkdQvVfMdoh6(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}

package com.android.launcher3;

import kotlin.coroutines.Continuation;

/** Keys, fetches and deletes the cached data of one kind. */
public interface CacheEntryHandler {
    boolean delete(Object data);

    String key(Object data);

    Object fetch(FetchScope fetchScope, Object data, FetchOptions fetchOptions, FetchContext fetchContext, Continuation continuation);
}

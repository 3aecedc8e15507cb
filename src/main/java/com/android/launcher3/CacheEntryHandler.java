package com.android.launcher3;

/** Keys, fetches and deletes the cached data of one kind. */
public interface CacheEntryHandler {
    boolean delete(Object data);

    String key(Object data);

    Object fetch(FetchScope fetchScope, Object data, FetchOptions fetchOptions, FetchContext fetchContext, emt5ayChdUvTjGtBDDwZN continuation);
}

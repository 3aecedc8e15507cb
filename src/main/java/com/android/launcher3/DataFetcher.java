package com.android.launcher3;

/** Fetches the data of type T for a request. */
public interface DataFetcher<T> {
}

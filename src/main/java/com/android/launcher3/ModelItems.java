package com.android.launcher3;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

/** The model's items by id, and the promise items of apps being installed. */
public class ModelItems {
    public final LongSparseArray<ItemInfo> sparseItems = new LongSparseArray<>();
    public final List<PromiseInfo> promiseItems = new ArrayList<>();
}

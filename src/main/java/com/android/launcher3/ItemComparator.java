package com.android.launcher3;

import java.util.Comparator;

/** Orders the items of an ItemList. */
public interface ItemComparator<IT> extends Comparator<IT> {
}

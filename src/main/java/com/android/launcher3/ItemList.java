/*
 * Declares a generic indexed list contract: positional get, set and removal, swapping, truncation,
 * and sorting with an ItemComparator.
 */
package com.android.launcher3;

import java.util.List;

public interface ItemList<IT>
{
    void set(final int p0, final IT p1);
    
    void clear();
    
    void sort(final ItemComparator p0);
    
    List<IT> toList();
    
    void removeAt(final int p0);
    
    /**
     * Takes varargs, so one call accepts several items or an array.
     */
    void addAll(final IT... p0);
    
    void swap(final int p0, final int p1);
    
    void truncate(final int p0);
    
    IT get(final int p0);
    
    int indexOf(final IT p0);
    
    boolean isEmpty();
    
    void remove(final IT p0);
    
    int size();
}

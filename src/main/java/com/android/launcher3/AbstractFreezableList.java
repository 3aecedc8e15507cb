/*
 * A list base that puts checkMutable in front of add, both addAll forms, remove, removeAll,
 * retainAll and clear, so once the mutable flag is cleared these throw
 * UnsupportedOperationException instead of reaching AbstractList. Subclasses supply storage, and
 * equals and hashCode read elements through size and get.
 */
package com.android.launcher3;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class AbstractFreezableList<E> extends AbstractList<E> implements Internals.FreezableList<E> {
    /**
     * Starts true. makeImmutable sets it to false and isMutable reports it.
     */
    public boolean mutable = true;

    @Override
    public boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(i, collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    /**
     * Each mutator overridden here calls this first, and it throws while mutable is false.
     */
    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without RandomAccess fall back to AbstractList's iterator comparison.
        // Random-access lists are compared by index after a size check, so lists of different
        // sizes return false without reading any element.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // This is the same 31-based fold as List.hashCode: for elements hashing to 2 and 5,
            // 31*(31*1+2)+5 = 1028.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final void makeImmutable() {
        mutable = false;
    }

    @Override
    public boolean remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }
}

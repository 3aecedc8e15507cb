/*
 * Checks that a list built on AbstractFreezableList equals and hashes like any other List with the
 * same elements. It also checks that after makeImmutable an add is refused with
 * UnsupportedOperationException and the size stays at 2.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class AbstractFreezableListTest {
    /**
     * A minimal subclass backed by an ArrayList. Only add(int, item) calls checkMutable, so it is
     * the one mutation this subclass can refuse.
     */
    static final class Frozen extends AbstractFreezableList<String> {
        final List<String> items = new ArrayList<>();

        @Override
        public String get(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public void add(int index, String item) {
            checkMutable();
            items.add(index, item);
        }
    }

    @Test
    public void equalsListsUntilFrozenThenRefusesChanges() {
        Frozen list = new Frozen();
        list.addAll(Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), list);
        // Equality is checked in both directions and against a LinkedList, so it rests on element
        // order rather than on the list class.
        assertEquals(list, new LinkedList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b").hashCode(), list.hashCode());
        list.makeImmutable();
        assertFalse(list.isMutable());
        try {
            list.add("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals(2, list.size());
    }
}

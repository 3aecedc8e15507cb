/*
 * Holds Key, a fixed list of names built through Key.of.
 */
package com.android.launcher3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Keys {
    private Keys() {
    }

    /** A key made of one or more names. */
    public static final class Key {
        public final List<String> names;

        private Key(List<String> names) {
            this.names = names;
        }

        public static Key of(String... names) {
            // The list is unmodifiable, yet backed by the passed array, so later writes to that
            // array still show.
            return new Key(Collections.unmodifiableList(Arrays.asList(names)));
        }
    }
}

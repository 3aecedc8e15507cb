/*
 * Maps each registered extension to the pair of its containing type's default instance and its
 * field number, so that a lookup by message type and number finds it.
 */
package com.android.launcher3;

import java.util.HashMap;
import java.util.Map;

/** The known extensions, keyed by their containing message and field number. */
public final class ExtensionRegistryLite {
    public final Map<ObjectIntPair, GeneratedMessageLite.GeneratedExtension<?, ?>> extensionsByNumber = new HashMap<>();

    public void add(GeneratedMessageLite.GeneratedExtension<?, ?> extension) {
        // A second extension with the same default instance and number replaces the first.
        extensionsByNumber.put(new ObjectIntPair(extension.containingTypeDefaultInstance, extension.descriptor.number), extension);
    }

    /** An object, compared by identity, with a number. */
    public static final class ObjectIntPair {
        private final Object object;
        private final int number;

        public ObjectIntPair(Object object, int number) {
            this.object = object;
            this.number = number;
        }

        @Override
        public boolean equals(Object obj) {
            // The objects are compared by reference rather than equals(), which matches the
            // identity hash used in hashCode.
            return obj instanceof ObjectIntPair && ((ObjectIntPair) obj).object == object && ((ObjectIntPair) obj).number == number;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object) * 65535 + number;
        }
    }
}

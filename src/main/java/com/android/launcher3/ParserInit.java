package com.android.launcher3;

import com.google.protobuf.ExtensionRegistryLite;

/** Loads the protobuf runtime's empty extension registry that parsers read with. */
final class ParserInit {
    static ExtensionRegistryLite emptyRegistry;

    private ParserInit() {
    }

    static synchronized void ensureInitialized() {
        if (emptyRegistry == null) {
            emptyRegistry = ExtensionRegistryLite.getEmptyRegistry();
        }
    }
}

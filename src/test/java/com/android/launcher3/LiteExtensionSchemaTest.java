/*
 * Checks LiteExtensionSchema's extension lookup in an ExtensionRegistryLite. An extension
 * registered for a message and field number is found only by that same message instance and
 * number.
 */
package com.android.launcher3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LiteExtensionSchemaTest {
    @Test
    public void findsExtensionsByMessageAndNumber() {
        LiteExtensionSchema schema = new LiteExtensionSchema();
        ExtensionRegistryLite registry = new ExtensionRegistryLite();
        NamedTimestamp message = NamedTimestamp.getDefaultInstance();
        GeneratedMessageLite.GeneratedExtension<NamedTimestamp, String> extension =
                new GeneratedMessageLite.GeneratedExtension<>(message, new GeneratedMessageLite.ExtensionDescriptor(7));
        registry.add(extension);
        assertSame(extension, schema.findExtensionByNumber(registry, message, 7));
        assertNull(schema.findExtensionByNumber(registry, message, 8));
        // The test expects a miss for a message rebuilt from the builder, even with the same
        // number.
        assertNull(schema.findExtensionByNumber(registry, message.toBuilder().build(), 7));
        // The default instance carries no extensions.
        assertFalse(schema.hasExtensions(message));
    }
}

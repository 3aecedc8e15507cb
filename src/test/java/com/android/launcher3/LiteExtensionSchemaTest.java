package com.android.launcher3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LiteExtensionSchemaTest {
    @Test
    public void findsExtensionsByMessageAndNumberAndCopiesFrozenSets() {
        LiteExtensionSchema schema = new LiteExtensionSchema();
        ExtensionRegistryLite registry = new ExtensionRegistryLite();
        NamedTimestamp message = NamedTimestamp.getDefaultInstance();
        GeneratedMessageLite.GeneratedExtension<NamedTimestamp, String> extension =
                new GeneratedMessageLite.GeneratedExtension<>(message, new GeneratedMessageLite.ExtensionDescriptor(7));
        registry.add(extension);
        assertSame(extension, schema.findExtensionByNumber(registry, message, 7));
        assertNull(schema.findExtensionByNumber(registry, message, 8));
        assertNull(schema.findExtensionByNumber(registry, message.toBuilder().build(), 7));
        assertFalse(schema.hasExtensions(message));

        Extendable extendable = new Extendable();
        assertTrue(schema.hasExtensions(extendable));
        FieldSet<GeneratedMessageLite.ExtensionDescriptor> frozen = schema.getExtensions(extendable);
        schema.makeImmutable(extendable);
        FieldSet<GeneratedMessageLite.ExtensionDescriptor> mutable = schema.getMutableExtensions(extendable);
        assertNotSame(frozen, mutable);
        assertFalse(mutable.immutable);
        assertSame(mutable, schema.getExtensions(extendable));
    }

    static final class Extendable extends GeneratedMessageLite.ExtendableMessage<Extendable, Extendable.Builder> {
        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            throw new UnsupportedOperationException();
        }

        static final class Builder extends GeneratedMessage.Builder<Extendable, Builder> {
            Builder() {
                super(null);
            }
        }
    }
}

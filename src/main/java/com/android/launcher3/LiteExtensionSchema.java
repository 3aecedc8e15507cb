/*
 * Adapts lite generated messages to the extension-schema interface. Lookups go through the
 * registry's map, keyed by the containing message together with the field number. Reads, mutable
 * access and freezing all act on the extension field set of an extendable message. Every method
 * that takes an Object casts it to an extendable message or a generated extension, so passing any
 * other type throws ClassCastException.
 */
package com.android.launcher3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.Map;

public final class LiteExtensionSchema extends ExtensionSchema<GeneratedMessageLite.ExtensionDescriptor> {
    @Override
    public Object findExtensionByNumber(ExtensionRegistryLite extensionRegistryLite, MessageLite messageLite, int i) {
        // The key pairs the containing message instance with the field number, so the same number
        // on another message type maps to a different entry. If nothing is registered the result
        // is null.
        return (GeneratedMessageLite.GeneratedExtension<?, ?>) extensionRegistryLite.extensionsByNumber.get(new ExtensionRegistryLite.ObjectIntPair(messageLite, i));
    }

    @Override
    public boolean hasExtensions(MessageLite messageLite) {
        // Callers use this as the guard before the casts in the accessors below; only extendable
        // messages carry an extension field set.
        return messageLite instanceof GeneratedMessageLite.ExtendableMessage;
    }

    @Override
    public FieldSet<GeneratedMessageLite.ExtensionDescriptor> getMutableExtensions(Object obj) {
        // Writers should use this rather than getExtensions. It returns the message's set after
        // asking the message to ensure that set is mutable, whereas getExtensions returns the
        // field as it stands.
        return ((GeneratedMessageLite.ExtendableMessage) obj).ensureExtensionsAreMutable();
    }

    @Override
    public FieldSet<GeneratedMessageLite.ExtensionDescriptor> getExtensions(Object obj) {
        return ((GeneratedMessageLite.ExtendableMessage) obj).extensions;
    }

    @Override
    public void makeImmutable(Object obj) {
        ((GeneratedMessageLite.ExtendableMessage) obj).extensions.makeImmutable();
    }

    @Override
    public void parseLengthPrefixedMessageSetItem(Reader reader, Object obj, ExtensionRegistryLite extensionRegistryLite, FieldSet<GeneratedMessageLite.ExtensionDescriptor> fieldSet) {
        GeneratedMessageLite.GeneratedExtension generatedExtension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }

    @Override
    public int extensionNumber(Map.Entry<?, ?> entry) {
        GeneratedMessageLite.ExtensionDescriptor extensionDescriptor = (GeneratedMessageLite.ExtensionDescriptor) entry.getKey();
        extensionDescriptor.getClass();
        return 0;
    }

    @Override
    public void parseMessageSetItem(ByteString byteString, Object obj, ExtensionRegistryLite extensionRegistryLite, FieldSet<GeneratedMessageLite.ExtensionDescriptor> fieldSet) {
        GeneratedMessageLite.GeneratedExtension generatedExtension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }

    @Override
    public void serializeExtension(Writer writer, Map.Entry<?, ?> entry) {
        GeneratedMessageLite.ExtensionDescriptor extensionDescriptor = (GeneratedMessageLite.ExtensionDescriptor) entry.getKey();
        throw null;
    }

    @Override
    public <UT, UB> UB parseExtension(Reader reader, Object obj, ExtensionRegistryLite extensionRegistryLite, FieldSet<GeneratedMessageLite.ExtensionDescriptor> fieldSet, UB ub, UnknownFieldSchema<UT, UB> unknownFieldSchema) {
        GeneratedMessageLite.GeneratedExtension generatedExtension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }
}

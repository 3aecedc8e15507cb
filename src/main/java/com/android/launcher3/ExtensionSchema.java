/*
 * Declares what a concrete schema must supply for extension fields. It looks an extension up in an
 * ExtensionRegistryLite by number, hands out a message's FieldSet for reading or for changing, and
 * freezes it. It reads or writes extension entries, including message-set items, through Reader
 * and Writer. parseExtension takes and returns the unknown-field set of type UB, and handles that
 * set through the given UnknownFieldSchema.
 */
package com.android.launcher3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.Map;

/** Finds, reads and writes the extension fields of messages whose descriptors are of type T. */
public abstract class ExtensionSchema<T> {
    public abstract Object findExtensionByNumber(ExtensionRegistryLite registry, MessageLite message, int number);

    public abstract boolean hasExtensions(MessageLite message);

    public abstract FieldSet<T> getMutableExtensions(Object message);

    public abstract FieldSet<T> getExtensions(Object message);

    public abstract void makeImmutable(Object message);

    public abstract void parseLengthPrefixedMessageSetItem(Reader reader, Object extension, ExtensionRegistryLite registry, FieldSet<T> extensions);

    public abstract int extensionNumber(Map.Entry<?, ?> entry);

    public abstract void parseMessageSetItem(ByteString data, Object extension, ExtensionRegistryLite registry, FieldSet<T> extensions);

    public abstract void serializeExtension(Writer writer, Map.Entry<?, ?> entry);

    public abstract <UT, UB> UB parseExtension(Reader reader, Object extension, ExtensionRegistryLite registry, FieldSet<T> extensions, UB unknownFields, UnknownFieldSchema<UT, UB> unknownFieldSchema);
}

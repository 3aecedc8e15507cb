package com.android.launcher3;

import com.google.protobuf.MessageLite;

/** The extension parts of lite messages that the protobuf-lite runtime keeps to itself. */
public final class GeneratedMessageLite {
    private GeneratedMessageLite() {
    }

    /** Describes one extension field by its number. */
    public static final class ExtensionDescriptor {
        public final int number;

        public ExtensionDescriptor(int number) {
            this.number = number;
        }
    }

    /** An extension of the messages of containingTypeDefaultInstance's type. */
    public static class GeneratedExtension<ContainingType extends MessageLite, Type> {
        public final ContainingType containingTypeDefaultInstance;
        public final ExtensionDescriptor descriptor;

        public GeneratedExtension(ContainingType containingTypeDefaultInstance, ExtensionDescriptor descriptor) {
            this.containingTypeDefaultInstance = containingTypeDefaultInstance;
            this.descriptor = descriptor;
        }
    }

    /** A message that carries extension fields. */
    public abstract static class ExtendableMessage<M extends ExtendableMessage<M, B>, B extends GeneratedMessage.Builder<M, B>>
            extends GeneratedMessage<M, B> {
        public FieldSet<ExtensionDescriptor> extensions = new FieldSet<>();

        /** Swaps an immutable set for a mutable copy before handing it out. */
        public FieldSet<ExtensionDescriptor> ensureExtensionsAreMutable() {
            if (extensions.immutable) {
                extensions = extensions.clone();
            }
            return extensions;
        }
    }
}

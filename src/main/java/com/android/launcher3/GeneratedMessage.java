package com.android.launcher3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Base of this app's lite messages on the protobuf-lite runtime. A message answers the runtime's
 * requests in dynamicMethod(int, ...), numbered by _GeneratedMsgLiteBridge.methodIds[ordinal].
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedMessage.Builder<M, B>>
        extends GeneratedMessageLite<M, B> implements Message {
    /** The message info of a message without fields. */
    private static final String NO_FIELDS = "\u0000\u0000";

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal() + 1, arg0, arg1);
        if (result instanceof RawMessageInfo) {
            RawMessageInfo info = (RawMessageInfo) result;
            // An empty info lists no fields.
            return newMessageInfo(info.defaultInstance, info.info.isEmpty() ? NO_FIELDS : info.info, info.objects);
        }
        if (result instanceof MessageParser) {
            return new DefaultInstanceBasedParser<>((M) dynamicMethod(MethodToInvoke.GET_DEFAULT_INSTANCE, null, null));
        }
        return result;
    }

    public abstract static class Builder<M extends GeneratedMessage<M, B>, B extends Builder<M, B>>
            extends GeneratedMessageLite.Builder<M, B> implements MessageOrBuilder {
        protected Builder(M defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Parses bytes into new instances of the given default instance's type. */
    public static class DefaultInstanceParser<T extends GeneratedMessage<T, ?>> extends MessageParser<T> {
        private final T defaultInstance;

        public DefaultInstanceParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(defaultInstance, data, ParserInit.emptyRegistry);
        }
    }
}

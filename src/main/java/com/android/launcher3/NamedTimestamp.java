/*
 * Lite protocol-buffer message holding a name and a timestamp, built around one shared default
 * instance. The framework calls dynamicMethod with an operation number to create instances and
 * builders, describe fields, return the default, or supply a lazily created parser. The static
 * block registers the default instance with the message runtime when the class loads.
 */
package com.android.launcher3;

public final class NamedTimestamp extends GeneratedMessage<NamedTimestamp, NamedTimestamp.Builder> implements MessageOrBuilder {
    private static final NamedTimestamp defaultInstance = new NamedTimestamp();
    private static volatile MessageParser<NamedTimestamp> parser;
    private int bitField0;
    private String name_ = "";
    private long timestamp_;

    public static NamedTimestamp getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The argument is one-based and is translated through the methodIds table, so the
        // looked-up id, not i itself, picks the branch.
        switch (_GeneratedMsgLiteBridge.methodIds[i - 1]) {
            case 1:
                return new NamedTimestamp();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking on the volatile field means concurrent first callers
                // create only one parser.
                if (parser == null) {
                    synchronized (NamedTimestamp.class) {
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultInstanceParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                // Any mapped id outside 1 to 7 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessage.Builder<NamedTimestamp, NamedTimestamp.Builder> implements MessageOrBuilder {
        /**
         * The bridge argument is unused; every builder starts from the shared default instance.
         */
        public Builder(_GeneratedMsgLiteBridge _generatedmsglitebridge) {
            super(NamedTimestamp.getDefaultInstance());
        }
    }

    static {
        // Static initializers run in textual order, so defaultInstance is already non-null when it
        // is registered here.
        GeneratedMessage.registerDefaultInstance(NamedTimestamp.class, defaultInstance);
    }
}

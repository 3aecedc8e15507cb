/*
 * Fills a table indexed by each MethodToInvoke ordinal with the case number for that request; for
 * example, GET_PARSER's slot holds 5. Any request not set here keeps 0.
 */
package com.android.launcher3;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/** Maps each protobuf runtime request to the case number a message's dynamicMethod switches on. */
public final class _GeneratedMsgLiteBridge {
    /**
     * Sized to the number of MethodToInvoke values, so every ordinal is a valid index.
     */
    public static final int[] methodIds = new int[MethodToInvoke.values().length];

    static {
        methodIds[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        methodIds[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        methodIds[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        methodIds[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        methodIds[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        methodIds[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        methodIds[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    }

    private _GeneratedMsgLiteBridge() {
    }
}

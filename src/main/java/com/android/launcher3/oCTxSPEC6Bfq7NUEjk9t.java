package com.android.launcher3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Obfuscated twin of kotlin's SuspendLambda: CzS5xaMc1PbijRiF97 is its create and
 * oiVmrTYk2SdaGaETqaibyOCi its invokeSuspend. A scope receiver reaches the body as
 * mEZdMGNiYxv2fDfQazGsSn1.
 */
public abstract class oCTxSPEC6Bfq7NUEjk9t extends SuspendLambda implements emt5ayChdUvTjGtBDDwZN<Object> {

    public oCTxSPEC6Bfq7NUEjk9t(int arity, emt5ayChdUvTjGtBDDwZN completion) {
        super(arity, completion);
    }

    public abstract emt5ayChdUvTjGtBDDwZN<SlEOJZL2Xok9zUtjsdbWFSp5CyV> CzS5xaMc1PbijRiF97(Object value, emt5ayChdUvTjGtBDDwZN<?> completion);

    public abstract Object oiVmrTYk2SdaGaETqaibyOCi(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (value instanceof CoroutineScope) {
            value = mEZdMGNiYxv2fDfQazGsSn1.of((CoroutineScope) value);
        }
        return (Continuation) CzS5xaMc1PbijRiF97(value, emt5ayChdUvTjGtBDDwZN.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return oiVmrTYk2SdaGaETqaibyOCi(result);
    }
}

package com.android.launcher3;

import kotlin.jvm.internal.Lambda;

/**
 * Obfuscated twin of kotlin's Lambda: the base of a function object of the given arity.
 */
public abstract class MdUaTJSeGA2LUmXRHB extends Lambda<Object> {
    public MdUaTJSeGA2LUmXRHB(int arity) {
        super(arity);
    }
}

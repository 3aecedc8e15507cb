package com.android.launcher3;

import kotlin.jvm.functions.Function0;

/**
 * Obfuscated twin of kotlin's Function0: a function of no arguments, callable as a kotlin one.
 */
public interface zqcpUq5m49kN8ZVo6R2mEzECxi extends Function0<Object> {
    // The call
    Object E26g7Iy4RqJDJcbXSD04teL();

    @Override
    default Object invoke() {
        return E26g7Iy4RqJDJcbXSD04teL();
    }
}

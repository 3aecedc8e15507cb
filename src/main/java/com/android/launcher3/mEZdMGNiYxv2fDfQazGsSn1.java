package com.android.launcher3;

import kotlinx.coroutines.CoroutineScope;

/** Obfuscated twin of kotlinx.coroutines.CoroutineScope. */
public interface mEZdMGNiYxv2fDfQazGsSn1 extends CoroutineScope {

    /** The given scope under this name, sharing its context (and so its job). */
    static mEZdMGNiYxv2fDfQazGsSn1 of(CoroutineScope scope) {
        if (scope instanceof mEZdMGNiYxv2fDfQazGsSn1) {
            return (mEZdMGNiYxv2fDfQazGsSn1) scope;
        }
        return scope::getCoroutineContext;
    }
}

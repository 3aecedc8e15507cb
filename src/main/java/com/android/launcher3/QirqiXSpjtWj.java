package com.android.launcher3;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Obfuscated twin of lifecycle-runtime-ktx's lifecycleScope. */
public final class QirqiXSpjtWj {
    private QirqiXSpjtWj() {
    }

    public static LifecycleCoroutineScope CzS5xaMc1PbijRiF97(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}

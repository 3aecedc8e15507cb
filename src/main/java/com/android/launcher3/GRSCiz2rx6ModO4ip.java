package com.android.launcher3;

import kotlin.jvm.functions.Function2;

/** Obfuscated twin of kotlin.jvm.functions.Function2. */
public interface GRSCiz2rx6ModO4ip extends Function2<Object, Object, Object> {
    Object B4L3jHava8sn5Dfyd7QGe01t(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return B4L3jHava8sn5Dfyd7QGe01t(p1, p2);
    }
}

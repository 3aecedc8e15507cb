package com.android.launcher3;

import kotlin.jvm.internal.Intrinsics;

/** Obfuscated twin of kotlin.jvm.internal.Intrinsics. */
public final class uJ6HDbSxBnFQo3Dbhh {
    private uJ6HDbSxBnFQo3Dbhh() {
    }

    public static void Pf4EOj65Oj(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void XYLWEt7f1jkjAp(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean CzS5xaMc1PbijRiF97(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c9V5A59DsMoUw(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void HfsYRrZtJnejRe(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

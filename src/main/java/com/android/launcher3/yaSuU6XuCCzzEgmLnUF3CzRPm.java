package com.android.launcher3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Obfuscated twin of kotlin's DebugMetadata: where a coroutine body came from. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface yaSuU6XuCCzzEgmLnUF3CzRPm {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}

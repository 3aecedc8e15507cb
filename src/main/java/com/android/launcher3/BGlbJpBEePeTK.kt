package com.android.launcher3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/** Obfuscated twin of LazyUtilsKt and of kotlin's rounding helpers. */
object BGlbJpBEePeTK {
    @JvmStatic
    fun VEWV5c1aUyCADlE73lRPeCdMyV60(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int, marker: Any?,
    ): Job = LazyUtilsKt.launch(scope, context, start, block, mask, marker)

    /** kotlinx's async: the block runs in the scope under the context; the result is awaited. */
    @JvmStatic
    fun HfsYRrZtJnejRe(
        scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Any?,
    ): vzi5pENxuFm6Ggi83KQTYjMTCz1l {
        val deferred = scope.async(context, block = block)
        return object : vzi5pENxuFm6Ggi83KQTYjMTCz1l {
            override suspend fun ixdlTtlD2UUJdDCii1WDcqo5U(): Any? = deferred.await()
        }
    }

    @JvmStatic
    fun wz03InzVwhN8PV7q1tpZ8ah3(result: Any?) = LazyUtilsKt.throwOnFailure(result)

    @JvmStatic
    fun t4atGdPFRGLd(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun CNWxNnEcMaoKMQXX0eq(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun XlqCSuJRKC5XC3OgqMixExN(initializer: zqcpUq5m49kN8ZVo6R2mEzECxi): H2ZQFJvU9PW =
        object : H2ZQFJvU9PW, Lazy<Any?> by lazy(initializer) {}
}

/** A value that is loaded or computed while the caller suspends (a Deferred's await). */
interface vzi5pENxuFm6Ggi83KQTYjMTCz1l {
    suspend fun ixdlTtlD2UUJdDCii1WDcqo5U(): Any?
}

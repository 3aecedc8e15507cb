package com.android.launcher3

/** A value that is loaded or computed while the caller suspends (a Deferred's await). */
interface vzi5pENxuFm6Ggi83KQTYjMTCz1l {
    suspend fun ixdlTtlD2UUJdDCii1WDcqo5U(): Any?
}

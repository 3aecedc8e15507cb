/*
 * Contract for a keyed bitmap transform that runs asynchronously through a Kotlin continuation.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public interface BitmapProcessor
{
    Object process(final ProcessContext processContext, final Bitmap bitmap, final ProcessOptions processOptions, final Continuation<? super Bitmap> continuation);
    
    String getKey();
}

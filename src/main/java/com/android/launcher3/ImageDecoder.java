package com.android.launcher3;

/** Decodes fetched data into an image. */
public interface ImageDecoder {
}

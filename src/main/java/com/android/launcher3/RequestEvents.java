/*
 * Callbacks for each stage of an image request, each taking the request so one listener can follow
 * many requests; the fetch, decode and transform stages each have a start call and an end call.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

/** The events of an image request, from its start to its release. */
public interface RequestEvents {
    void onRequestCleared(Request request);

    void onRequestStarted(Request request);

    void onRequestFailed(Request request, Throwable throwable);

    void onBitmapTransformStarted(Request request, Bitmap bitmap);

    void onBitmapTransformed(Request request, Bitmap bitmap);

    void onRequestCancelled(Request request);

    void onRequestInput(Request request, Object input);

    void onDecodeStarted(Request request, ImageDecoder imageDecoder, Options options);

    void onRequestMetadata(Request request, RequestResult.RequestMetadata requestMetadata);

    void onRequestSized(Request request, Size size);

    void onRequestCompleted(Request request);

    /**
     * Pairs with onDecodeStarted through the same decoder and options, and adds the Resource the
     * decode produced.
     */
    void onDecodeCompleted(Request request, ImageDecoder imageDecoder, Options options, Resource resource);

    void onRequestReleased(Request request);

    void onFetchStarted(Request request, DataFetcher<?> dataFetcher, Options options);

    /**
     * Pairs with onFetchStarted and adds the DataSource the data came from.
     */
    void onFetchCompleted(Request request, DataFetcher<?> dataFetcher, Options options, DataSource dataSource);

    void onRequestResult(Request request, Object output);
}

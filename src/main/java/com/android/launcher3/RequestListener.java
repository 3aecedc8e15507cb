/*
 * Listener for image request lifecycle events in which each callback only rejects null arguments
 * through Kotlin's Intrinsics.checkNotNullParameter, which throws with the checked name in its
 * message. The callbacks keep no state and call nothing else, so the order in which they are
 * called sets no requirement here.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class RequestListener implements RequestEvents {
    @Override
    public void onRequestCleared(Request request) {
        // If the argument is null, the check throws before the method returns, and otherwise the
        // call has no effect.
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void onRequestStarted(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void onRequestFailed(Request request, Throwable throwable) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    @Override
    public void onBitmapTransformStarted(Request request, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The error message names this argument input rather than bitmap, so a failure points at
        // the transform's input image.
        Intrinsics.checkNotNullParameter(bitmap, "input");
    }

    @Override
    public void onBitmapTransformed(Request request, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Here the same bitmap parameter is reported under the name output.
        Intrinsics.checkNotNullParameter(bitmap, "output");
    }

    @Override
    public void onRequestCancelled(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void onRequestInput(Request request, Object input) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The input object may be of any type but must not be null.
        Intrinsics.checkNotNullParameter(input, "input");
    }

    @Override
    public void onDecodeStarted(Request request, ImageDecoder imageDecoder, Options options) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(imageDecoder, "decoder");
        // The decoder and the options must both be non-null, and they are checked in that order
        // after the request.
        Intrinsics.checkNotNullParameter(options, "options");
    }

    @Override
    public void onRequestMetadata(Request request, RequestResult.RequestMetadata requestMetadata) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(requestMetadata, "metadata");
    }

    @Override
    public void onRequestSized(Request request, Size size) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(size, "size");
    }

    @Override
    public void onRequestCompleted(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void onDecodeCompleted(Request request, ImageDecoder imageDecoder, Options options, Resource resource) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(imageDecoder, "decoder");
        Intrinsics.checkNotNullParameter(options, "options");
        // The decoded resource is reported under the name result.
        Intrinsics.checkNotNullParameter(resource, "result");
    }

    @Override
    public void onRequestReleased(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void onFetchStarted(Request request, DataFetcher<?> dataFetcher, Options options) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(dataFetcher, "fetcher");
        // The options must be non-null when a fetch starts, as they must be when a decode starts.
        Intrinsics.checkNotNullParameter(options, "options");
    }

    @Override
    public void onFetchCompleted(Request request, DataFetcher<?> dataFetcher, Options options, DataSource dataSource) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(dataFetcher, "fetcher");
        Intrinsics.checkNotNullParameter(options, "options");
        // The data source is also checked under the name result, as in the decode-completed
        // callback.
        Intrinsics.checkNotNullParameter(dataSource, "result");
    }

    @Override
    public void onRequestResult(Request request, Object output) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The final output must be non-null, so a null result throws here instead of being
        // ignored.
        Intrinsics.checkNotNullParameter(output, "output");
    }
}

/*
 * Runs a deferred dispatch by first calling the delegate's beforeDispatch hook. It then passes the
 * request and callback to one of two delegate methods, chosen by whether the request currently
 * holds a value.
 */
package com.android.launcher3;

public final class ValueDispatchRunnable implements Runnable {

  public final Dispatcher dispatcher;

  public final PendingResult request;

  public final Callback callback;

  public ValueDispatchRunnable(Dispatcher dispatcher, PendingResult request, Callback callback) {
    this.dispatcher = dispatcher;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void run() {
    dispatcher.delegate.beforeDispatch();
    if (request.getValue() == null) {
      dispatcher.delegate.dispatchWithoutValue(request, callback);
    } else {
      dispatcher.delegate.dispatchWithValue(request, callback);
    }
  }
}

/*
 * Wraps a billing-service query for the details of the single SKU in a request as a Callable. A
 * RemoteException from the service propagates out of call().
 */
package com.android.launcher3;

import android.os.RemoteException;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class SkuDetailsCallable implements Callable {
    public final BillingConnection connection;
    public final PackageContext context;
    public final SkuDetailsRequest skuRequest;

    public SkuDetailsCallable(BillingConnection billingConnection, SkuDetailsRequest skuDetailsRequest, PackageContext packageContext) {
        this.connection = billingConnection;
        this.skuRequest = skuDetailsRequest;
        this.context = packageContext;
    }

    @Override
    public final Object call() throws RemoteException {
        // Sends the connection's package name and the context's extras; the single SKU is wrapped
        // in a list, and "subs" limits the query to subscriptions.
        return this.connection.service.querySkuDetails(5, this.connection.context.getPackageName(), Arrays.asList(this.skuRequest.sku), this.context.getExtras(), "subs", null);
    }
}

/*
 * Pairs a context with a billing service interface so that both can be passed around as one
 * object.
 */
package com.android.launcher3;

import android.content.Context;

import com.android.vending.billing.InAppBillingService;

/**
 * The app's connection to the store's billing service.
 */
public class BillingConnection {
    public final Context context;
    public final InAppBillingService service;

    public BillingConnection(Context context, InAppBillingService service) {
        this.context = context;
        this.service = service;
    }
}

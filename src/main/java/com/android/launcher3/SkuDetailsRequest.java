package com.android.launcher3;

/**
 * Asks for the details of one product.
 */
public class SkuDetailsRequest {
    public final String sku;

    public SkuDetailsRequest(String sku) {
        this.sku = sku;
    }
}

/*
 * Checks the arguments the callable passes to the billing service's SKU query. The stub service
 * captures the API version, package name, SKU list and item type, and the test compares them with
 * the expected request.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkuDetailsCallableTest {

    @Test
    public void asksTheStoreForTheAppsSubscription() throws Exception {
        List<Object> sent = new ArrayList<>();
        // The stub records four of its arguments in call order and returns an empty bundle, so the
        // call can complete.
        InAppBillingService store = new InAppBillingService() {
            @Override
            public Bundle querySkuDetails(int apiVersion, String packageName, List<String> skus,
                    Bundle extras, String type, Bundle extraParams) {
                sent.add(apiVersion);
                sent.add(packageName);
                sent.add(skus);
                sent.add(type);
                return new Bundle();
            }
        };
        new SkuDetailsCallable(new BillingConnection(RuntimeEnvironment.getApplication(), store),
                new SkuDetailsRequest("premium"), new PackageContext(new Bundle())).call();

        // Expected: API version 5, the app's package, a one-element list holding the requested
        // SKU, and the subscription type "subs".
        assertEquals(List.of(5, "projekt.launcher", List.of("premium"), "subs"), sent);
    }
}

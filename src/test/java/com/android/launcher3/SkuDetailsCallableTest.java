package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkuDetailsCallableTest {

    @Test
    public void queriesTheSubscriptionThroughTheConnection() throws Exception {
        BillingConnection connection = new BillingConnection(
                RuntimeEnvironment.getApplication(), new InAppBillingService());
        Bundle response = (Bundle) new SkuDetailsCallable(connection,
                new SkuDetailsRequest("premium"), new PackageContext(new Bundle())).call();

        assertEquals(InAppBillingService.RESULT_OK, response.getInt(InAppBillingService.RESPONSE_CODE));
        List<String> details = response.getStringArrayList(InAppBillingService.DETAILS_LIST);
        assertEquals(1, details.size());
        JSONObject sku = new JSONObject(details.get(0));
        assertEquals("premium", sku.getString("productId"));
        assertEquals("subs", sku.getString("type"));
    }
}

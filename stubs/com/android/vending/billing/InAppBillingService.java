// Stand-in for the store's in-app billing service, which this machine doesn't have. It offers
// every requested product and holds no purchases, so the app stays unpaid.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingService {
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String DETAILS_LIST = "DETAILS_LIST";
    public static final int RESULT_OK = 0;

    /** Describes each requested product of the given type; the purchase state is not part of it. */
    public Bundle querySkuDetails(int apiVersion, String packageName, List<String> skus,
            Bundle extras, String type, Bundle extraParams) throws RemoteException {
        Bundle response = new Bundle();
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String sku : skus) {
                details.add(new JSONObject().put("productId", sku).put("type", type)
                        .put("packageName", packageName).toString());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        response.putInt(RESPONSE_CODE, RESULT_OK);
        response.putStringArrayList(DETAILS_LIST, details);
        return response;
    }
}

package com.android.launcher3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnalyticsUpdateFixFlagTest {
    @Test
    public void readsFalseUntilTheProviderSuppliesTheFlag() {
        AnalyticsUpdateFixFlag flag = new AnalyticsUpdateFixFlag();
        assertFalse(flag.isEnabled());
        FlagProvider.forPackage("com.google.android.gms.measurement")
                .setValue("measurement.collection.service.update_with_analytics_fix", true);
        assertTrue(flag.isEnabled());
    }
}

/*
 * Exposes one boolean feature flag, read through a package-scoped flag provider with a default of
 * false; isEnabled returns its current value.
 */
package com.android.launcher3;

public final class AnalyticsUpdateFixFlag implements BooleanFlag {
    public static final ConfigValue<Boolean> updateWithAnalyticsFixFlag = new FlagBuilder(FlagProvider.forPackage("com.google.android.gms.measurement")).booleanFlag("measurement.collection.service.update_with_analytics_fix", false);

    @Override
    public final boolean isEnabled() {
        return updateWithAnalyticsFixFlag.get().booleanValue();
    }
}

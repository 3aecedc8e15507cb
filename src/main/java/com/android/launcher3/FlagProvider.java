package com.android.launcher3;

import java.util.HashMap;
import java.util.Map;

/** The flag values supplied for one package, by flag name; one provider a package. */
public final class FlagProvider {
    private static final Map<String, FlagProvider> providers = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    private FlagProvider() {
    }

    public static synchronized FlagProvider forPackage(String packageName) {
        FlagProvider provider = providers.get(packageName);
        if (provider == null) {
            provider = new FlagProvider();
            providers.put(packageName, provider);
        }
        return provider;
    }

    synchronized Object getValue(String name) {
        return values.get(name);
    }
}

/*
 * Makes boolean ConfigValue flags bound to one FlagProvider, each given a name and a default
 * value.
 */
package com.android.launcher3;

/** Makes the flags of one provider. */
public final class FlagBuilder {
    public final FlagProvider provider;

    public FlagBuilder(FlagProvider provider) {
        this.provider = provider;
    }

    public ConfigValue<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new ConfigValue<>(provider, name, defaultValue);
    }
}

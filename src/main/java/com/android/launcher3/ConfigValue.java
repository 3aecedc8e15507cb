package com.android.launcher3;

/** A named flag of a provider; reads its default until the provider supplies a value. */
public final class ConfigValue<T> {
    public final FlagProvider provider;
    public final String name;
    public final T defaultValue;

    public ConfigValue(FlagProvider provider, String name, T defaultValue) {
        this.provider = provider;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = provider.getValue(name);
        return value != null ? (T) value : defaultValue;
    }
}

package com.android.launcher3;

/** Made by a FactoryBase. */
public interface Factory {
}

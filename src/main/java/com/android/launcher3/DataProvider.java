/*
 * Exposes an availability check, a current Message and a PreferenceStore.
 */
package com.android.launcher3;

public interface DataProvider {
    public boolean isAvailable();
    public Message getItem();
    public PreferenceStore getPrefs();
}

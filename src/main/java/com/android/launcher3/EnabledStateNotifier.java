package com.android.launcher3;

/**
 * Tells its listeners when a feature is enabled or disabled.
 */
public class EnabledStateNotifier {
    public interface Listener {
        void onEnabledChanged(boolean enabled);
    }
}

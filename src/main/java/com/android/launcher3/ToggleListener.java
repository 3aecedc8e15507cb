/*
 * Deactivates the target when notified that enabling turned off while the target is active.
 */
package com.android.launcher3;

public final class ToggleListener implements EnabledStateNotifier.Listener {

  public final ToggleTarget target;

  public ToggleListener(ToggleTarget target) {
    this.target = target;
  }

  @Override
  public final void onEnabledChanged(boolean enabled) {
    // A true value does nothing here.
    if (!enabled && target.active) {
      target.deactivate();
    }
  }
}

/*
 * Shared Cancelable whose isEnabled always returns true and whose shutdown does nothing.
 */
package com.android.launcher3;

public final class AlwaysEnabledCancelable implements Cancelable {

  public static final AlwaysEnabledCancelable instance = new AlwaysEnabledCancelable();

  @Override
  public void shutdown() {}

  @Override
  public boolean isEnabled() {
    return true;
  }
}

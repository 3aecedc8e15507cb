/*
 * Marker value with no fields whose string form is fixed.
 */
package com.android.launcher3;

public final class CompletedWithCancellation {

  @Override
  public String toString() {
    return "CompletedWithCancellation[null]";
  }
}

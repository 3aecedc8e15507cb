/*
 * Empty interface; implementing it adds a type and nothing else.
 */
package com.android.launcher3;

public interface MarkerInterface {}

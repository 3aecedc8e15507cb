/*
 * Provides one shared kotlinx Symbol sentinel labelled CONDITION_FALSE.
 */
package com.android.launcher3;

import kotlinx.coroutines.internal.Symbol;

public final class ConditionConstants {
	public static final Object conditionFalse;

	static {
		conditionFalse = new Symbol("CONDITION_FALSE");
	}
}

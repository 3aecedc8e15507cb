package com.android.launcher3;

public final class ConditionConstants {
	/**
	 * One shared marker object, created once at class load.
	 */
	public static final Object conditionFalse;

	static {
		conditionFalse = new lkVmlyivlcTHmFOKentY9jI1I("CONDITION_FALSE");
	}
}

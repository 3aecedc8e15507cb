/*
 * Abstract base holding one static, mutable, process-wide instance field, initially null.
 */
package com.android.launcher3;

public abstract class AbstractHolder {
	public static AbstractHolder instance;
}

/*
 * Holder contract exposing a typed view and its visibility, with initial state zero.
 */
package com.android.launcher3;

import android.view.View;

public interface ViewHolderBase<T extends View> extends HolderSpec {
	int INITIAL_STATE = defaultState();

	static int defaultState() {
		return 0;
	}

	T getView();

	boolean isVisible();
}

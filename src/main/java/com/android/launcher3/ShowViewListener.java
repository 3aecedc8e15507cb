package com.android.launcher3;

import android.animation.Animator;
import android.view.View;

public class ShowViewListener extends AnimationCallback {
	public final ViewOwner owner;

	public ShowViewListener(final ViewOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(final Animator animator) {
		// The view is shown as the animation starts so the animation is seen.
		this.owner.view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationSuccess(final Animator animator) {
		// finishShow runs only from the success callback.
		this.owner.finishShow();
	}
}

/*
 * Drives the popup arrow's visibility and fading as a popup gesture animation starts and ends.
 * When a forward animation finishes, it also logs a deep shortcut open event for the item tagged
 * on the arrow view.
 */
package com.android.launcher3;

import android.view.View;

import com.android.launcher3.popup.PopupContainerWithArrow;

public class PopupArrowListener implements PopupGestureController.Listener {
    public final PopupContainerWithArrow popupContainer;

    public PopupArrowListener(PopupContainerWithArrow popupContainerWithArrow) {
        this.popupContainer = popupContainerWithArrow;
    }

    @Override
    public boolean isPastThreshold(double d) {
        // The comparison is strict, so a value exactly equal to the threshold does not count as
        // past it.
        return d > this.popupContainer.threshold;
    }


    @Override
    public void onAnimationStart(PopupAnimator.AnimatorListener animate) {
        // An arrow above the icon stays visible through the animation; otherwise it is hidden
        // until the animation ends.
        if (this.popupContainer.isAboveIcon) {
            this.popupContainer.arrowView.fadeArrow(false, true);
            this.popupContainer.arrowView.setVisibility(View.VISIBLE);
        } else {
            this.popupContainer.arrowView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(PopupAnimator.AnimatorListener animate, boolean isBackwards) {
        // Runs for both directions, before the branch on isBackwards.
        this.popupContainer.arrowView.fadeArrow(true, true);
        if (isBackwards) {
            this.popupContainer.arrowView.setVisibility(View.INVISIBLE);
        } else {
            // Logs a deep shortcut open event for the arrow's item
            UserEventDispatcher userEventDispatcher = this.popupContainer.launcher.getUserEventDispatcher();
            View view = this.popupContainer.arrowView;
            UserEventDispatcher.ContainerProvider provider = UserEventDispatcher.getContainerProvider(view);
            // Logging is skipped when there is no container provider or no ItemInfo tag, but the
            // arrow's visibility is still updated below.
            if (view != null && provider != null && view.getTag() instanceof ItemInfo) {
                ItemInfo tag = (ItemInfo) view.getTag();
                LauncherEvent event = LoggerUtils.newLauncherEvent(LoggerUtils.newTouchAction(1),
                        LoggerUtils.newItemTarget(tag, userEventDispatcher.appResolver),
                        LoggerUtils.newTarget(3));
                Target[] targets = event.targets;
                // The event was built with two targets, the item target and newTarget(3), which
                // the provider fills with container data.
                provider.fillInContainerData(view, tag, targets[0], targets[1]);
                userEventDispatcher.dispatchUserEvent(event);
                userEventDispatcher.logMessage("deep shortcut open");
            }
            // Restores the below-icon arrow that onAnimationStart hid.
            if (!this.popupContainer.isAboveIcon) {
                this.popupContainer.arrowView.setVisibility(View.VISIBLE);
                this.popupContainer.arrowView.setArrowState(false, false);
            }
        }
    }
}

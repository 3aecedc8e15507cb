/*
 * Shows a popup for an icon attached to the drag layer. Opening must make it the open popup with a
 * visible arrow and log a deep shortcut open event; closing must hide the arrow and clear the open
 * popup. The looper is idled after show and after close so posted work runs before the asserts.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.android.launcher3.popup.PopupContainerWithArrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopupArrowListenerTest {

    @Test
    public void openLogsDeepShortcutAndCloseHidesArrow() {
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        BubbleTextView icon = new BubbleTextView(launcher, null);
        ItemInfo info = new ItemInfo();
        info.component = new ComponentName("com.a", "com.a.Main");
        icon.setTag(info);
        launcher.dragLayer.addView(icon);
        PopupContainerWithArrow popup = (PopupContainerWithArrow) LayoutInflater.from(launcher)
                .inflate(R.layout.popup_container, launcher.dragLayer, false);

        popup.show(icon, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(popup, PopupContainerWithArrow.getOpenPopup(launcher));
        assertEquals(View.VISIBLE, popup.arrowView.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("UserEvent").stream().anyMatch(l -> l.msg.equals("deep shortcut open")));
        // A distance one pixel past the popup's threshold must count as past it.
        assertTrue(popup.arrowListener.isPastThreshold(popup.threshold + 1));

        popup.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, popup.arrowView.getVisibility());
        assertNull(PopupContainerWithArrow.getOpenPopup(launcher));
    }
}

package com.android.launcher3;

import android.view.LayoutInflater;

import com.android.launcher3.popup.PopupContainerWithArrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NotificationPopupHolderTest {

    @Test
    public void popupBindsNotificationViewsAndHidesFooterOnce() {
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        PopupContainerWithArrow popup = (PopupContainerWithArrow) LayoutInflater.from(launcher)
                .inflate(R.layout.popup_container, launcher.dragLayer, false);
        popup.show(new BubbleTextView(launcher, null), Arrays.asList("first", "second"),
                new ArrayList<>(), new ArrayList<>(), false);

        NotificationPopupHolder holder = popup.notificationHolder;
        assertSame(holder, holder.footerLayout.notificationHolder);
        assertSame(holder.swipeHelper, holder.mainView.swipeHelper);
        assertFalse(holder.swipeHelper.swipeEnabled);
        assertEquals("first", holder.notificationText.getText().toString());
        assertEquals(popup, holder.footerLayout.getParent());

        int children = popup.getChildCount();
        holder.hideFooter();
        holder.hideFooter();
        assertEquals(children - 2, popup.getChildCount());
        assertEquals(-1, popup.indexOfChild(holder.dividerView));
    }
}

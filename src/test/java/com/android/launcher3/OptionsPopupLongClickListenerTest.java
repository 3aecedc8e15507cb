package com.android.launcher3;

import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.views.OptionsPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.pages.HiddenAppsFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionsPopupLongClickListenerTest {

    private static OptionsPopupView popup(ProjektLauncher launcher) {
        for (int i = 0; i < launcher.dragLayer.getChildCount(); i++) {
            if (launcher.dragLayer.getChildAt(i) instanceof OptionsPopupView) {
                return (OptionsPopupView) launcher.dragLayer.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void longPressOpensStoredActionsInOrderAfterDelay() {
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        App.getPrefs().prefs.edit().putStringSet("key_overview_items",
                new HashSet<>(Arrays.asList("system_settings:1", "wallpaper:0"))).commit();

        assertTrue(OptionsPopupLongClickListener.INSTANCE.onLongClick(launcher.dragLayer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(popup(launcher));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        OptionsPopupView popup = popup(launcher);
        List<String> values = Arrays.asList(launcher.getResources().getStringArray(R.array.overview_actions_values));
        String[] labels = launcher.getResources().getStringArray(R.array.overview_actions_entries);
        assertEquals(2, popup.getChildCount());
        assertEquals(labels[values.indexOf("wallpaper")], ((TextView) popup.getChildAt(0)).getText().toString());
        assertEquals(labels[values.indexOf("system_settings")], ((TextView) popup.getChildAt(1)).getText().toString());

        popup.getChildAt(1).performClick();
        assertNull(popup(launcher));
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void homeSettingsOpensTheSettingsListWhoseRowOpensThePage() {
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        OptionsPopupLongClickListener.INSTANCE.onLongClick(launcher.dragLayer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView row = (TextView) popup(launcher).getChildAt(4);
        assertEquals("Home settings", row.getText().toString());
        row.performClick();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        RecyclerView.ViewHolder hidden = list.getListView().findViewHolderForAdapterPosition(1);
        assertEquals("Hidden apps", ((TextView) hidden.itemView.findViewById(android.R.id.title)).getText().toString());
        hidden.itemView.performClick();
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HiddenAppsFragment);
    }
}

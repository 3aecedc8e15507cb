/*
 * Starts a ProjektLauncher for each test and checks its scrim view: its colour and alpha from
 * drawer preferences, its progress as the drawer opens and closes, the dock background bitmap, the
 * handling of window insets, and a dock blur taken from a wallpaper shorter than the dock. NATIVE
 * graphics mode makes bitmap and canvas drawing real, so pixel reads return the colours that were
 * actually drawn. Each preference commit is checked right away against scrim fields, so the scrim
 * must update as soon as a preference changes.
 */
package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.time.Duration;

import com.android.launcher3.LauncherState;
import com.android.launcher3.ThemeUtils;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomScrimViewTest {

    /**
     * JUnit creates a new test instance for each test, so these initialisers give every test a
     * fresh launcher and scrim.
     */
    private final ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
    private final CustomScrimView scrim = launcher.findViewById(R.id.scrim_view);

    @Test
    public void scrimColourFollowsDrawerPreferences() {
        // With no custom drawer background set, the colour comes from the theme's
        // allAppsScrimColor attribute.
        assertEquals(ThemeUtils.getAttrColor(launcher, R.attr.allAppsScrimColor), scrim.scrimColor);

        App.getPrefs().prefs.edit().putBoolean("pref_enable_custom_drawer_background", true)
                .putInt("pref_custom_drawer_background_color", Color.BLUE)
                .putInt("pref_drawer_opacity_level", 40).commit();
        // 40 percent of 255
        assertEquals(Color.argb(102, 0, 0, 255), scrim.scrimColor);
        // maxScrimAlpha holds the same 102 as the colour's alpha.
        assertEquals(102, scrim.maxScrimAlpha);

        App.getPrefs().prefs.edit().putInt("pref_drawer_opacity_level", 80).commit();
        // 80 percent of 255 is 204.
        assertEquals(204, scrim.maxScrimAlpha);
        // The shelf colour keeps the blue and takes the new alpha.
        assertEquals(Color.argb(204, 0, 0, 255), scrim.shelfColor);
    }

    @Test
    public void openingDrawerMovesScrimProgress() {
        // Progress is 1 while the drawer is closed and 0 once it is fully open.
        assertEquals(1f, scrim.progress, 0f);
        launcher.showAllApps();
        // Idling one second of main-looper time lets the open animation finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, scrim.progress, 0f);
        assertEquals(LauncherState.ALL_APPS, launcher.stateManager.state);
        assertEquals(0f, scrim.shelfTop, 0f);

        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, scrim.progress, 0f);
        assertEquals(LauncherState.NORMAL, launcher.stateManager.state);
    }

    @Test
    public void dockBitmapHasDockColourAndRoundedTop() {
        // No dock bitmap is created while the dock background toggle is off.
        assertNull(scrim.createDockBitmap());
        App.getPrefs().prefs.edit().putBoolean("pref_dock_background_color_toggle", true)
                .putInt("pref_dock_background_color", Color.RED).commit();
        // The bitmap has already been rebuilt by the time the commit returns.
        Bitmap dock = scrim.dockBitmap;
        assertNotNull(dock);
        assertEquals(launcher.hotseat.getHeight(), dock.getHeight());
        // The bottom row is red both at the centre and at the left edge, while the top-left pixel
        // is transparent, so the top corners are rounded.
        assertEquals(Color.RED, dock.getPixel(dock.getWidth() / 2, dock.getHeight() - 1));
        assertEquals(Color.RED, dock.getPixel(0, dock.getHeight() - 1));
        assertEquals(0, Color.alpha(dock.getPixel(0, 0)));

        // Turning the dock off makes createDockBitmap return null and clears the stored bitmap.
        App.getPrefs().prefs.edit().putBoolean("pages_enable_dock", false).commit();
        assertNull(scrim.createDockBitmap());
        assertNull(scrim.dockBitmap);
    }

    @Test
    public void windowInsetsReachTheLauncherAndShowTheDock() {
        App.getPrefs().prefs.edit().putBoolean("pref_dock_background_color_toggle", true)
                .putInt("pref_dock_background_color", Color.RED).commit();
        View root = launcher.getWindow().getDecorView();
        // Applies a 24 pixel top inset and a 48 pixel bottom inset to the whole window.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build());
        shadowOf(Looper.getMainLooper()).idle();
        // bottomInset is the hotseat bar size plus the 48 pixel bottom inset plus scrimMargin.
        assertEquals(launcher.getDeviceProfile().hotseatBarSizePx + 48 + scrim.scrimMargin,
                scrim.bottomInset, 0f);
        // The closed drawer's search bar rests on screen.
        View qsb = launcher.findViewById(R.id.search_container_all_apps);
        int[] at = new int[2];
        qsb.getLocationInWindow(at);
        assertTrue(at[1] + qsb.getHeight() <= root.getHeight());

        // Draws the whole decor view into a bitmap. The pixel 2 pixels from the left edge, and 2
        // pixels above the bottom inset plus scrimMargin, must be red, so the dock colour appears
        // there.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        assertEquals(Color.RED, shot.getPixel(2, root.getHeight() - 48 - scrim.scrimMargin - 2));
    }

    /** A still wallpaper 4 pixels high, lower than the dock. */
    @Implements(WallpaperManager.class)
    public static class ShortWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // A 50 by 4 pixel bitmap.
            return new BitmapDrawable(null, Bitmap.createBitmap(50, 4, Bitmap.Config.ARGB_8888));
        }
    }

    @Test
    @Config(shadows = ShortWallpaper.class)
    public void dockBlurTakesAllOfAWallpaperShorterThanTheDock() {
        App.getPrefs().prefs.edit().putBoolean("pages_enable_dock_blur", true).commit();
        scrim.updateBlur();
        // The blur bitmap is 4 pixels high, the wallpaper's full height, rather than the dock's
        // height.
        assertEquals(4, scrim.dockBlurBitmap.getHeight());
    }
}

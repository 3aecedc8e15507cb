/*
 * Checks the drawer's search bar: which g_icon drawable and tint the preferences select, the mic's
 * visibility, a fallback search view that filters the listed apps by typed text, and how a top
 * inset sets the bar's margin and the drawer's scroll range. Each test starts a full
 * ProjektLauncher with NATIVE graphics so icon drawables render real pixels. Apps for the search
 * test are added to LauncherApps before the launcher starts.
 */
package projekt.launcher.views.qsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllAppsQsbLayoutTest {

    /**
     * Unlike PageTestSupport.addApp, this sets nonLocalizedLabel so the label can differ from the
     * package, and it passes an IncrementalStatesInfo instead of null.
     */
    private static void addApp(String pkg, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = pkg + ".Main";
        info.nonLocalizedLabel = label;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        UserHandle user = Process.myUserHandle();
        LauncherActivityInfo app = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ReflectionHelpers.ClassParameter.from(Context.class, context),
                ReflectionHelpers.ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1f, 0L), user)));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, app);
    }

    private static AllAppsQsbLayout startQsb() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        return launcher.findViewById(R.id.search_container_all_apps);
    }

    // The colour of the icon's shape, drawn without the view's tint
    private static int iconColor(ImageView view) {
        // A drawable made fresh from the constant state lacks the ImageView's colour filter. It is
        // drawn at 24 by 24 and sampled at the centre pixel.
        Drawable icon = view.getDrawable().getConstantState().newDrawable();
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 24, 24);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(12, 12);
    }

    @Test
    public void preferenceChangeReappliesIconsAndVisibility() {
        AllAppsQsbLayout qsb = startQsb();
        ImageView g = qsb.findViewById(R.id.g_icon);
        // Monochrome G tinted with the theme's text colour; no mic without a voice search app.
        assertEquals(Color.parseColor("#757575"), iconColor(g));
        // The tint is applied as a colour filter on the view.
        assertNotNull(g.getColorFilter());
        assertEquals(View.GONE, qsb.findViewById(R.id.mic_icon).getVisibility());

        // The original_g option removes the colour filter and shows a different shape colour.
        App.getPrefs().prefs.edit().putBoolean("pref_show_search_bar_original_g", true).commit();
        assertEquals(Color.parseColor("#EA4335"), iconColor(g));
        assertNull(g.getColorFilter());

        // The colour changes even though original_g is still on, so colored_g takes precedence
        // over it.
        App.getPrefs().prefs.edit().putBoolean("pref_show_search_bar_colored_g", true).commit();
        assertEquals(Color.parseColor("#4285F4"), iconColor(g));

        App.getPrefs().prefs.edit().putBoolean("pref_enable_sesame_search", true).commit();
        // sesame_search changes the colour again, with both earlier options still set.
        assertEquals(Color.parseColor("#43A047"), iconColor(g));

        App.getPrefs().prefs.edit().putBoolean("pref_show_drawer_search_bar", false).commit();
        // Turning the drawer search bar off hides the whole layout.
        assertEquals(View.GONE, qsb.getVisibility());
    }

    @Test
    public void tapOpensFallbackSearchAndQueryFindsApp() {
        addApp("org.example.calc", "Calculator");
        addApp("org.example.mail", "Mail");
        AllAppsQsbLayout qsb = startQsb();

        qsb.performClick();
        FallbackAppsSearchView searchView = qsb.searchView;
        assertNotNull(searchView);
        // The click creates a FallbackAppsSearchView and attaches it as the layout's own child.
        assertSame(qsb, searchView.getParent());
        // Before anything is typed, both registered apps are listed.
        assertEquals(2, qsb.hintController.getItemCount());

        searchView.setText("calc");
        // "calc" leaves only the calculator app out of the two.
        assertEquals(1, qsb.hintController.getItemCount());
        assertEquals(new ComponentName("org.example.calc", "org.example.calc.Main"),
                qsb.hintController.getAdapterItems().get(0).getComponentName());

        // An unpinned fallback view goes on reset, with the whole list back.
        qsb.resetSearch();
        // The reset removes the fallback view and nulls the field.
        assertNull(qsb.searchView);
        assertEquals(2, qsb.hintController.getItemCount());
    }

    @Test
    public void insetsSetTopMarginAndScrollRange() {
        AllAppsQsbLayout qsb = startQsb();
        // A 63 pixel top inset.
        Rect insets = new Rect(0, 63, 0, 0);
        qsb.setInsets(insets);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) qsb.getLayoutParams();
        // topMargin is 63 minus collapsedTranslationY, rounded; a collapsedTranslationY of -10,
        // for example, would give 73.
        assertEquals(Math.round(63 - qsb.collapsedTranslationY), lp.topMargin);
        // scrollRangeDelta is the qsb offset for these insets plus topMargin, the layout height
        // and getQsbTopMargin.
        assertEquals(HotseatQsbWidget.getQsbOffset(qsb.launcher, insets) + lp.topMargin + lp.height
                + qsb.getQsbTopMargin(), qsb.launcher.allAppsController.scrollRangeDelta, 0f);
    }

    @Test
    @Config(qualifiers = "land")
    public void insetsLeaveNoScrollRangeWithSideDock() {
        AllAppsQsbLayout qsb = startQsb();
        qsb.setInsets(new Rect(0, 24, 0, 0));
        assertEquals(0f, qsb.launcher.allAppsController.scrollRangeDelta, 0f);
    }
}

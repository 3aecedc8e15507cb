/*
 * Tests FontManager's loading of the primary and secondary typefaces. A custom font file written
 * by the manager is used over the bundled face until it is reset with null. Otherwise the
 * text-style and condensed-text prefs pick a bundled face. Loads call back with the face,
 * synchronously from the file or cache and after main-looper work for bundled faces. The static
 * cache is cleared before each test so every load starts cold.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.addApp;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.drawerRow;

import android.graphics.Typeface;
import android.os.Looper;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class FontManagerTest {
    /**
     * Each typeface handed to a load callback, in the order it arrived.
     */
    private final List<Typeface> delivered = new ArrayList<>();

    @Before
    public void clearCache() {
        // The cached faces are static, so they must be cleared or a face from one test would be
        // returned in the next.
        FontManager.primaryTypeface = FontManager.secondaryTypeface = null;
    }

    private Typeface bundled(int fontId) {
        return ResourcesCompat.getFont(App.instance, fontId);
    }

    @Test
    public void aCustomFileWinsOverTheBundledFaceUntilItIsReset() throws Exception {
        // A real font file from the app's resources, written as the custom primary font.
        try (FileInputStream font = new FileInputStream("src/main/res/font/roboto_italic.ttf")) {
            FontManager.instance.writePrimaryFont(font);
        }
        FontManager.loadPrimaryTypeface(delivered::add);
        // The file's face arrives before the call returns.
        assertEquals(1, delivered.size());
        // The face made from the written file is named after that file.
        assertEquals("primary_font.ttf", shadowOf(delivered.get(0)).getFontDescription().getFamilyName());
        FontManager.loadPrimaryTypeface(delivered::add);
        // The second load returns the cached face, the same instance as the first.
        assertSame(delivered.get(0), delivered.get(1));

        // Passing null deletes the custom file, and the stored font id reads back as 2.
        FontManager.instance.writePrimaryFont(null);
        assertFalse(FontManager.instance.primaryFontFile().exists());
        assertEquals(2, App.getPrefs().prefs.getInt("primary_font_id", 0));
        FontManager.loadPrimaryTypeface(delivered::add);
        // The bundled face is not delivered before the call returns. It arrives only after the
        // main looper runs.
        assertEquals(2, delivered.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Condensed text is on by default and the primary face is always bold.
        assertSame(bundled(R.font.roboto_condensed_bold), delivered.get(2));
    }

    @Test
    public void textStyleAndCondensedTextPickTheBundledFace() {
        // Text style "2" with condensed text off gives a bold italic primary face and an italic
        // secondary face.
        App.getPrefs().prefs.edit().putString("pref_text_style", "2")
                .putBoolean("pref_use_condensed_text", false).commit();
        FontManager.loadPrimaryTypeface(delivered::add);
        FontManager.loadSecondaryTypeface(delivered::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bundled(R.font.roboto_bold_italic), delivered.get(0));
        assertSame(bundled(R.font.roboto_italic), delivered.get(1));

        // Clears the cached faces so the secondary face is loaded again under the new style.
        clearCache();
        App.getPrefs().prefs.edit().putString("pref_text_style", "1").commit();
        FontManager.loadSecondaryTypeface(delivered::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Style "1" gives a bold secondary face, a different instance from the italic one
        // delivered before.
        assertSame(bundled(R.font.roboto_bold), delivered.get(2));
        assertTrue(delivered.get(2) != delivered.get(1));
    }

    @Test
    public void aPickedSecondaryFontShowsOnTheDrawerLabelsAtTheNextStart() throws Exception {
        // Clears the singleton and adds an app, so the freshly built launcher's drawer has one row
        // to check.
        LauncherAppState.instance = null;
        addApp("alpha");
        // As the typography page writes a picked font.
        try (FileInputStream font = new FileInputStream("src/main/res/font/roboto_italic.ttf")) {
            FontManager.instance.writeSecondaryFont(font);
        }
        // The launcher is built after the font is written, so its start-up reads the new secondary
        // face.
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        assertEquals("secondary_font.ttf",
                shadowOf(drawerRow(launcher, 0).getTypeface()).getFontDescription().getFamilyName());
    }
}

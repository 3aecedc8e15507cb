/*
 * Drives the typography settings page inside SettingsActivity. The tests pick a custom font
 * through a content picker, delete or keep it through a confirmation dialog, and check that a
 * change to the text-style or condensed-text preference clears every typeface that FontManager
 * caches. Font summaries are filled in off the main thread, so awaitSummary polls while idling the
 * main looper. The primary font test expects the picked file to be copied into the app's files dir
 * as primary_font.ttf, and "primary_font_id" to read 1 after the pick and 2 after the reset.
 */
package projekt.launcher.fragments.theming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.android.launcher3.FontManager;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class TypographyFragmentTest {
    /**
     * setup() resumes the activity, then the page is taken from fragment_container.
     */
    private static TypographyFragment open(ActivityController<SettingsActivity> controller) {
        return (TypographyFragment) controller.setup().get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    private static Intent intent() {
        // The "fragment" extra carries the page's class name, the same way PageTestSupport.open
        // passes it.
        return new Intent(App.instance, SettingsActivity.class)
                .putExtra("fragment", TypographyFragment.class.getName());
    }

    // The summaries are read off the main thread, so the main looper is run until they land.
    private static void awaitSummary(Preference preference, String summary) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep each. The assert that follows reports the last
        // summary if it never matched, and String.valueOf turns a null summary into "null" instead
        // of throwing.
        for (int i = 0; i < 500 && !summary.equals(String.valueOf(preference.getSummary())); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(summary, String.valueOf(preference.getSummary()));
    }

    @Test
    public void pickingAFontShowsItsNameAndResetDeletesIt() throws Exception {
        try (ActivityController<SettingsActivity> controller =
                     Robolectric.buildActivity(SettingsActivity.class, intent())) {
            TypographyFragment page = open(controller);
            SettingsActivity activity = controller.get();
            Preference selector = page.findPreference("pref_font_primary");
            // "Font" is the summary while no custom primary font file exists.
            awaitSummary(selector, "Font");

            Uri uri = Uri.parse("content://picker/fonts/42");
            // The shadow content resolver serves the bundled bold font file's bytes for this URI,
            // so the picker result below can be read.
            shadowOf(activity.getContentResolver()).registerInputStream(uri,
                    new FileInputStream("src/main/res/font/roboto_bold.ttf"));
            selector.performClick();
            // The click must start an ACTION_GET_CONTENT request for a result, and that result is
            // then delivered with the URI as its data.
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));

            File file = new File(activity.getFilesDir(), "primary_font.ttf");
            // The copy has the same length as the source file, so the whole stream was copied.
            assertEquals(new File("src/main/res/font/roboto_bold.ttf").length(), file.length());
            assertEquals(1, App.getPrefs().prefs.getInt("primary_font_id", 0));
            // The summary switches to the name the page reads from the copied file.
            awaitSummary(selector, "DejaVu Sans Bold");

            page.findPreference("pref_font_reset_primary").performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button confirms the reset, which deletes the file and moves
            // "primary_font_id" from 1 to 2.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The main looper is idled before checking, so any work the click posted has run.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(file.exists());
            assertEquals(2, App.getPrefs().prefs.getInt("primary_font_id", 0));
            awaitSummary(selector, "Font");
        }
    }

    @Test
    public void anUnreadableFontGetsTheFixedLabelAndCancelKeepsIt() throws Exception {
        // An empty file is created before the page opens; no font name can be read from it, so the
        // summary falls back to "custom_secondary_font".
        File file = new File(App.instance.getFilesDir(), "secondary_font.ttf");
        assertTrue(file.createNewFile());
        try (ActivityController<SettingsActivity> controller =
                     Robolectric.buildActivity(SettingsActivity.class, intent())) {
            TypographyFragment page = open(controller);
            awaitSummary(page.findPreference("pref_font_secondary"), "custom_secondary_font");

            page.findPreference("pref_font_reset_secondary").performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The negative button cancels, and the file is still there afterwards.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(file.exists());
        }
    }

    @Test
    public void changingTextStyleOrCondensedTextDropsEveryCachedFace() {
        try (ActivityController<SettingsActivity> controller =
                     Robolectric.buildActivity(SettingsActivity.class, intent())) {
            TypographyFragment page = open(controller);
            for (String key : new String[] {"pref_text_style", "pref_use_condensed_text"}) {
                // Every cache is seeded with Typeface.DEFAULT, so each null check below shows that
                // the change listener cleared that cache.
                FontManager.primaryTypeface = FontManager.secondaryTypeface = FontManager.smartspaceTypeface =
                        FontManager.primaryFallback = FontManager.secondaryFallback = Typeface.DEFAULT;
                // callChangeListener returns true when the listener accepts the value. The list
                // preference gets "2" and the switch gets false.
                assertTrue(page.findPreference(key).callChangeListener(key.equals("pref_text_style") ? "2" : false));
                assertNull(FontManager.primaryTypeface);
                assertNull(FontManager.secondaryTypeface);
                assertNull(FontManager.smartspaceTypeface);
                assertNull(FontManager.primaryFallback);
                assertNull(FontManager.secondaryFallback);
            }
        }
    }
}

/*
 * Starts the chooser activity with two installed apps and checks its sequence. A progress dialog
 * shows first, then is dismissed and replaced by a non-cancelable list of both apps. Picking a row
 * returns that app's component as an OK result and finishes the activity.
 */
package projekt.launcher.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.fragments.layout.pages.PageTestSupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionChooserActivityTest {

    @Test
    public void progressThenListThenPickReturnsTheApp() throws Exception {
        // "com.b" is added before "com.a", yet picking row 0 returns alpha, so the list does not
        // follow install order.
        PageTestSupport.addApp("com.b");
        ComponentName alpha = PageTestSupport.addApp("com.a");
        ActionChooserActivity activity = Robolectric.buildActivity(ActionChooserActivity.class).setup().get();
        ProgressDialog progress = activity.progressDialog;

        Dialog dialog = progress;
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round,
        // until a dialog other than the progress dialog is the latest one.
        for (int i = 0; i < 500 && dialog == progress; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        // If the loop timed out, the latest dialog is still the progress dialog and this cast
        // fails.
        AlertDialog chooser = (AlertDialog) dialog;
        assertTrue(shadowOf(progress).hasBeenDismissed());
        ListView list = chooser.getListView();
        assertFalse(shadowOf(chooser).isCancelable());
        assertEquals(2, list.getAdapter().getCount());

        // Clicks row 0, the "com.a" entry.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(alpha, shadowOf(activity).getResultIntent().getComponent());
        assertTrue(activity.isFinishing());
    }
}

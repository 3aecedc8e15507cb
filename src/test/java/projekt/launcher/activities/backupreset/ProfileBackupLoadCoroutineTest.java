/*
 * Runs the backup load coroutine over three lazily started loads that supply reset, backup and
 * grid values, and checks both outcomes. On success, the merged values and the profile name are
 * written to preferences, the activity finishes, and a main-looper task is scheduled 500 ms ahead.
 * If a load throws IOException, the failure is logged under the Backup tag and the activity stays
 * open.
 */
package projekt.launcher.activities.backupreset;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.android.launcher3.BackupProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import projekt.launcher.App;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileBackupLoadCoroutineTest {
    /**
     * The latch is shared by the three loads and made fresh for each test instance.
     */
    private final CountDownLatch started = new CountDownLatch(3);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // Each load starts when awaited and waits until all three have started, so they only finish
    // when run together.
    private Deferred<Object> load(Object value) {
        // LAZY start means each load begins only when the coroutine awaits or starts it; the body
        // runs on the IO dispatcher.
        return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.LAZY, (scope, cont) -> {
            started.countDown();
            try {
                // The await result is ignored, so if the others never start, the load returns
                // after five seconds anyway; a one-at-a-time wait runs slowly instead of hanging.
                started.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return sneaky(e);
            }
            // An IOException given as the value is thrown instead of returned, standing for a load
            // that fails.
            return value instanceof IOException ? sneaky((IOException) value) : value;
        });
    }

    // Throws a checked exception from a method that declares none, as a Kotlin load may.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object sneaky(Throwable e) throws E {
        // The cast to the type variable is erased at run time, so the checked exception escapes
        // without being declared.
        throw (E) e;
    }

    /**
     * runBlocking runs the coroutine to completion on the test thread and returns its result.
     */
    private Object run(Object reset, Object backup, Object grids) throws InterruptedException {
        ProfileBackupLoadCoroutine coroutine = new ProfileBackupLoadCoroutine(
                GlobalScope.INSTANCE, new BackupProfile("home"), activity,
                load(reset), load(backup), load(grids));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> coroutine.invoke(cont));
    }

    @Test
    public void loadsRunTogetherThenProfileIsAppliedAndActivityFinishes() throws Exception {
        // Shared keys are overridden by later loads: the text style "0" from reset gives way to
        // "2" from backup, and 4 columns give way to 6 from grids.
        Object result = run(Map.of("pref_drawer_columns", 4, "pref_text_style", "0"),
                Map.of("pref_text_style", "2"), Map.of("pref_drawer_columns", 6));
        assertEquals(Unit.INSTANCE, result);
        assertEquals(2, App.getPrefs().getTextStyle());
        assertEquals(6, App.getPrefs().prefs.getInt("pref_drawer_columns", 0));
        assertEquals("home", App.getPrefs().prefs.getString("pref_backup_profile", null));
        assertTrue(activity.isFinishing());
        // The next main-looper task falls exactly 500 ms after the current uptime.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 500),
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void ioExceptionIsLoggedAndActivityStays() throws Exception {
        Object result = run(Map.of(), new IOException("unreadable"), Map.of());
        // The failure path ends with an Integer value instead of Unit.
        assertTrue(result instanceof Integer);
        assertFalse(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Backup").stream()
                .anyMatch(l -> l.msg.equals("Failed to load profile backup")));
    }
}

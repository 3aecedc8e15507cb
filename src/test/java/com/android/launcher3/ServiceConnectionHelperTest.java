/*
 * Checks that the helper's bind, start and unbind calls, issued back to back from the test thread,
 * reach the application host in the order they were made. It also checks that an unbind issued
 * right after a bind still finds that binding, hands the host the binding wrapper and leaves no
 * pending binding behind.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.TimeUnit;

import projekt.launcher.App;

@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionHelperTest {

    @Test
    public void bindStartAndUnbindRunInOrderOffTheCallersThread() throws Exception {
        // Both callbacks are empty because the test needs the connection only as an identity to
        // compare against later.
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // The two intents name different components, so the recorded order tells the bind apart
        // from the start.
        Intent bind = new Intent().setComponent(new ComponentName("projekt.launcher", "a.Bound"));
        Intent start = new Intent().setComponent(new ComponentName("projekt.launcher", "a.Started"));

        ServiceConnectionHelper.bindServiceAsync(bind, connection);
        ServiceConnectionHelper.startServiceAsync(start);
        ServiceConnectionHelper.unbindServiceAsync(connection);
        // Waiting, for up to five seconds, on an empty task queued after the three calls lets the
        // earlier queued work finish before the checks run; a timeout fails the test.
        ServiceConnectionHelper.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);

        // Runs anything posted to the main looper before the host's records are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication app = shadowOf(App.instance);
        // The host records a bind among the started services, so both show the order.
        assertEquals(bind, app.getNextStartedService());
        assertEquals(start, app.getNextStartedService());
        // The unbind ran after the bind, so it found the binding and handed it back.
        assertTrue(ServiceConnectionHelper.pendingBindings.isEmpty());
        // The host records the helper's PendingBinding wrapper rather than the caller's
        // connection, so the cast below reaches back to the original connection through its field.
        assertEquals(1, app.getUnboundServiceConnections().size());
        assertEquals(connection,
                ((PendingBinding) app.getUnboundServiceConnections().get(0)).connection);
    }
}

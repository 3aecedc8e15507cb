/*
 * Checks that a session timer task, once its delay has passed on the main looper, moves to the
 * runner's queue and updates the timer exactly once. It also checks that cancelling before the
 * delay keeps the task from running at all.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SessionTimerTaskTest {
    private final TaskRunner runner = new TaskRunner();
    private final SessionTimer timer = new SessionTimer(runner);
    private final SessionTimerTask task = new SessionTimerTask(timer, runner);

    /**
     * Posts a latch release behind any pending queue work and waits up to five seconds for it, so
     * the checks run only after that work has had its turn.
     */
    private void drainQueue() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        runner.getQueue().post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void scheduledTaskMovesToTheQueueAndUpdatesTheTimerOnce() throws Exception {
        task.schedule(100);
        // Advancing the main looper by exactly the 100 ms delay is enough to fire the scheduled
        // task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drainQueue();
        long updated = timer.lastUpdate;
        assertTrue(updated > 0);
        // The runner's state timestamp is written no earlier than the timer's update.
        assertTrue(runner.getState().timestamp >= updated);

        // Run again without a new schedule: it is reposted but does not run the task twice.
        task.runnable.run();
        drainQueue();
        // An unchanged lastUpdate shows that the repost skipped the timer update.
        assertEquals(updated, timer.lastUpdate);
    }

    @Test
    public void cancelledTaskNeverRuns() throws Exception {
        task.schedule(100);
        task.cancel();
        // 200 ms is twice the delay, so a task that cancel had not removed would have fired by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        drainQueue();
        // Zero is the timer's starting value, so nothing ever updated it.
        assertEquals(0, timer.lastUpdate);
    }
}

/*
 * Checks SerialExecutor as an ExecutorService. Tasks must run one at a time in submit order, and a
 * failing task must not block later ones. shutdown must reject new work and drop queued tasks
 * while the running one finishes. After shutdownNow, awaitTermination must time out while a task
 * ignores its interrupt. Latches coordinate the worker with the test thread, and an empty
 * submitted task serves as a barrier, since its future completes only after the work queued before
 * it.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SerialExecutorTest {

    @Test
    public void runsTasksOneAtATimeInOrder() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        List<Integer> order = new ArrayList<>();
        // running counts tasks in progress; any value above 1 on entry means two tasks overlapped.
        AtomicInteger running = new AtomicInteger();
        AtomicInteger overlaps = new AtomicInteger();
        for (int i = 0; i < 5; i++) {
            int n = i;
            executor.execute(() -> {
                if (running.incrementAndGet() > 1) overlaps.incrementAndGet();
                try {
                    // Earlier tasks sleep longer, from 5 ms down to 1 ms, so running them in
                    // parallel would finish them out of order.
                    Thread.sleep(5 - n);
                } catch (InterruptedException ignored) {
                }
                order.add(n);
                running.decrementAndGet();
            });
        }
        executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
        assertEquals(0, overlaps.get());
    }

    @Test
    public void shutdownDropsPendingTasksButFinishesTheRunningOne() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        List<String> ran = new ArrayList<>();
        executor.execute(() -> {
            started.countDown();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            ran.add("running");
        });
        // This task is queued behind the blocked one, so shutdown must drop it.
        executor.execute(() -> ran.add("pending"));
        started.await(5, TimeUnit.SECONDS);

        executor.shutdown();
        // After shutdown, new work must be rejected at once, while the first task is still
        // running.
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> { }));
        release.countDown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(executor.isTerminated());
        assertEquals(Arrays.asList("running"), ran);
    }

    @Test
    public void aTaskThatThrowsDoesNotStopTheTasksAfterIt() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        executor.execute(() -> {
            throw new IllegalStateException();
        });
        // Completing within five seconds shows that the worker kept going after the exception.
        executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void awaitTerminationAfterShutdownNowAnswersWhileTheTaskRuns() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        executor.execute(() -> {
            started.countDown();
            // Outlives the interrupt until released.
            while (release.getCount() > 0) {
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            }
        });
        started.await(5, TimeUnit.SECONDS);
        executor.shutdownNow();
        // The task swallows the interrupt and keeps waiting, so the executor cannot terminate
        // within one second.
        assertFalse(executor.awaitTermination(1, TimeUnit.SECONDS));
        // Releases the task so the worker thread can finish after the test.
        release.countDown();
    }
}

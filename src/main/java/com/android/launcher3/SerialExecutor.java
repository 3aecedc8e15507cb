package com.android.launcher3;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs submitted tasks one after another on the shared background executor.
 */
public class SerialExecutor extends AbstractExecutorService implements Callable
{
    public boolean shutdown;
    public ArrayDeque<Runnable> tasks;
    public FutureTask<Void> activeTask;
    
    public SerialExecutor() {
        this.shutdown = false;
        this.tasks = new ArrayDeque<Runnable>();
        this.activeTask = null;
    }
    
    @Override
    public boolean awaitTermination(final long n, final TimeUnit timeUnit) throws InterruptedException {
        // Only the current drain loop is awaited. The lock is not held while waiting, since the
        // loop needs it to finish.
        final FutureTask<Void> task;
        synchronized (this) {
            task = this.activeTask;
        }
        if (task == null) {
            return true;
        }
        try {
            task.get(n, timeUnit);
        }
        catch (TimeoutException e) {
            return false;
        }
        catch (ExecutionException ex) {}
        catch (CancellationException ex) {
            // shutdownNow cancelled the loop: it ends once its interrupted task returns.
            return isTerminated();
        }
        return true;
    }
    
    @Override
    public Object call() {
        Runnable task;
        while (true) {
            synchronized (this) {
                task = this.tasks.poll();
                if (task == null) {
                    // Queue drained: clear the active task under the lock so execute() schedules a new one
                    this.activeTask = null;
                    return null;
                }
            }
            // Runs outside the lock so execute() can enqueue meanwhile. At most one drain loop
            // exists, so tasks never overlap. A task that throws does not end the loop, so the tasks
            // queued behind it still run.
            try {
                task.run();
            }
            catch (RuntimeException ex) {}
        }
    }
    
    @Override
    public synchronized void execute(final Runnable runnable) {
        if (this.shutdown) {
            throw new RejectedExecutionException("Task " + runnable.toString() + " rejected from " + this.toString());
        }
        // The task is offered before the check, so either the running loop or a newly started one
        // will poll it.
        this.tasks.offer(runnable);
        if (this.activeTask == null) {
            // A null activeTask means no drain loop is running, so a new one is started on the
            // shared pool.
            final FutureTask task = this.activeTask = new FutureTask<Void>(this);
            AppExecutors.threadPool.execute(task);
        }
    }
    
    @Override
    public synchronized boolean isShutdown() {
        return this.shutdown;
    }
    
    @Override
    public synchronized boolean isTerminated() {
        return this.shutdown && this.activeTask == null;
    }
    
    @Override
    public synchronized void shutdown() {
        this.shutdown = true;
        // Pending tasks are dropped, but a running task finishes. isTerminated turns true once its
        // loop exits.
        this.tasks.clear();
    }
    
    @Override
    public synchronized List<Runnable> shutdownNow() {
        this.shutdown = true;
        final FutureTask<Void> task = this.activeTask;
        if (task != null) {
            task.cancel(true);
        }
        try {
            // The returned list is built from a copied array, so clearing the queue afterwards
            // leaves it intact.
            return Arrays.asList(this.tasks.toArray(new Runnable[0]));
        }
        finally {
            this.tasks.clear();
        }
    }
}

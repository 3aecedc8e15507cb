/*
 * When this delayed task runs, it readies the timer's host, updates the timer with the current
 * elapsed-realtime reading, and then stamps the host's timer state with a second reading.
 */
package com.android.launcher3;

import android.os.SystemClock;

import java.util.Objects;

public final class SessionTimerTask extends DelayedTask {public final SessionTimer owner;public SessionTimerTask(SessionTimer sessionTimer, TaskRunner taskRunner) 
{
        super(taskRunner);
        owner = sessionTimer;
}@Override
public final void run() 
{
        SessionTimer timer = this.owner;
        timer.host.ensureReady();
        // The cast fails unless the environment clock is an ElapsedClock, and requireNonNull
        // rejects a null clock, before elapsedRealtime is read.
        Objects.requireNonNull((ElapsedClock) timer.host.environment.clock);
        timer.update(false, false, SystemClock.elapsedRealtime());
        TimerState timerState = timer.host.getState();
        Objects.requireNonNull((ElapsedClock) timer.host.environment.clock);
        timerState.setTimestamp(SystemClock.elapsedRealtime());
}}

package com.android.launcher3;

/**
 * Adds up the elapsed time of a session between updates.
 */
public class SessionTimer {
    public final TaskRunner host;
    public long lastUpdate;
    public long elapsed;

    public SessionTimer(TaskRunner host) {
        this.host = host;
    }

    public void update(boolean force, boolean reset, long now) {
        if (reset) {
            elapsed = 0;
        } else if (lastUpdate != 0) {
            elapsed += now - lastUpdate;
        }
        lastUpdate = now;
    }
}

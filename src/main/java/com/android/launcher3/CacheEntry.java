/*
 * Holds a string key and value with a timestamp, a persistence flag and an expiry time; every
 * field is fixed at construction except dirty.
 */
package com.android.launcher3;

public final class CacheEntry
{
    public final String key;
    public final String value;
    public final long timestamp;
    public boolean dirty;
    public final boolean persistent;
    public final long expiryTime;
    
    /**
     * Delegates to the full constructor with persistent set to false and expiryTime set to 0.
     */
    public CacheEntry(final String s, final String s2, final long n) {
        this(s, s2, n, false, 0L);
    }
    
    public CacheEntry(final String key, final String value, final long timestamp, final boolean persistent, final long expiryTime) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.dirty = false;
        this.persistent = persistent;
        this.expiryTime = expiryTime;
    }
}

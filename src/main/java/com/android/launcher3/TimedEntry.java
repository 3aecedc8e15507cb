/*
 * Declares read-only accessors for a labelled entry's timing, ratio and active state.
 */
package com.android.launcher3;

public interface TimedEntry
{
    boolean isActive();
    
    double getRatio();
    
    String getLabel();
    
    long getStartTime();
    
    long getDuration();
}

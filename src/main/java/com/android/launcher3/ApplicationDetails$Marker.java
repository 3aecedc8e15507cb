package com.android.launcher3;

/**
 * Tags the constructor of {@link ApplicationDetails}.
 */
public final class ApplicationDetails$Marker implements Marker {
}

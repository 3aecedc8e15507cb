package com.android.launcher3;

/** The plain Factory. */
public class BasicFactory implements Factory {
}

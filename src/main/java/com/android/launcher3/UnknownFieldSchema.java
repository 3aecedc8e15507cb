package com.android.launcher3;

/** Handles the fields a message does not know (UT) as they are collected in a builder (UB). */
public abstract class UnknownFieldSchema<UT, UB> {
}

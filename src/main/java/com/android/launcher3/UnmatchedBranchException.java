package com.android.launcher3;

import kotlin.NoWhenBranchMatchedException;

/** Thrown when a value reaches no branch of an exhaustive mapping. */
public class UnmatchedBranchException extends NoWhenBranchMatchedException {
}

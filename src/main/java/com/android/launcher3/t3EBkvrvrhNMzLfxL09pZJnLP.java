package com.android.launcher3;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Obfuscated holder of the main-thread dispatcher. */
public final class t3EBkvrvrhNMzLfxL09pZJnLP {
    public static final MainCoroutineDispatcher E26g7Iy4RqJDJcbXSD04teL = Dispatchers.getMain();

    private t3EBkvrvrhNMzLfxL09pZJnLP() {
    }
}

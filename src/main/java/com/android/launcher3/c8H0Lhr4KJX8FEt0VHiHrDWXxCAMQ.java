package com.android.launcher3;

import kotlinx.coroutines.Dispatchers;

/** Obfuscated twin of kotlinx's Dispatchers: the default and the IO dispatcher. */
public final class c8H0Lhr4KJX8FEt0VHiHrDWXxCAMQ {
    public static final dkdQvVfMdoh6 CzS5xaMc1PbijRiF97 = new dkdQvVfMdoh6(Dispatchers.getDefault());
    public static final dkdQvVfMdoh6 E26g7Iy4RqJDJcbXSD04teL = new dkdQvVfMdoh6(Dispatchers.getIO());

    private c8H0Lhr4KJX8FEt0VHiHrDWXxCAMQ() {
    }
}

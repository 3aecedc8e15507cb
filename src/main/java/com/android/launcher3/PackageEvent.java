package com.android.launcher3;

import android.os.UserHandle;

/** A change to a package for the bound listeners; op 1 is "added". */
public class PackageEvent {
    public static final int OP_ADD = 1;

    public final int op;
    public final UserHandle user;
    public final String packageName;

    public PackageEvent(int op, UserHandle user, String packageName) {
        this.op = op;
        this.user = user;
        this.packageName = packageName;
    }
}

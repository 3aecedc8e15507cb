package com.android.launcher3;

import java.util.ArrayList;
import java.util.List;

/** The items placed on the workspace. */
public class WorkspaceItems {
    public final List<ItemInfo> items = new ArrayList<>();
}

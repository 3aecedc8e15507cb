package com.android.launcher3;

/** One target of a logged launcher event: an item, or the container it sits in. */
public class Target {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_CONTAINER = 3;

    public final int type;
    public ItemInfo item;
    public String packageName;
    public boolean instantApp;
    public int containerType;

    public Target(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Target{type=" + type + ", package=" + packageName + ", container=" + containerType + "}";
    }
}

package com.android.launcher3;

/** The label of an entry. */
public final class Label {
    public final String name;

    private Label(String name) {
        this.name = name;
    }

    public static Label of(String name) {
        return new Label(name);
    }
}

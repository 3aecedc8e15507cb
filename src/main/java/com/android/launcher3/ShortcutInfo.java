package com.android.launcher3;

/** A shortcut item; status holds the FLAG_* bits of its restore and install state. */
public class ShortcutInfo extends ItemInfo {
    public static final int FLAG_RESTORED_ICON = 1;
    public static final int FLAG_AUTOINSTALL_ICON = 2;
    public static final int FLAG_INSTALL_SESSION_ACTIVE = 4;

    public int status;
    public int installProgress;

    /** A promise icon stands in for an app being restored or installed. */
    public boolean hasPromiseIconUi() {
        return (status & (FLAG_RESTORED_ICON | FLAG_AUTOINSTALL_ICON)) != 0;
    }

    public void setInstallProgress(int progress) {
        installProgress = progress;
        status |= FLAG_INSTALL_SESSION_ACTIVE;
    }
}

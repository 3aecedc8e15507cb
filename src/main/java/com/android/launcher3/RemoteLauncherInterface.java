/*
 * Interface that adds nothing to IInterface's asBinder contract.
 */
package com.android.launcher3;

import android.os.IInterface;

public interface RemoteLauncherInterface extends IInterface {
}

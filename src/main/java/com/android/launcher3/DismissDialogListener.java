/*
 * Shared, stateless dialog click listener that dismisses the dialog whichever button was clicked;
 * the which index is ignored, and a null dialog fails the Kotlin check before dismissal.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE;
    
    static {
        INSTANCE = new DismissDialogListener();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
    }
}

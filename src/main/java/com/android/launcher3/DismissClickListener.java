/*
 * Stateless dialog click handler, shared through the static instance, that dismisses the dialog
 * whichever button was pressed.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {public static final DismissClickListener instance = new DismissClickListener();@Override
public final void onClick(DialogInterface dialogInterface, int which) 
{
        int ignored = DrawerFolderFragment.lastSelection;
        dialogInterface.dismiss();
}}

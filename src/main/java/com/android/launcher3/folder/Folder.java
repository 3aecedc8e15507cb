package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.FolderTypefaceCallback;
import com.android.launcher3.FontManager;

/**
 * An open folder: its content with the folder's title, in the primary face, under it.
 */
public class Folder extends LinearLayout {
    public final TextView titleView;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        FontManager.loadPrimaryTypeface(new FolderTypefaceCallback(this));
    }
}

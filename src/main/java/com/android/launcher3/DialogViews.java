/*
 * Groups a LinearLayout, an EditText and two RadioButton references into one value; each field is
 * final, and the constructor stores its arguments without checks.
 */
package com.android.launcher3;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public final class DialogViews
{
    public final LinearLayout layout;
    public final EditText text;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    
    public DialogViews(final LinearLayout layout, final EditText text, final RadioButton firstRadio, final RadioButton secondRadio) {
        this.layout = layout;
        this.text = text;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }
}

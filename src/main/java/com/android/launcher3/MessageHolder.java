package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Shows a message in a text view; the runnable clears it again.
 */
public class MessageHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TextView textView;
    public final Runnable runnable;

    public MessageHolder(TextView textView) {
        this.textView = textView;
        this.runnable = () -> {
            if (textView != null) {
                textView.setText(null);
            }
        };
    }
}

package com.android.launcher3;

import android.widget.TextView;

/**
 * Shows each received CharSequence in the holder's text view and restarts the holder's 2000 ms
 * delayed runnable.
 */
public class MessageDisplayer implements ValueConsumer {

    public final MessageHolder holder;

    public MessageDisplayer(MessageHolder messageHolder) {
        this.holder = messageHolder;
    }

    @Override
    public void accept(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        MessageHolder messageHolder = this.holder;
        // Removing the pending runnable before reposting it means the runnable fires 2000 ms after
        // the latest message, not the first.
        messageHolder.handler.removeCallbacks(messageHolder.runnable);
        TextView textView = this.holder.textView;
        // With no text view, the message is dropped, but the timer still restarts.
        if (textView != null) {
            textView.setText(charSequence);
        }
        MessageHolder messageHolder2 = this.holder;
        messageHolder2.handler.postDelayed(messageHolder2.runnable, 2000);
    }
}

/*
 * Checks MessageDisplayer's timing on a TextView. A message stays for two seconds counted from the
 * latest message, then the text is cleared.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MessageDisplayerTest {

    @Test
    public void showsTheMessageForTwoSecondsFromTheLastOne() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        MessageDisplayer displayer = new MessageDisplayer(new MessageHolder(text));
        displayer.accept("first");
        // At 1.5 s the first message is still within its 2 s window when the second one arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        displayer.accept("second");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // At 3 s in total, 1.5 s after the second message, that message is still shown. The timer
        // restarted when it arrived.
        assertEquals("second", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 2 s after the second message the text has been cleared to empty.
        assertEquals("", text.getText().toString());
    }
}

/*
 * Checks that enabling activates the target, disabling deactivates it, and a later enable does not
 * activate it again.
 */
package com.android.launcher3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToggleListenerTest {

    @Test
    public void onlyDisablingDeactivates() {
        ToggleTarget target = new ToggleTarget();
        ToggleListener listener = new ToggleListener(target);
        listener.onEnabledChanged(true);
        assertTrue(target.active);
        listener.onEnabledChanged(false);
        assertFalse(target.active);
        // Re-enabling after a disable leaves the target inactive.
        listener.onEnabledChanged(true);
        assertFalse(target.active);
    }
}

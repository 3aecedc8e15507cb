package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ApplicationDetailsTest {

    @Test
    public void equalsHashCodeAndToStringFollowTheFields() {
        ApplicationDetails a = new ApplicationDetails("id", "1", null, null, "uuid", null);
        ApplicationDetails b = new ApplicationDetails("id", "1", null, null, "uuid", null);
        ApplicationDetails c = new ApplicationDetails("id", "1", "1.0", null, "uuid", null);

        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, c);
        assertNotEquals(a.hashCode(), c.hashCode());
        assertEquals("Application{identifier=id, version=1, displayVersion=1.0, organization=null,"
                + " installationUuid=uuid}", c.toString());
    }
}

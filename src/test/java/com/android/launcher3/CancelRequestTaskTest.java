package com.android.launcher3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

public class CancelRequestTaskTest {

    @Test
    public void sendsACancelAndForgetsTheRequest() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Client client = new Client(out);
        client.pendingRequests.add(7);

        new CancelRequestTask(client, "cancel %d", new Object[] {7}, 7, Collections.emptyList()).run();

        assertArrayEquals(new byte[] {0, 0, 0, 7, (byte) RequestType.CANCEL.ordinal()}, out.toByteArray());
        assertTrue(client.pendingRequests.isEmpty());
    }
}

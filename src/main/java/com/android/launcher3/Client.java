package com.android.launcher3;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A connection's client side: the requests it still waits for and the sender of its frames.
 */
public class Client {
    public final OutputStream connection;
    public final Sender sender;
    public final Set<Integer> pendingRequests = new LinkedHashSet<>();

    public Client(OutputStream connection) {
        this.connection = connection;
        this.sender = new Sender(new DataOutputStream(connection));
    }

    /** Writes a frame: the request id, then the frame type. */
    public static class Sender {
        private final DataOutputStream out;

        public Sender(DataOutputStream out) {
            this.out = out;
        }

        public synchronized void send(int requestId, RequestType type) throws IOException {
            out.writeInt(requestId);
            out.writeByte(type.ordinal());
            out.flush();
        }
    }
}

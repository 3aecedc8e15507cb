/*
 * Cancels one outstanding request by sending a CANCEL message for its id through the client's
 * sender, then dropping that id from the client's pending requests.
 */
package com.android.launcher3;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class CancelRequestTask extends BaseTask {

    public final Client client;
    public final List requestIds;
    public final int requestId;

    public CancelRequestTask(Client client, String str, Object[] objArr, int requestId, List list) {
        super(str, objArr);
        this.client = client;
        this.requestId = requestId;
        this.requestIds = list;
    }

    @Override
    public void cancel() {
        Objects.requireNonNull(this.client.connection);
        try {
            if (false) {
                throw ((IOException) null);
            }
            // If sending throws an IOException, the exception is swallowed and the removal below
            // is skipped, so the id stays pending.
            this.client.sender.send(this.requestId, RequestType.CANCEL);
            // Locks on the client object so the removal is serialized with other code that
            // synchronizes on the same client.
            synchronized(this.client) {
                this.client.pendingRequests.remove(this.requestId);
            }
        } catch (IOException e) {
        }
    }
}

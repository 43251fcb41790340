package state;

import kotlin.jvm.functions.Function1;

import pay.AssetLinksClient;
import pay.CancellableRequest;

public final class CancellationToken implements CancellableRequest {
    /**
     * Volatile so that a cancel on one thread is seen by the fetch running on another.
     */
    public volatile boolean cancelled;

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void execute(Function1 onSuccess, Function1 onFailure) {
        // The token passes itself in so the fetch can check isCancelled while it runs.
        new AssetLinksClient().fetchPackageNames(this, onSuccess, onFailure);
    }
}

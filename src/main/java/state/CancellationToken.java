package state;

import kotlin.jvm.functions.Function1;

import pay.AssetLinksClient;
import ru.tinkoff.acquiring.sdk.utils.Request;

public final class CancellationToken implements Request {
    /**
     * Volatile so that a cancel on one thread is seen by the fetch running on another.
     */
    public volatile boolean cancelled;

    @Override
    public void dispose() {
        this.cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public void execute(Function1 onSuccess, Function1 onFailure) {
        // The token passes itself in so the fetch can check isDisposed while it runs.
        new AssetLinksClient().fetchPackageNames(this, onSuccess, onFailure);
    }
}

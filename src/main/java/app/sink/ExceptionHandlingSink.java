package app.sink;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * A [Sink] which swallows exceptions thrown by a [delegate], and instead passes them to an
 * [onException] callback. After an exception is encountered, future writes will be skipped, and
 * future calls to [onException] are disabled.
 */
public class ExceptionHandlingSink extends ForwardingSink {

    public final Function1 onException;
    public boolean failed;

    public ExceptionHandlingSink(@NotNull Sink delegate, @NotNull Function1 onException) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(onException, "onException");
        this.onException = onException;
    }

    /**
     * Once failed is set, later writes discard their bytes so the caller's buffer still drains as
     * if written.
     */
    @Override
    public void write(@NotNull Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (failed) {
            source.skip(byteCount);
            return;
        }

        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            // Set before the callback so a callback that writes back into this sink sees the
            // failed state and skips.
            failed = true;
            onException.invoke(e);
        }
    }

    @Override
    public void close() {
        // After any failure close is a no-op, so the delegate is never closed once an earlier call
        // threw.
        if (failed) {
            return;
        }

        try {
            super.close();
        } catch (IOException e) {
            failed = true;
            onException.invoke(e);
        }
    }

    @Override
    public void flush() {
        // A failed sink never flushes again, and onException fires at most once per instance.
        if (failed) {
            return;
        }

        try {
            super.flush();
        } catch (IOException e) {
            failed = true;
            onException.invoke(e);
        }
    }
}

/*
 * Heuristic test that a buffer's leading bytes read as text: it copies a prefix, decodes code
 * points and rejects control characters.
 */
package app.text;

import okio.Buffer;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;

import kotlin.ranges.RangesKt;

public abstract class Utf8Utils {
    public static final boolean isProbablyUtf8(Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "$this$isProbablyUtf8");
        try {
            // Inspects at most the first 64 bytes and 16 code points.
            Buffer buffer2 = new Buffer();
            // Copying leaves the caller's buffer unread; an empty buffer copies nothing, and the
            // method then returns true.
            buffer.copyTo(buffer2, 0L, RangesKt.coerceAtMost(buffer.size(), 64L));
            for (int i = 0; i < 16; i++) {
                if (buffer2.exhausted()) {
                    break;
                }
                int codePoint = buffer2.readUtf8CodePoint();
                // Tab, newline and carriage return are control characters but also whitespace, so
                // they pass; a zero byte fails.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }
}

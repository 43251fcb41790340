/*
 * Reads SavedStateHandle values with either a fallback or a hard failure. The casts are unchecked,
 * so a stored value of the wrong type fails only where the caller uses it.
 */
package app.livedata;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

public abstract class SavedStateHandleKt {
    public static final <T> T getOrDefault(SavedStateHandle savedStateHandle, String key, T t) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Object t2 = savedStateHandle.get(key);
        // A key stored with a null value counts as missing and yields the default.
        if (t2 != null) {
            t = (T) t2;
        }
        return t;
    }

    public static final <T> T getOrThrow(SavedStateHandle savedStateHandle, String key) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Object t = savedStateHandle.get(key);
        if (t != null) {
            return (T) t;
        }
        throw new IllegalArgumentException("Value for key '" + key + "' is missing");
    }
}

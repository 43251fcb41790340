/*
 * Builds a Tag from a name, rejecting a null name before the Tag is constructed.
 */
package app.tags;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class Tags {
    @NotNull
    public static final Tag create(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Tag(name);
    }
}

/*
 * Property-delegate getters. Each checks that its receiver and the property are non-null, ignores
 * the owner, and returns the result of invoking the wrapped function.
 */
package mh;

public abstract class m_2 {
    public static final Object a(i_2 value, Object owner, kotlin.reflect.KProperty p) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, "p");
        // The function is invoked on every read; caching, if any, is up to the function itself.
        return value.invoke();
    }

    public static final Object b(j_2 value, Object owner, kotlin.reflect.KProperty p) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, "p");
        return value.invoke();
    }
}

/*
 * Two static helpers for scope handling: merging collections into an insertion-ordered set, and
 * dropping null or empty member scopes from an iterable.
 */
package app.scope;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.utils.SmartList;

public abstract class ScopeUtils {
    // Joins both collections, reusing the first one when it already is a LinkedHashSet
    public static final Collection plus(Collection collection, Collection collection2) {
        Intrinsics.checkNotNullParameter(collection2, "collection");
        // An empty second collection returns the first one unchanged, even when the first is null.
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        // The caller's LinkedHashSet is mutated in place. Otherwise a new set is built, so an
        // ArrayList [a, b] plus [b, c] gives {a, b, c}.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        AbstractCollection linkedHashSet = new LinkedHashSet<>(collection);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }

    // Keeps only the scopes that are neither null nor the empty scope
    public static final SmartList filterScopes(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "scopes");
        SmartList scopeCollection = new SmartList();
        for (Object scope : iterable) {
            MemberScope memberScope = (MemberScope) scope;
            // Null entries and the shared MemberScope.Empty instance are skipped; other elements
            // are kept in iteration order.
            if (((memberScope == null || memberScope == MemberScope.Empty.INSTANCE) ? 0 : 1) != 0) {
                scopeCollection.add(scope);
            }
        }
        return scopeCollection;
    }
}

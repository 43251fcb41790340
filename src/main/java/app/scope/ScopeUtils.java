package app.scope;

import gh.h_2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import xh.e_2;

public abstract class ScopeUtils {
    // Joins both collections, reusing the first one when it already is a LinkedHashSet
    public static final Collection plus(Collection collection, Collection collection2) {
        // Only the second argument is checked; the first may be null.
        Intrinsics.checkNotNullParameter(collection2, "collection");
        // An empty second collection returns the first unchanged, even if it is null.
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        // The caller's set is changed in place, so pass a copy if it must stay intact.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        // Other collections are copied, keeping insertion order and dropping duplicates.
        AbstractCollection linkedHashSet = new LinkedHashSet<>(collection);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }

    // Keeps only the scopes that are neither null nor the empty scope
    public static final e_2 filterScopes(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "scopes");
        e_2 scopeCollection = new e_2();
        for (Object scope : iterable) {
            h_2 memberScope = (h_2) scope;
            if (((memberScope == null || memberScope == h_2.b_2.b) ? 0 : 1) != 0) {
                scopeCollection.add(scope);
            }
        }
        return scopeCollection;
    }
}

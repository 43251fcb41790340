/*
 * Immutable pair of a lower and an upper value of any type, either of which may be null, with
 * value-based equality, hashing and text form; component1 and component2 allow destructuring.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final Object getLower() {
        return this.lower;
    }

    public final Object getUpper() {
        return this.upper;
    }

    public final Object component1() {
        return this.lower;
    }

    public final Object component2() {
        return this.upper;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) other;
        // Both fields are compared null-safely, so two instances whose lower values are both null
        // and whose upper values are equal count as equal.
        return Intrinsics.areEqual((Object) this.lower, (Object) approximationBounds.lower) && Intrinsics.areEqual((Object) this.upper, (Object) approximationBounds.upper);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the lower hash plus the upper hash, with null counting as 0; a
        // lower hash of 2 and an upper hash of 5 give 67.
        Object obj = this.lower;
        int i = 0;
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.upper;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return iHashCode + i;
    }

    @Override
    public String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}

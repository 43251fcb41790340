/*
 * Links a type parameter to an in-projection and an out-projection type, all three required to be
 * non-null at construction, and tests whether the two projections denote the same type.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class TypeProjectionBounds {
    public final TypeParameterDescriptor typeParameter;
    public final KotlinType inProjection;
    public final KotlinType outProjection;

    /**
     * Each argument is checked for null before any field is assigned, and the fields are final, so
     * the bounds never change after construction.
     */
    public TypeProjectionBounds(TypeParameterDescriptor typeParameter, KotlinType inProjection, KotlinType outProjection) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }

    public final KotlinType getInProjection() {
        return this.inProjection;
    }

    public final KotlinType getOutProjection() {
        return this.outProjection;
    }

    public final TypeParameterDescriptor getTypeParameter() {
        return this.typeParameter;
    }

    /**
     * True when the two projections are equal by KotlinTypeChecker.equalTypes. Identity is not required.
     */
    public final boolean hasSameBounds() {
        // The type parameter plays no part in this check; only the two projection types are
        // compared, using the default checker's equality rules.
        return KotlinTypeChecker.DEFAULT.equalTypes(this.inProjection, this.outProjection);
    }
}

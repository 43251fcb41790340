/*
 * Represents an inline class by a single underlying property name and type, which the constructor
 * requires to be non-null. getUnderlyingPropertyNamesToTypes reports them as a one-element list
 * holding a pair.
 */
package app.types2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InlineClassType extends kotlin.reflect.jvm.internal.impl.descriptors.ValueClassRepresentation {
    public final kotlin.reflect.jvm.internal.impl.name.Name underlyingPropertyName;
    public final kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker underlyingType;

    public InlineClassType(kotlin.reflect.jvm.internal.impl.name.Name underlyingPropertyName, kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker underlyingType) {
        // Passes null to the superclass constructor before the arguments are null-checked.
        super(null);
        Intrinsics.checkNotNullParameter(underlyingPropertyName, "underlyingPropertyName");
        Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    public final kotlin.reflect.jvm.internal.impl.name.Name getUnderlyingPropertyName() {
        return this.underlyingPropertyName;
    }

    public final kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker getUnderlyingType() {
        return this.underlyingType;
    }

    @Override
    public List getUnderlyingPropertyNamesToTypes() {
        // Always returns exactly one pair, made of the property name and the type.
        return kotlin.collections.CollectionsKt.listOf(kotlin.TuplesKt.to(this.underlyingPropertyName, this.underlyingType));
    }
}

package app.types2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the name and type of the single underlying property; both must be non-null.
 */
public final class InlineClassType extends wf.g1_2 {
    public final vg.f_2 underlyingPropertyName;
    public final rh.k_2 underlyingType;

    public InlineClassType(vg.f_2 underlyingPropertyName, rh.k_2 underlyingType) {
        super(null);
        // Both checks run before any field is set, so a null argument leaves no half-built
        // instance.
        Intrinsics.checkNotNullParameter(underlyingPropertyName, "underlyingPropertyName");
        Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    public final vg.f_2 getUnderlyingPropertyName() {
        return this.underlyingPropertyName;
    }

    public final rh.k_2 getUnderlyingType() {
        return this.underlyingType;
    }

    @Override
    public List a() {
        return te.n_2.e(se.s_2.a(this.underlyingPropertyName, this.underlyingType));
    }
}

package app.types2;

import java.util.Collection;
import java.util.List;

/**
 * Type model whose builder setters each return the builder so calls chain; build() produces the
 * new KotlinType.
 */
public interface KotlinType extends wf.b_2 {

    boolean isAnnotated();

    @Override
    Collection g();

    @Override
    wf.m_2 d_5();

    KotlinType makeNullable();

    KotlinType makeNotNullable();

    boolean isNullable();

    boolean isMarkedNullable();

    boolean isDefinitelyNotNullable();

    boolean isInlineClassType();

    boolean isError();

    boolean isReified();

    KotlinType replaceAttributes(nh.i1_2 typeAttributes);

    KotlinType.TypeBuilder newBuilder();

    /**
     * Builder for a KotlinType; every setter returns a TypeBuilder, so calls can be chained before
     * build().
     */
    interface TypeBuilder {
        TypeBuilder setVisibility(wf.d0_2 visibility);
        TypeBuilder setModality(wf.u_2 modality);
        TypeBuilder setArguments(List arguments);
        TypeBuilder setReturnType(wf.b_2 returnType);
        TypeBuilder setParameters(List parameters);
        TypeBuilder setDispatchReceiver(nh.g1_2 dispatchReceiver);
        TypeBuilder setSource(xf.g_2 source);
        TypeBuilder setSubstitution(wf.b_2.a_2 substitution);
        TypeBuilder setAnnotations(wf.w0_2 annotations);
        TypeBuilder setTypeAnnotations(wf.w0_2 annotations);
        TypeBuilder setConstructor(wf.m_2 constructor);
        TypeBuilder setKind(nh.c0_2 kind);
        TypeBuilder setName(vg.f_2 name);
        TypeBuilder setMarkedNullable(boolean markedNullable);
        TypeBuilder makeNullableBuilder();
        TypeBuilder makeNotNullableBuilder();
        TypeBuilder clearOwner();
        TypeBuilder putUserData(wf.a_2.a_3 userDataKey, Object value);
        TypeBuilder markAsPreserved();
        TypeBuilder reset();
        KotlinType build();
    }
}

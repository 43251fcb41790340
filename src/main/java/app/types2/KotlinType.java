/*
 * Contract for a type-like callable descriptor that answers nullability, inline-class, error and
 * reified queries. makeNullable, makeNotNullable and replaceAttributes each yield a KotlinType.
 * newBuilder returns a fluent TypeBuilder whose setters return a builder, so calls can be chained
 * before build produces the resulting KotlinType.
 */
package app.types2;

import java.util.Collection;
import java.util.List;

public interface KotlinType extends kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor {

    boolean isAnnotated();

    @Override
    Collection getOverriddenDescriptors();

    @Override
    kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor getContainingDeclaration();

    KotlinType makeNullable();

    KotlinType makeNotNullable();

    boolean isNullable();

    boolean isMarkedNullable();

    boolean isDefinitelyNotNullable();

    boolean isInlineClassType();

    boolean isError();

    boolean isReified();

    /**
     * The parameter is named typeAttributes but is typed as a TypeSubstitutor.
     */
    KotlinType replaceAttributes(kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor typeAttributes);

    KotlinType.TypeBuilder newBuilder();

    /**
     * Each method returns a TypeBuilder for chaining, and only build leaves the chain by returning
     * a KotlinType.
     */
    interface TypeBuilder {
        /**
         * The parameter types of setVisibility and setModality are as declared here: Modality for
         * setVisibility and DescriptorVisibility for setModality.
         */
        TypeBuilder setVisibility(kotlin.reflect.jvm.internal.impl.descriptors.Modality visibility);
        TypeBuilder setModality(kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility modality);
        TypeBuilder setArguments(List arguments);
        TypeBuilder setReturnType(kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor returnType);
        TypeBuilder setParameters(List parameters);
        TypeBuilder setDispatchReceiver(kotlin.reflect.jvm.internal.impl.types.TypeSubstitution dispatchReceiver);
        TypeBuilder setSource(kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations source);
        TypeBuilder setSubstitution(kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind substitution);
        TypeBuilder setAnnotations(kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor annotations);
        TypeBuilder setTypeAnnotations(kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor annotations);
        TypeBuilder setConstructor(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor constructor);
        /**
         * Takes the library's own KotlinType, not app.types2.KotlinType.
         */
        TypeBuilder setKind(kotlin.reflect.jvm.internal.impl.types.KotlinType kind);
        TypeBuilder setName(kotlin.reflect.jvm.internal.impl.name.Name name);
        TypeBuilder setMarkedNullable(boolean markedNullable);
        TypeBuilder makeNullableBuilder();
        TypeBuilder makeNotNullableBuilder();
        TypeBuilder clearOwner();
        /**
         * Stores a value under a CallableDescriptor.UserDataKey, and the builder is returned for
         * further calls.
         */
        TypeBuilder putUserData(kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey userDataKey, Object value);
        TypeBuilder markAsPreserved();
        TypeBuilder reset();
        KotlinType build();
    }
}

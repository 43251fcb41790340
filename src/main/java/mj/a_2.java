/*
 * Lets a Koin definition also be resolved by extra types. The listed classes are appended to the
 * bean definition's secondary types. The module then maps an index key for each class to the same
 * instance factory.
 */
package mj;

import java.util.Collection;

public abstract class a_2 {
    public static final kotlin.Pair a(kotlin.Pair module, kotlin.reflect.KClass[] classes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classes, "classes");
        org.koin.core.definition.BeanDefinition registry = ((org.koin.core.instance.InstanceFactory) module.getSecond()).getBeanDefinition();
        registry.setSecondaryTypes(kotlin.collections.CollectionsKt.plus((Collection) registry.getSecondaryTypes(), classes));
        for (kotlin.reflect.KClass cls : classes) {
            // The key includes the definition's qualifier and scope qualifier, so a lookup by one
            // of these classes must use the same qualifiers.
            String canonicalName = org.koin.core.definition.BeanDefinitionKt.indexKey(cls, ((org.koin.core.instance.InstanceFactory) module.getSecond()).getBeanDefinition().getQualifier(), ((org.koin.core.instance.InstanceFactory) module.getSecond()).getBeanDefinition().getScopeQualifier());
            ((org.koin.core.module.Module) module.getFirst()).saveMapping(canonicalName, (org.koin.core.instance.InstanceFactory) module.getSecond());
        }
        // The same pair is returned, so calls can be chained after a definition.
        return module;
    }
}

/*
 * Koin instance factory that keeps nothing between calls: each get request goes straight to create
 * with the given context.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryInstanceFactory extends InstanceFactory {
    public FactoryInstanceFactory(org.koin.core.definition.BeanDefinition beanDefinition) {
        super(beanDefinition);
        Intrinsics.checkNotNullParameter(beanDefinition, "beanDefinition");
    }

    @Override
    public Object get(InstanceContext instanceContext) {
        Intrinsics.checkNotNullParameter(instanceContext, "context");
        return create(instanceContext);
    }
}

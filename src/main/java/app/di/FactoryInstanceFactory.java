package app.di;

import gf.j_2;

/**
 * Builds a new instance on every get; nothing is kept between calls.
 */
public final class FactoryInstanceFactory extends InstanceFactory {
    public FactoryInstanceFactory(cj.a_2 beanDefinition) {
        super(beanDefinition);
        j_2.f(beanDefinition, "beanDefinition");
    }

    @Override
    public Object get(InstanceContext instanceContext) {
        j_2.f(instanceContext, "context");
        return create(instanceContext);
    }
}

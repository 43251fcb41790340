package app.di;

import gf.j_2;

import se.w_2;

/**
 * Keeps one instance for the life of the factory; the first get creates it and later calls return
 * the same object.
 */
public final class SingleInstanceFactory extends InstanceFactory {
    public Object instance;

    public SingleInstanceFactory(cj.a_2 beanDefinition) {
        super(beanDefinition);
        j_2.f(beanDefinition, "beanDefinition");
    }

    /**
     * The context is ignored; only whether an instance is stored matters.
     */
    public boolean isCreated(InstanceContext instanceContext) {
        return this.instance != null;
    }

    @Override
    public Object get(final InstanceContext instanceContext) {
        j_2.f(instanceContext, "context");
        // the instance is created at most once, under the lock of this factory
        oj.b_2.a.f(this, new ff.a_2() {
            @Override
            public Object invoke() {
                return createIfAbsent(SingleInstanceFactory.this, instanceContext);
            }
        });
        return getInstance();
    }

    private static w_2 createIfAbsent(SingleInstanceFactory singleInstanceFactory, InstanceContext instanceContext) {
        if (!singleInstanceFactory.isCreated(instanceContext)) {
            setInstance(singleInstanceFactory, singleInstanceFactory.create(instanceContext));
        }
        return w_2.a;
    }

    @Override
    public Object create(InstanceContext instanceContext) {
        j_2.f(instanceContext, "context");
        // Once an instance is stored, create returns it instead of building another.
        return this.instance == null ? super.create(instanceContext) : getInstance();
    }

    public final Object getInstance() {
        Object obj = this.instance;
        // Also reached when creation returned null, since null is the not-created state.
        if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return obj;
    }

    public static final void setInstance(SingleInstanceFactory singleInstanceFactory, Object instance) {
        singleInstanceFactory.instance = instance;
    }
}

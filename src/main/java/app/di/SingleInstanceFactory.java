/*
 * Koin instance factory that creates its value once and returns the cached instance on each later
 * get. get creates the value under a lock on the factory and reads the cache after the lock is
 * released. create also returns the cached value once one exists.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SingleInstanceFactory extends InstanceFactory {
    public Object instance;

    public SingleInstanceFactory(org.koin.core.definition.BeanDefinition beanDefinition) {
        super(beanDefinition);
        Intrinsics.checkNotNullParameter(beanDefinition, "beanDefinition");
    }

    /**
     * The context argument is ignored; only whether a value is cached counts.
     */
    public boolean isCreated(InstanceContext instanceContext) {
        return this.instance != null;
    }

    @Override
    public Object get(final InstanceContext instanceContext) {
        Intrinsics.checkNotNullParameter(instanceContext, "context");
        // the instance is created at most once, under the lock of this factory
        // (KoinPlatformTools.synchronized, whose name Java cannot call; on the JVM it is this block)
        synchronized (this) {
            createIfAbsent(SingleInstanceFactory.this, instanceContext);
        }
        return getInstance();
    }

    private static Unit createIfAbsent(SingleInstanceFactory singleInstanceFactory, InstanceContext instanceContext) {
        if (!singleInstanceFactory.isCreated(instanceContext)) {
            setInstance(singleInstanceFactory, singleInstanceFactory.create(instanceContext));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object create(InstanceContext instanceContext) {
        Intrinsics.checkNotNullParameter(instanceContext, "context");
        // Before a value is cached this defers to the inherited create, and afterwards it returns
        // the cached value without building another.
        return this.instance == null ? super.create(instanceContext) : getInstance();
    }

    public final Object getInstance() {
        Object obj = this.instance;
        // If the inherited create returned null, get stores null and then fails here with
        // IllegalStateException.
        if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return obj;
    }

    public static final void setInstance(SingleInstanceFactory singleInstanceFactory, Object instance) {
        singleInstanceFactory.instance = instance;
    }
}

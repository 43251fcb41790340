/*
 * Supplies BaseNetworkModule's RxJava 2 call adapter factory, throwing NullPointerException
 * instead of returning null.
 */
package app.network;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class CallAdapterFactoryProvider implements Factory {
    public static retrofit2.CallAdapter.Factory provideCallAdapterFactory() {
        return Preconditions.checkNotNullFromProvides(BaseNetworkModule.INSTANCE.createCallAdapterFactory());
    }
}

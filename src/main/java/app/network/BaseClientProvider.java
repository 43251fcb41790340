/*
 * Supplies the plain base OkHttpClient from BaseNetworkModule, failing with NullPointerException
 * rather than returning null.
 */
package app.network;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class BaseClientProvider implements Factory {
    public static OkHttpClient provideBaseClient() {
        return Preconditions.checkNotNullFromProvides(BaseNetworkModule.INSTANCE.createBaseClient());
    }
}

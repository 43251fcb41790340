/*
 * Static factory that copies the base Retrofit with the given client through LoggedModule, and
 * throws NullPointerException instead of returning a null Retrofit.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class LoggedRetrofitProvider implements Factory {
    public static Retrofit provideLoggedRetrofit(Retrofit baseRetrofit,
                                             OkHttpClient appOkHttpClient) {
        return Preconditions.checkNotNullFromProvides(LoggedModule.INSTANCE.createLoggedRetrofit(baseRetrofit, appOkHttpClient));
    }
}

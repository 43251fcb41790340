/*
 * Turns the given Moshi into a Retrofit converter factory through BaseNetworkModule, throwing
 * NullPointerException if the result is null.
 */
package app.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ConverterFactoryProvider implements Factory {
    public static retrofit2.Converter.Factory provideConverterFactory(Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(BaseNetworkModule.INSTANCE.createConverterFactory(moshi));
    }
}

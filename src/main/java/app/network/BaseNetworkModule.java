/*
 * Builds the shared networking pieces that the other modules start from: a Moshi with date
 * adapters, a Moshi converter factory, an RxJava 2 call adapter factory, a logging interceptor and
 * a default OkHttpClient. createBaseRetrofit joins the converter, call adapter and client into one
 * Retrofit. ApiModule and LoggedModule copy that Retrofit and give it their own clients.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.eltalin.obbevex.data.webservice.json.LocalDateAdapter;
import ru.eltalin.obbevex.data.webservice.json.LocalDateTimeAdapter;

import com.squareup.moshi.Moshi;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class BaseNetworkModule {

    public static final BaseNetworkModule INSTANCE = new BaseNetworkModule();

    public final Moshi createMoshi() {
        Moshi moshi = new Moshi.Builder()
                .add(LocalDateAdapter.INSTANCE)
                .add(LocalDateTimeAdapter.INSTANCE)
                .build();

        return moshi;
    }

    public final retrofit2.Converter.Factory createConverterFactory(Moshi moshi) {
        retrofit2.converter.moshi.MoshiConverterFactory basicFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
        // withNullSerialization writes null properties as JSON null instead of leaving them out of
        // request bodies.
        retrofit2.converter.moshi.MoshiConverterFactory factory = basicFactory.withNullSerialization();

        return factory;
    }

    public final retrofit2.CallAdapter.Factory createCallAdapterFactory() {
        // Calls made through this factory subscribe on the io scheduler, so callers don't need to
        // call subscribeOn themselves.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io());

        return callAdapterFactory;
    }

    public final okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor(boolean logging) {
        okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // true logs the headers and bodies of every request and response. false turns logging off
        // but keeps the interceptor in the chain.
        httpLoggingInterceptor.setLevel(logging ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    public final OkHttpClient createBaseClient() {
        return new OkHttpClient();
    }

    public final Retrofit createBaseRetrofit(retrofit2.Converter.Factory converterFactory,
                                            retrofit2.CallAdapter.Factory callAdapterFactory,
                                            OkHttpClient baseOkHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://override.com")
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(baseOkHttpClient)
                .build();

        return retrofit;
    }
}

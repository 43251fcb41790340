package app.network;

import yc.t_2;

import re.a_2;

import ge.d_2;

public abstract class ConverterFactoryProvider implements a_2 {
    public static qj.f_2.a_2 provideConverterFactory(t_2 moshi) {
        return d_2.d(BaseNetworkModule.INSTANCE.createConverterFactory(moshi));
    }
}

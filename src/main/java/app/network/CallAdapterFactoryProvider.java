package app.network;

import re.a_2;

import ge.d_2;

public abstract class CallAdapterFactoryProvider implements a_2 {
    public static qj.c_2.a_2 provideCallAdapterFactory() {
        return d_2.d(BaseNetworkModule.INSTANCE.createCallAdapterFactory());
    }
}

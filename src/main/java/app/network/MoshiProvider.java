package app.network;

import yc.t_2;

import re.a_2;

import ge.d_2;

public abstract class MoshiProvider implements a_2 {
    public static t_2 provideMoshi() {
        return d_2.d(BaseNetworkModule.INSTANCE.createMoshi());
    }
}

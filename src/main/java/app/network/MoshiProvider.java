/*
 * Supplies BaseNetworkModule's Moshi with the date adapters, throwing NullPointerException if the
 * result is null.
 */
package app.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class MoshiProvider implements Factory {
    public static Moshi provideMoshi() {
        return Preconditions.checkNotNullFromProvides(BaseNetworkModule.INSTANCE.createMoshi());
    }
}

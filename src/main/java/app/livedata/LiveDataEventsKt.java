/*
 * Posts a fresh Event wrapper on each call, so every post carries its own unhandled flag.
 * postValue may be called from any thread, and several quick posts can collapse into the last one.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataEventsKt {
    public static final void postUnit(MutableLiveData<Event<Unit>> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        mutableLiveData.postValue(new Event<>(Unit.INSTANCE));
    }

    public static final <T> void postEvent(MutableLiveData<Event<T>> mutableLiveData, T t) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        mutableLiveData.postValue(new Event<>(t));
    }
}

/*
 * Both extensions only forward the receiver and value to the static helpers and add no behaviour
 * of their own.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Kotlin extension forms of the helpers in [LiveDataEventsKt], so view models can write
 * `liveData.postEvent(value)` and `liveData.postUnit()`.
 */
fun MutableLiveData<Event<Unit>>.postUnit(): Unit = LiveDataEventsKt.postUnit(this)

fun <T> MutableLiveData<Event<T>>.postEvent(value: T): Unit = LiveDataEventsKt.postEvent(this, value)

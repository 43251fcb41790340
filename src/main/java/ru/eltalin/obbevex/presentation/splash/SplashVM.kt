/*
 * Delays the move from splash to main: scheduleNavigation posts a runnable to a main-thread
 * handler, which after 5 seconds pushes a Unit event into result for the activity to observe.
 * cancelPending removes that runnable, so a destroyed screen gets no event; screen tracking goes
 * to the injected ScreenTracker.
 */
package ru.eltalin.obbevex.presentation.splash

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ScreenTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.livedata.Event
import app.livedata.LiveDataEventsKt.postUnit

@HiltViewModel
internal class SplashVM @Inject constructor(
    private val setScreenNameUseCase: ScreenTracker
) : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single instance so that removeCallbacks can match and remove the same runnable.
     */
    private val hideRunnable = Runnable { postNavigation() }

    private val resultData = MutableLiveData<Event<Unit>>()
    val result: LiveData<Event<Unit>> = resultData

    private fun postNavigation() = postUnit(resultData)

    fun cancelPending() = handler.removeCallbacks(hideRunnable)

    fun setScreenName(activity: Activity) = setScreenNameUseCase.trackActivity(activity)

    fun scheduleNavigation() {
        // переход на главный экран через 5 секунд
        handler.postDelayed(hideRunnable, 5_000)
    }
}

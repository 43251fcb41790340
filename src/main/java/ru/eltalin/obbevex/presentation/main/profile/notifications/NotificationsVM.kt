/*
 * Loads all of the user's messages from NotificationSource with the ALL filter, publishes them,
 * and then asks the source to set the unread ones to READ. The screen gets the list as it was
 * fetched before marking, so unread entries still show as unread. A missing host or a refused
 * connection becomes a one-shot ioException event; other failures are only logged. The loader flag
 * covers the whole run.
 */
package ru.eltalin.obbevex.presentation.main.profile.notifications

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.NotificationSource
import app.livedata.Event
import app.livedata.postUnit
import app.model.NotificationFilter
import kotlinx.coroutines.launch
import ru.eltalin.obbevex.domain.models.notification.Notification
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * The user's messages: all of them are listed, and the unread ones are marked read on the server
 * once they have been shown.
 */
class NotificationsVM(
    private val notificationSource: NotificationSource,
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val notificationsState = MutableLiveData<List<Notification>>()
    val notifications: LiveData<List<Notification>> = notificationsState

    private val ioExceptionEvent = MutableLiveData<Event<Unit>>()
    val ioException: LiveData<Event<Unit>> = ioExceptionEvent

    fun loadNotifications() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                val messages = notificationSource.loadMessages(NotificationFilter.ALL).orEmpty()
                notificationsState.value = messages
                // This runs after the list is published. If it fails, the catches below handle it
                // with the list already shown, and a network failure here also posts the error
                // event.
                markRead(messages)
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                ioExceptionEvent.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                ioExceptionEvent.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadingState.value = false
        }
    }

    /** The shown messages that are still unread become read; the list keeps their unread marks. */
    private suspend fun markRead(messages: List<Notification>) {
        // Messages without parameters or without a messageId are skipped. Example: three messages
        // with unread flags true, false, true and ids "7", "8", null give the filter result [msg1,
        // msg3], and mapNotNull turns that into ["7"].
        val unreadIds = messages.filter { it.parameters?.unread == true }.mapNotNull { it.parameters?.messageId }
        // No request is made when nothing is unread.
        if (unreadIds.isNotEmpty()) {
            notificationSource.updateMessageStatus(unreadIds, NotificationFilter.READ)
        }
    }

    /**
     * Builds the screen for this view model; the fragment takes no arguments.
     */
    companion object {
        fun newInstance(): Fragment = NotificationsFragment()
    }
}

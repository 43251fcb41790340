/*
 * Exposes the notification source's update stream as LiveData for the update dialog, and its
 * companion builds that dialog.
 */
package ru.eltalin.obbevex.presentation.main.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.domain.NotificationSource
import kotlinx.coroutines.flow.map

/**
 * The notice that this app version is no longer supported: the message of the last required
 * update the server sent (HomeVM saves it), null until there is one.
 */
class UpdateRequestVM(
    notificationsRepository: NotificationSource,
) : ViewModel() {

    /**
     * Any emitted value that is not a String becomes null, which the dialog shows as its default
     * title.
     */
    val message: LiveData<String?> = notificationsRepository.getUpdates().map { it as? String }.asLiveData()

    companion object {
        fun create() = UpdateRequestFragment()
    }
}

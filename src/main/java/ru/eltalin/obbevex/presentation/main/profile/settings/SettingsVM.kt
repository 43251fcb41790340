/*
 * Backs the settings screen. The region comes straight from the repository's flow. The
 * notification state is read from PushSettings only when refreshNotificationsState is called. The
 * cache size is measured on the IO dispatcher and set back on the main thread. clearCache deletes
 * the cache folder's contents and then measures again, so cacheSize is updated after every clear.
 */
package ru.eltalin.obbevex.presentation.main.profile.settings

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.domain.PushSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.region.Region

/** The app's settings: the region, whether notifications may show, and the cached files. */
class SettingsVM(
    private val application: Application,
    private val pushSettings: PushSettings,
    regionRepository: RegionRepository,
) : ViewModel() {

    /**
     * asLiveData collects the flow only while the LiveData has an active observer.
     */
    val region: LiveData<Region?> = regionRepository.regions.asLiveData()

    private val notificationsState = MutableLiveData<Boolean>()
    val notificationsEnabled: LiveData<Boolean> = notificationsState

    private val cacheSizeState = MutableLiveData<Long>()
    val cacheSize: LiveData<Long> = cacheSizeState

    /** Notifications are switched in the system settings, so their state is read again on return. */
    fun refreshNotificationsState() {
        // Until this first runs, the LiveData holds no value, which SettingsFragment treats as
        // off.
        notificationsState.value = pushSettings.areNotificationsEnabled()
    }

    fun openNotificationSettings(context: Context) {
        pushSettings.openNotificationSettings(context)
    }

    fun loadCacheSize() {
        viewModelScope.launch {
            cacheSizeState.value = withContext(Dispatchers.IO) {
                // walkBottomUp visits every file and folder in the tree, but only files are
                // summed. For example, a.jpg of 100 bytes and sub/b.jpg of 250 bytes give 350.
                application.cacheDir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
            }
        }
    }

    /** Deletes everything in the app's cache folder (downloaded pictures among it). */
    fun clearCache() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The cache folder itself stays, and each entry under it is deleted with its
                // contents. A null listing deletes nothing.
                application.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            }
            // withContext returns only after the deletion has finished, so this new measurement
            // sees the emptied folder.
            loadCacheSize()
        }
    }
}

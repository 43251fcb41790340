/*
 * Checks the settings screen without a server rule. Notifications are turned off for the app and a
 * cache file is written, so the screen must show the push switch off, the version line and a cache
 * size. Tapping the push row opens a request dialog whose confirm button starts the system
 * notification settings for this package. The clear button then empties the cache directory.
 */
package ru.eltalin.obbevex.presentation.main.profile.settings

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.open
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.textOf
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import su.ias.obbevex.R

/** J52: notifications are turned on through the request and the system settings; the cache is cleared. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun notificationsOffLeadToTheSystemSettingsAndTheCacheIsCleared() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Turned off before the screen opens, so the push switch starts unchecked.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The 2048 zero bytes give the cache a size above zero, so there is a size to show and a
        // file to delete.
        val cached = File(context.cacheDir, "picture.png").apply { writeBytes(ByteArray(2048)) }

        val settings = launchMain().open(R.id.settings_fragment)
        val screen = settings.requireView()
        assertFalse(screen.findViewById<CompoundButton>(R.id.sm_settings_push)!!.isChecked)
        assertEquals("Версия приложения 3.2.4", screen.textOf(R.id.tv_settings_about))
        // The size is computed after the screen is shown, hence the wait.
        waitUntil("the cache size") { screen.textOf(R.id.tv_settings_cache_size).isNotEmpty() }

        screen.findViewById<View>(R.id.ll_settings_push)!!.performClick()
        idle()
        // The request dialog is found in the settings fragment's child manager under REQUEST_KEY
        // as its tag.
        val request = settings.childFragmentManager.findFragmentByTag(PushSettingsRequestDialog.REQUEST_KEY)!!.requireView()
        request.findViewById<View>(R.id.btn_push_settings_success)!!.performClick()
        idle()
        // Robolectric records started activities. nextStartedActivity returns the one the confirm
        // button launched.
        val opened = shadowOf(settings.requireActivity()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(context.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        screen.findViewById<View>(R.id.tv_settings_cache_clear)!!.performClick()
        // Clearing runs asynchronously. Afterwards the cache directory must hold no files at all,
        // not just lack this one.
        waitUntil("the cache to be cleared") { !cached.exists() }
        assertTrue(context.cacheDir.listFiles().isNullOrEmpty())
    }
}

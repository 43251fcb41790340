/*
 * Wraps a private SharedPreferences store holding the login, password, device id, and per-URL
 * expires and md5 values, and also reports AR support and device build info. Per-URL keys are the
 * URL with a fixed prefix, so save and get calls must pass the identical URL string.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.device.DeviceIdProvider
import com.google.ar.core.ArCoreApk
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DeviceSettings(private val application: Application) {

    companion object {
        /**
         * This value is shared across all instances, and checkArAvailability writes 1 when AR is
         * supported and 2 otherwise.
         */
        var arSupport = 0 // 0: check, 1: yes, other: no
    }

    private val prefs = application.applicationContext
        .getSharedPreferences("DiskSettingsDataStore", Context.MODE_PRIVATE)

    fun checkArAvailability(): Boolean {
        val avail = ArCoreApk.getInstance().checkAvailability(application)
        if (avail.isTransient) {
            // A transient result schedules the same check again on the main looper after 360 ms,
            // and that later run rewrites arSupport.
            Handler(Looper.getMainLooper()).postDelayed({ checkArAvailability() }, 360)
        }
        arSupport = if (avail.isSupported) 1 else 2
        return arSupport == 1
    }

    /**
     * Suspends until DeviceIdProvider delivers an id, stores it under the deviceId key, then
     * resumes the caller with it.
     */
    suspend fun fetchDeviceId(): String? =
        suspendCancellableCoroutine { continuation ->
            DeviceIdProvider.requestDeviceId { deviceId ->
                saveDeviceId(deviceId)
                continuation.resume(deviceId)
            }
        }

    fun clearCredentials() {
        clearLogin()
        clearPass()
    }

    fun clearLogin() {
        prefs.edit().remove("app_login").apply()
    }

    fun clearPass() {
        prefs.edit().remove("app_pass").apply()
    }

    fun getLogin(): String? = prefs.getString("app_login", null)

    fun getPass(): String? = prefs.getString("app_pass", null)

    fun getDeviceModel(): String = Build.MODEL
    fun getDeviceBrand(): String = Build.BRAND

    /**
     * Reads the value stored by saveExpires for this exact URL.
     */
    fun getExpires(url: String): String? = prefs.getString("expires_" + url, "")

    fun getMd5(url: String): String? = prefs.getString("md5_" + url, "")

    private fun saveDeviceId(deviceId: String) = prefs.edit().putString("deviceId", deviceId).apply()

    /**
     * Login and password are written by two separate apply calls, each committed on its own.
     */
    fun saveCredentials(login: String, pass: String) {
        saveLogin(login)
        savePass(pass)
    }

    fun saveLogin(login: String?) = prefs.edit().putString("app_login", login).apply()

    fun savePass(pass: String?) = prefs.edit().putString("app_pass", pass).apply()

    fun saveExpires(url: String, expires: String) = prefs.edit().putString("expires_" + url, expires).apply()

    fun saveMd5(url: String, hash: String) = prefs.edit().putString("md5_" + url, hash).apply()

}

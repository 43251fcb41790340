/*
 * Starts the app's analytics and messaging SDKs once per process from onCreate, in a fixed order:
 * Firebase, Mindbox, Yandex Metrica, then AppsFlyer. Before anything else, onCreate puts the
 * running Application into the static instance field. Only the Mindbox step checks which process
 * it runs in and catches its own exceptions. AppsFlyer also gets the stored user's id and email
 * from the injected repository.
 */
package ru.eltalin.obbevex.presentation

import android.app.ActivityManager
import android.os.Process
import app.base.Hilt_App
import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import cloud.mindbox.mobile_sdk.logger.Level
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush
import javax.inject.Inject
import repository.UserDataRepository
import su.ias.obbevex.R

class App : Hilt_App() {

    companion object {
        /**
         * Set as the first step of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    @Inject
    lateinit var userDataRepository: UserDataRepository

    /**
     * Returns null when no running process matches this pid; on some devices runningAppProcesses
     * may itself be null, and the loop would then throw. (Not getProcessName: that is a static
     * method of Application since API 28, with the same JVM signature.)
     */
    fun getCurrentProcessName(): String? {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            if (process.pid == Process.myPid()) {
                return process.processName
            }
        }
        return null
    }

    /**
     * The SDK is initialised with the conversion callback and then started; currency and user
     * identity are set after start.
     */
    fun initAppsFlyer() {
        val conversionListener: AppsFlyerConversionListener = AppsFlyerCallback()
        AppsFlyerLib.getInstance().setHost("", "appsflyersdk.com")
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, applicationContext)
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().setCurrencyCode("RUB")

        val userInfo = userDataRepository.getUserInfo()

        // When the repository has no user info, neither a customer id nor an email is sent.
        userInfo?.let { AppsFlyerLib.getInstance().setCustomerUserId(it.userId) }
        // Blank or missing emails are skipped; the rest are passed with the SHA256 crypt type.
        if (!userInfo?.email.isNullOrBlank()) {
            AppsFlyerLib.getInstance().setUserEmails(AppsFlyerProperties.EmailsCryptType.SHA256, userInfo?.email)
        }
    }

    /**
     * Only the process whose name equals the package name (the main process) sets up Mindbox;
     * other processes, or a null name, only print a message. Any exception is printed and
     * swallowed, so app start continues.
     */
    fun initMindbox() {
        try {
            val processName = getCurrentProcessName()
            if (processName == packageName) {
                val configuration = MindboxConfiguration.Builder(applicationContext, "api.mindbox.ru", "YOUR_MINDBOX_ENDPOINT_ID")
                    .subscribeCustomerIfCreated(true)
                    .shouldCreateCustomer(true)
                    .build()

                Mindbox.setLogLevel(Level.VERBOSE)
                // MindboxFirebase is passed as the push module list.
                Mindbox.init(applicationContext, configuration, listOf(MindboxFirebase))
            } else {
                println("MindboxAppProcess - Not initSdk in $processName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Remote Config settings are applied after FirebaseApp.initializeApp, which has to run first.
     */
    fun initFirebase() {
        FirebaseApp.initializeApp(this)
        // --- Инициализация Remote Config ---
        Firebase.remoteConfig
            .setConfigSettings(remoteConfigSettings {
                // Интервал обновления - 1 час (3600с).
                setMinimumFetchInterval(3600L)
            })
    }

    /**
     * The API key comes from string resources; push is initialised after activation.
     */
    fun initYandexMetrica() {
        // Building configuration.
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_api_key))
            .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        YandexMetricaPush.init(applicationContext)
    }

    override fun onCreate() {
        // Assigned before super.onCreate so code run during the base class's setup can already see
        // it.
        instance = this
        super.onCreate()
        initFirebase()
        initMindbox()
        initYandexMetrica()
        // Last, because it reads userDataRepository, which is injected and lateinit. Apart from
        // initMindbox, none of these steps catches exceptions, so a failure aborts onCreate.
        initAppsFlyer()
    }
}

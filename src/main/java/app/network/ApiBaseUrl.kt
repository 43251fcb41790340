/*
 * A blank property counts as unset and falls back to the resource. The value is read again on
 * every get call and is never cached.
 */
package app.network

import android.content.Context
import su.ias.obbevex.R

/**
 * The server's base URL: the JVM system property "obbevex.api.url" when it is set (the tests and the
 * start command point the app at the server stand-in with it), else the app's string resource
 * api_base_url. Retrofit needs it to end with "/".
 */
object ApiBaseUrl {
    const val PROPERTY = "obbevex.api.url"

    @JvmStatic
    fun get(context: Context): String =
        System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: context.getString(R.string.api_base_url)
}

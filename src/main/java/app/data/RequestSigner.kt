/*
 * Signs outgoing OkHttp requests by adding md5 and expires query parameters that are stored per
 * URL path in DeviceSettings. When a DeviceIp is given, a new signature is computed and saved for
 * the request's path first. When it is not, the values already stored for that path are reused.
 */
package app.data

import android.util.Base64
import okhttp3.Request
import java.security.MessageDigest
import java.text.SimpleDateFormat
import ru.eltalin.obbevex.domain.models.device_ip.DeviceIp
import app.auth.HashServiceProvider

class RequestSigner(
    private val hashServiceProvider: HashServiceProvider,
    private val settingsRepository: DeviceSettings
) {

    fun getDeviceIp(): DeviceIp =
        hashServiceProvider.ipApi.getIp().execute().body()!!

    // Stores the expiry time and an MD5 signature of expiry, path and device IP for the given path
    fun saveSignature(path: String, deviceIp: DeviceIp) {
        try {
            // The shared SimpleDateFormat is not thread-safe, so parsing is synchronized on it.
            val parsedDate = synchronized(dateFormat) { dateFormat.parse(deviceIp.date_server!!) }!!
            // Expiry is the server time in epoch seconds plus three hours; for example,
            // 1000000000000 ms gives "1000010800".
            val expires = (parsedDate.time / 1000 + 3 * 3600).toString()
            settingsRepository.saveExpires(path, expires)
            val signString = "$expires$path${deviceIp.ip} YOUR_SIGNING_SALT"
            val digest = MessageDigest.getInstance("MD5")
            digest.update(signString.toByteArray())
            // The output is made URL-safe: trim drops the trailing newline, padding is removed,
            // and + and / become - and _.
            val md5 = Base64.encodeToString(digest.digest(), Base64.NO_CLOSE)
                .trim()
                .replace("=", "")
                .replace("+", "-")
                .replace("/", "_")
            settingsRepository.saveMd5(path, md5)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun signRequest(request: Request, deviceIp: DeviceIp?): Request {
        if (deviceIp != null) {
            val requestPath = request.url.toUrl().path
            saveSignature(requestPath, deviceIp)
        }
        val md5 = settingsRepository.getMd5(request.url.toUri().path)
        val expires = settingsRepository.getExpires(request.url.toUri().path)
        return request.newBuilder()
            .header("app-type-id", "mindbox_device_uuid")
            .url(
                request.url.newBuilder()
                    .removeAllQueryParameters("md5")
                    .removeAllQueryParameters("expires")
                    .addQueryParameter("md5", md5)
                    .addQueryParameter("expires", expires)
                    .build()
            )
            .build()

    }

    private companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}

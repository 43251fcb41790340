/*
 * Downloads a JSON array of link entries over HTTP GET, takes each entry's target package name
 * into a set, and passes it wrapped in a BankSet to onSuccess. The call blocks the calling thread,
 * and both callbacks run on it. Results and errors are delivered only while the CancellationToken
 * is not disposed. The body reader is closed in finally on every path.
 */
package pay

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import ru.tinkoff.acquiring.sdk.exceptions.NetworkException
import state.CancellationToken
import state.BankSet
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class AssetLinksClient internal constructor() {
    private val gson: Gson = GsonBuilder().create()

    /**
     * A non-200 status, an IOException or a JsonSyntaxException goes to onFailure. Other
     * exceptions propagate to the caller, such as a cast failure on an unexpected JSON shape.
     */
    fun fetchPackageNames( request: CancellationToken, onSuccess: (BankSet) -> Unit, onFailure: (Throwable) -> Unit) {
        var reader: InputStreamReader? = null
        try {
            val url = URL("https://qr.nspk.ru/.well-known/assetlinks.json")
            val connection = url.openConnection() as HttpURLConnection

            connection.requestMethod = "GET"
            connection.connect()

            val responseCode = connection.responseCode
            // Only 200 counts as success, so any other code fails here, including other 2xx codes.
            // The reader is still null at this point, so finally closes nothing.
            if (responseCode != 200) {
                if (!request.isDisposed()) {
                    onFailure.invoke(NetworkException("Got server error response code $responseCode"))
                }
                return
            }
            reader = InputStreamReader(connection.inputStream)
            val json = readAll(reader)
            val data = gson.fromJson(json, List::class.java) as List<*>
            @Suppress("UNCHECKED_CAST")
            val names = data.map { ((it as Map<*, *>)["target"] as Map<*, *>)["package_name"] }.toSet() as Set<String>
            if (!request.isDisposed()) {
                onSuccess.invoke(
                    BankSet(
                        names
                    )
                )
            }
        } catch (e: IOException) {
            if (!request.isDisposed()) {
                onFailure.invoke(e)
            }
        } catch (e: JsonSyntaxException) {
            if (!request.isDisposed()) {
                onFailure.invoke(e)
            }
        } finally {
            reader?.close()
        }
    }

    /**
     * Reads up to 4096 chars per call and appends them until read returns -1. An empty stream
     * yields an empty string.
     */
    fun readAll(reader: InputStreamReader): String {
        val CHUNK_SIZE = 4096
        val buffer = CharArray(CHUNK_SIZE)
        val accumulator = StringBuilder()
        var readCount = reader.read(buffer, 0, CHUNK_SIZE)
        while (readCount != -1) {
            accumulator.append(buffer, 0, readCount)
            readCount = reader.read(buffer, 0, CHUNK_SIZE)
        }
        return accumulator.toString()
    }

    companion object
}

/*
 * Streams the content behind a Uri as an OkHttp request body, reading its type and bytes through a
 * ContentResolver.
 */
package app.data

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import kotlin.io.use

internal class ContentUriRequestBody(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val length: Long?
) : RequestBody() {

    /**
     * -1 tells OkHttp the length is unknown, which happens when no size was passed in.
     */
    override fun contentLength(): Long = length ?: -1L

    override fun contentType(): MediaType? = resolver.getType(uri)?.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        // If the resolver returns no stream, nothing is written and no error is raised.
        resolver.openInputStream(uri)?.source()?.use { source ->
            sink.writeAll(source)
        }
    }
}

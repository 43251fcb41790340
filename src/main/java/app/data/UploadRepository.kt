/*
 * Uploads content Uris as one multipart request through the API's uploadFiles call, on the IO
 * dispatcher. For each Uri, readFileInfo queries the resolver for the display name and size.
 * buildRequestBody then wraps the Uri in a ContentUriRequestBody that streams it only when the
 * request is written, and the part is added under an indexed field name. After the call, an error
 * flag in the body raises ApiException; otherwise the list for the matching field is returned.
 */
package app.data

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.auth.AppServiceProvider
import repository.UploadFileRepository
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.eltalin.obbevex.domain.models.upload_file.UploadFile

class UploadRepository(
    private val application: Application,
    private val appServiceProvider: AppServiceProvider
) : UploadFileRepository {

    override suspend fun uploadImages(uris: List<Uri>): List<UploadFile>? = withContext(Dispatchers.IO) {
        val resolver = application.contentResolver
        val parts = ArrayList<MultipartBody.Part>(uris.size)
        // All parts go in the image argument, and file always receives this empty list.
        val descriptions = emptyList<MultipartBody.Part>()

        // With an empty uris list the request is still sent, with no parts.
        uris.forEachIndexed { index, uri ->
            val fileInfo = readFileInfo(uri, resolver)
            // A null size makes the body report an unknown length.
            val requestBody = buildRequestBody(uri, resolver, fileInfo?.second)
            // For example, two Uris give parts image[0] and image[1]. A Uri whose info is null or
            // has no name gets the filename file.tmp.
            parts += MultipartBody.Part.createFormData(
                name = "image[${index}]",
                filename = fileInfo?.first ?: "file.tmp",
                body = requestBody
            )
        }

        val response = appServiceProvider.api.uploadFiles(image = parts, file = descriptions)
        val body = response.data
        if (body.error) {
            throw ApiException(body.message)
        }
        body.image
    }

    override suspend fun uploadFiles(uris: List<Uri>): List<UploadFile>? = withContext(Dispatchers.IO) {
        val resolver = application.contentResolver
        val parts = ArrayList<MultipartBody.Part>(uris.size)
        val descriptions = emptyList<MultipartBody.Part>()

        // Same as uploadImages, except parts are named file[i] and the result comes from the file
        // field.
        uris.forEachIndexed { index, uri ->
            val fileInfo = readFileInfo(uri, resolver)
            val requestBody = buildRequestBody(uri, resolver, fileInfo?.second)
            parts += MultipartBody.Part.createFormData(
                name = "file[${index}]",
                filename = fileInfo?.first ?: "file.tmp",
                body = requestBody
            )
        }

        val response = appServiceProvider.api.uploadFiles(image = parts, file = descriptions)
        val body = response.data
        if (body.error) {
            throw ApiException(body.message)
        }
        body.file
    }

    private fun buildRequestBody(
        uri: Uri,
        resolver: ContentResolver,
        length: Long?
    ): RequestBody {
        return ContentUriRequestBody(
            resolver = resolver,
            uri = uri,
            length = length
        )
    }

    /**
     * Returns the display name and byte size as a pair, or null when the resolver gives no cursor,
     * no row or no size column.
     */
    private fun readFileInfo(uri: Uri, resolver: ContentResolver): Pair<String?, Long>? {
        // use closes the cursor on every path, including the early null return.
        return resolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // A missing name column still yields a pair, with a null name.
            if (!cursor.moveToFirst() || sizeIndex < 0) return@use null
            (if (nameIndex >= 0) cursor.getString(nameIndex) else null) to cursor.getLong(sizeIndex)
        }
    }
}

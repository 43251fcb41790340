/*
 * Declares two suspending uploads that each take a list of content URIs and return an UploadFile
 * list, which may be null.
 */
package repository

import android.net.Uri
import ru.eltalin.obbevex.domain.models.upload_file.UploadFile

/** Uploads pictures and files (content URIs) for forms and the profile. Implemented by app.data.UploadRepository. */
interface UploadFileRepository {
    suspend fun uploadImages(uris: List<Uri>): List<UploadFile>?
    suspend fun uploadFiles(uris: List<Uri>): List<UploadFile>?

    // Names the callers use.
    suspend fun deleteFiles(uris: List<Uri>): List<UploadFile>? = uploadImages(uris)
}

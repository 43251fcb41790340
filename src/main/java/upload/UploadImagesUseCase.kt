/*
 * Hands the URIs to the upload repository and returns its result unchanged, null included.
 */
package upload

import android.net.Uri
import repository.UploadFileRepository
import ru.eltalin.obbevex.domain.models.upload_file.UploadFile

/** Uploads pictures (content URIs) and returns the server's files. */
class UploadImagesUseCase(private val uploadFileRepository: UploadFileRepository) {
    suspend fun uploadImages(uris: List<Uri>): List<UploadFile>? = uploadFileRepository.uploadImages(uris)

    /**
     * An alias of uploadImages; both reach the repository by the same path.
     */
    suspend fun upload(uris: List<Uri>): List<UploadFile>? = uploadImages(uris)
}

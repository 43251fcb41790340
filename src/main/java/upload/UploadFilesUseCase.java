/*
 * Upload step that hands the list unchanged to the non-null UploadFileRepository given at
 * construction.
 */
package upload;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import repository.UploadFileRepository;

public final class UploadFilesUseCase {
    public final UploadFileRepository uploadFileRepository;

    public UploadFilesUseCase(UploadFileRepository uploadFileRepository) {
        Intrinsics.checkNotNullParameter(uploadFileRepository, "uploadFileRepository");
        this.uploadFileRepository = uploadFileRepository;
    }

    /**
     * Suspend call seen from Java: the caller's continuation goes straight to the repository,
     * whose return value, result or suspension marker, comes back unchanged.
     */
    public final Object uploadFiles(List namedBytes, Continuation continuation) {
        return uploadFileRepository.uploadFiles(namedBytes, continuation);
    }

}

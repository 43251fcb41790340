/*
 * Delete-files step that forwards the list straight to the UploadFileRepository given at
 * construction.
 */
package upload;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import repository.UploadFileRepository;

public final class DeleteFilesUseCase {
    public final UploadFileRepository uploadFileRepository;

    public DeleteFilesUseCase(UploadFileRepository uploadFileRepository) {
        Intrinsics.checkNotNullParameter(uploadFileRepository, "uploadFileRepository");
        this.uploadFileRepository = uploadFileRepository;
    }

    /**
     * Kotlin suspend signature seen from Java: the continuation is passed through unchanged, so
     * the repository's result or suspension marker is returned as is.
     */
    public final Object deleteFiles(List list, Continuation continuation) {
        return uploadFileRepository.deleteFiles(list, continuation);
    }

}

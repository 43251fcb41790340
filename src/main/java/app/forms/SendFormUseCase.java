/*
 * Submits a form request through the form repository under the currently stored region, as a
 * Kotlin suspend-style call that completes with Unit.
 */
package app.forms;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.form.SendFormRequest;
import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import xl.FormRepository;
import repository.RegionRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SendFormUseCase {
    public final FormRepository formRepository;
    public final RegionRepository regionRepository;

    public SendFormUseCase(FormRepository formRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(formRepository, "formRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.formRepository = formRepository;
        this.regionRepository = regionRepository;
    }

    public final Object sendForm(SendFormRequest request, Continuation<? super Unit> $completion) {
        Region region = this.regionRepository.getRegion();
        Long id = region != null ? region.getId() : null;
        // Region 1 is used when no region is selected.
        long regionId = id != null ? id.longValue() : 1L;
        Object result = this.formRepository.sendForm(regionId, request, ($completion));
        // When the repository suspends, its marker must be handed back so the coroutine can resume
        // later; otherwise the repository's own result is dropped and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

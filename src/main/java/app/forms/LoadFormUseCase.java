/*
 * Requests a form from the form repository for a given feedback kind, scoped to the region
 * currently stored in the region repository.
 */
package app.forms;

import app.feedback.FeedbackKind;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.coroutines.Continuation;

import xl.FormRepository;
import repository.RegionRepository;

public final class LoadFormUseCase {
    public final FormRepository formRepository;
    public final RegionRepository regionRepository;

    public LoadFormUseCase(FormRepository formRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(formRepository, "formRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.formRepository = formRepository;
        this.regionRepository = regionRepository;
    }

    public final Object loadForm(FeedbackKind feedback, Continuation $completion) {
        Region region = this.regionRepository.getRegion();
        Long id = region != null ? region.getId() : null;
        // Region 1 is used when no region is selected.
        long regionId = id != null ? id.longValue() : 1L;
        // The feedback constant's name() becomes the form key, so renaming a constant changes the
        // request; the repository's result, including a coroutine suspension marker, is returned
        // unchanged.
        return this.formRepository.loadForm(regionId, feedback.name(), $completion);
    }
}

/*
 * Runs idea searches scoped to a region. On every call it reads the current region from the region
 * repository and passes its id, together with the query and filter, to the idea repository's
 * suspending search.
 */
package app.idea;

import ru.eltalin.obbevex.domain.models.region.Region;

import app.repository.IdeaRepository;
import repository.RegionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class IdeaSearchHelper {

    public final RegionRepository regionRepository;
    public final IdeaRepository ideaRepository;

    public IdeaSearchHelper(IdeaRepository ideaRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(ideaRepository, "ideaRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.ideaRepository = ideaRepository;
        this.regionRepository = regionRepository;
    }

    /**
     * Queries the idea repository for the selected region, or for region 1 when none is selected.
     */
    public final Object searchIdeas(String query, String filter, kotlin.coroutines.Continuation continuation) {
        Region region = this.regionRepository.getRegion();
        Long regionId = region != null ? region.getId() : null;
        // A region whose id is null also falls back to 1; a missing region is not the only case.
        long id = regionId != null ? regionId : 1L;
        // The continuation is passed straight through, so this call suspends or returns exactly as
        // the repository search does.
        return this.ideaRepository.search(id, query, filter, continuation);
    }
}

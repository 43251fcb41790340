/*
 * Runs a search by Uri in the current region and falls back to region 1 when there is no current
 * region or it has no id.
 */
package app.usecase;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import repository.RegionRepository;
import repository.SearchRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

public final class SearchByUriUseCase {

    public final RegionRepository regionRepository;

    public final SearchRepository searchRepository;

    public SearchByUriUseCase(RegionRepository regionRepository, SearchRepository searchRepository) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        this.regionRepository = regionRepository;
        this.searchRepository = searchRepository;
    }

    /**
     * Kotlin callers see this as a suspend function; the continuation receives the search result.
     */
    public final Object searchByUri(Uri uri, Continuation continuation) {
        Region currentRegion = this.regionRepository.getCurrentRegion();
        Long id;
        // Falls back to region 1 when no region is selected
        long regionId = (currentRegion == null || (id = currentRegion.getId()) == null) ? 1 : id.longValue();
        // Whatever the repository returns, including the COROUTINE_SUSPENDED marker, is passed
        // back unchanged as the result of this suspend call.
        return this.searchRepository.searchByUri(regionId, uri, continuation);
    }
}

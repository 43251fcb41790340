/*
 * Loads stories for the current region. It reads the region from RegionRepository and passes the
 * region id to StoriesRepository.getStories, returning whatever that call returns.
 */
package app.region;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import repository.RegionRepository;
import app.repository.StoriesRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.region.Region;

public final class RegionStoriesLoader {
    public final RegionRepository regionRepository;
    public final StoriesRepository storiesRepository;

    public RegionStoriesLoader(final @NonNull RegionRepository regionRepository, final @NonNull StoriesRepository storiesRepository) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        Intrinsics.checkNotNullParameter(storiesRepository, "storiesRepository");
        this.regionRepository = regionRepository;
        this.storiesRepository = storiesRepository;
    }

    /**
     * Called from Kotlin as a suspend function, with the continuation passed straight through. The
     * result is therefore either the stories value or the coroutine suspension marker.
     */
    public final @Nullable Object loadStories(final @NonNull Continuation continuation) {
        final Region region = this.regionRepository.getRegion();
        final Long id;
        final long regionId;
        // Falls back to region 1 when no region (or no region id) is known.
        if (region != null && (id = region.getId()) != null) {
            regionId = id;
        } else {
            regionId = 1L;
        }
        return this.storiesRepository.getStories(regionId, continuation);
    }
}

/*
 * Loads bonuses for an order in the current region. It reads the region from RegionRepository on
 * each call and passes its id to BonusesRepository.
 */
package app.bonuses;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.coroutines.Continuation;

import repositories.BonusesRepository;
import repository.RegionRepository;

/**
 * Получает бонусы в контексте текущего региона.
 * Фасад над BonusesRepository.
 */
public final class RegionBonusesUseCase {
    public final BonusesRepository bonusesRepository;
    public final RegionRepository regionRepository;

    public RegionBonusesUseCase(@NotNull BonusesRepository bonusesRepository, @NotNull RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(bonusesRepository, "bonusesRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.bonusesRepository = bonusesRepository;
        this.regionRepository = regionRepository;
    }

    @Nullable
    public final Object getBonuses(@NotNull String orderId, @NotNull Continuation continuation) {
        // Read per call, so a region change applies to the next request.
        Region region = regionRepository.getRegion();
        Long regionId;
        // Falls back to region id 1 when no region is stored or it has no id. For example, a
        // region with id 7 sends 7, and a null region sends 1.
        return bonusesRepository.loadRegionBonuses(
                orderId,
                region != null && (regionId = region.getId()) != null ? regionId : 1L,
                continuation
        );
    }
}

/*
 * Use case that forwards bonus loading for an order and an explicit region id to
 * BonusesRepository, which it requires to be non-null.
 */
package app.bonuses;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import repositories.BonusesRepository;

/**
 * Фасад над BonusesRepository.
 */
public final class BonusesUseCase {
    public final BonusesRepository bonusesRepository;

    public BonusesUseCase(@NotNull BonusesRepository bonusesRepository) {
        Intrinsics.checkNotNullParameter(bonusesRepository, "bonusesRepository");
        this.bonusesRepository = bonusesRepository;
    }

    @Nullable
    public final Object loadBonuses(@NotNull String orderId, long regionId, @NotNull Continuation continuation) {
        // Returns the repository's coroutine-style result as is; with a Continuation argument this
        // may be a suspension marker rather than the loaded bonuses.
        return bonusesRepository.loadBonuses(orderId, regionId, continuation);
    }
}

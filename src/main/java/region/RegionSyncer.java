/*
 * Sends the user's selected region id to the user data repository as a suspending call, falling
 * back to id 1 when there is no region or no id. It returns the coroutine suspension marker when
 * the update suspends, and Unit otherwise.
 */
package region;

import kotlin.jvm.internal.Intrinsics;

import repository.RegionRepository;
import repository.UserDataRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;

public final class RegionSyncer {

    public final RegionRepository regionRepository;
    public final UserDataRepository userDataRepository;

    public RegionSyncer(RegionRepository regionRepository, UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.regionRepository = regionRepository;
        this.userDataRepository = userDataRepository;
    }

    /**
     * Bit 0 of the mask marks flag as omitted, so flag defaults to true; e.g. mask 1 calls
     * syncRegion(true, continuation).
     */
    public static Object syncRegion$default(RegionSyncer regionSyncer, boolean flag, Continuation continuation, int i, Object obj) {
        if ((i & 1) != 0) {
            flag = true;
        }
        return regionSyncer.syncRegion(flag, continuation);
    }

    public final Object syncRegion(boolean flag, Continuation continuation) {
        long regionId;
        Region selectedRegion = this.regionRepository.getSelectedRegion();
        if (selectedRegion != null) {
            Long id = selectedRegion.getId();
            // A region with id 42 sends updateUserRegion(42, flag). A null region or a null id
            // falls through to the fallback below.
            if (id != null) {
                regionId = id.longValue();
                Object result = this.userDataRepository.updateUserRegion(regionId, Boxing.boxBoolean(flag), continuation);
                // Passing COROUTINE_SUSPENDED through tells the caller the update will resume
                // later. Any other result means the update finished, and it is replaced by Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        }
        // Without a selected region the default region id 1 is used
        regionId = 1;
        Object fallbackResult = this.userDataRepository.updateUserRegion(regionId, Boxing.boxBoolean(flag), continuation);
        return fallbackResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? fallbackResult : Unit.INSTANCE;
    }
}

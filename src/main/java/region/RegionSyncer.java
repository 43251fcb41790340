package region;

import gf.j_2;

import repository.RegionRepository;
import repository.UserDataRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

import se.w_2;

import xe.d_2;

import ye.c_2;

import ze.b_2;

public final class RegionSyncer {

    public final RegionRepository regionRepository;
    public final UserDataRepository userDataRepository;

    public RegionSyncer(RegionRepository regionRepository, UserDataRepository userDataRepository) {
        j_2.f(regionRepository, "regionRepository");
        j_2.f(userDataRepository, "userDataRepository");
        this.regionRepository = regionRepository;
        this.userDataRepository = userDataRepository;
    }

    /**
     * A set bit 0 in the mask means the caller omitted flag, so it defaults to true.
     */
    public static Object syncRegion$default(RegionSyncer regionSyncer, boolean flag, d_2 continuation, int i, Object obj) {
        if ((i & 1) != 0) {
            flag = true;
        }
        return regionSyncer.syncRegion(flag, continuation);
    }

    /**
     * Returns the suspension marker unchanged when the update suspends, otherwise the unit result.
     */
    public final Object syncRegion(boolean flag, d_2 continuation) {
        long regionId;
        Region selectedRegion = this.regionRepository.getSelectedRegion();
        if (selectedRegion != null) {
            Long id = selectedRegion.getId();
            if (id != null) {
                regionId = id.longValue();
                // The suspension marker must be passed through untouched so the caller can resume
                // later.
                Object result = this.userDataRepository.updateUserRegion(regionId, b_2.a(flag), continuation);
                return result == c_2.c() ? result : w_2.a;
            }
        }
        // Without a selected region the default region id 1 is used
        regionId = 1;
        Object fallbackResult = this.userDataRepository.updateUserRegion(regionId, b_2.a(flag), continuation);
        return fallbackResult == c_2.c() ? fallbackResult : w_2.a;
    }
}

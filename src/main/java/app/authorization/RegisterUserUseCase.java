/*
 * Builds a registration request from the caller's arguments plus the stored region and
 * installation data, records the registration with both analytics repositories, and hands the
 * request to the user data repository. The region id falls back to 1, and the phone number is
 * normalized before the request is built. The installation id is null when no installation info is
 * stored. Because this is a compiled suspend function, the result is the repository's and may be
 * the suspension marker.
 */
package app.authorization;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

import repository.AppMetricaRepository;
import repository.FirebaseRepository;
import app.data.InstallationInfoRepository;
import repository.RegionRepository;
import repository.UserDataRepository;

import ru.eltalin.obbevex.domain.models.installation_info.InstallationInfo;
import ru.eltalin.obbevex.domain.models.profile.RegisterRequest;
import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.coroutines.Continuation;

public final class RegisterUserUseCase {
    public final AppMetricaRepository appMetricaRepository;
    public final FirebaseRepository firebaseRepository;
    public final InstallationInfoRepository installationInfoRepository;
    public final RegionRepository regionRepository;
    public final UserDataRepository userDataRepository;

    public RegisterUserUseCase(AppMetricaRepository appMetricaRepository, FirebaseRepository firebaseRepository, InstallationInfoRepository installationInfoRepository, RegionRepository regionRepository, UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(appMetricaRepository, "appMetricaRepository");
        Intrinsics.checkNotNullParameter(firebaseRepository, "firebaseRepository");
        Intrinsics.checkNotNullParameter(installationInfoRepository, "installationInfoRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.appMetricaRepository = appMetricaRepository;
        this.firebaseRepository = firebaseRepository;
        this.installationInfoRepository = installationInfoRepository;
        this.regionRepository = regionRepository;
        this.userDataRepository = userDataRepository;
    }

    /**
     * The request takes the arguments in a different order: str2 and z come before str, str3 and
     * the cleaned phone, and the region id and z2 close the list.
     */
    public final Object registerUser(String str, String str2, String str3, String phone, boolean z, boolean z2, Continuation continuation) {
        String cleanedPhone;
        Long id;
        Region region = this.regionRepository.getRegion();
        // falls back to region 1 when no region is selected
        long regionId = 1;
        // A region with id 42 yields 42, while a null region or a region whose id is null keeps 1.
        if (region != null && (id = region.getId()) != null) {
            regionId = id.longValue();
        }
        // A null phone stays null. Otherwise "(123) 456-78-90" becomes "1234567890", and other
        // characters, such as a leading plus, are kept.
        if (phone == null) {
            cleanedPhone = null;
        } else {
            // strip spaces, brackets and dashes from the phone number
            cleanedPhone = new Regex("[ ()-]").replace(phone, "");
        }
        InstallationInfo installationInfo = this.installationInfoRepository.getInstallationInfo();
        RegisterRequest registerRequest = new RegisterRequest(installationInfo == null ? null : installationInfo.getInstallationId(), str2, z, str, str3, cleanedPhone, regionId, z2);
        // Both analytics calls run before the request goes to the repository, so they are made
        // whether or not the registration succeeds.
        this.appMetricaRepository.reportRegistration();
        this.firebaseRepository.logRegistration();
        return this.userDataRepository.register(registerRequest, continuation);
    }
}

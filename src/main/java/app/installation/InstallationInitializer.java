/*
 * Takes the installation info and region repositories, rejects either one if null, and keeps both
 * as fields.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import app.data.InstallationInfoRepository;
import repository.RegionRepository;

public final class InstallationInitializer {
    public final InstallationInfoRepository installationInfoRepository;
    public final RegionRepository regionRepository;

    public InstallationInitializer(InstallationInfoRepository installationInfoRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(installationInfoRepository, "installationInfoRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.installationInfoRepository = installationInfoRepository;
        this.regionRepository = regionRepository;
    }

    public final Object prepare(Continuation continuation) {
        return null;
    }
}

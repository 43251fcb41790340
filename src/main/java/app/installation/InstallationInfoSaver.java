/*
 * Saves installation info through the repository as a suspend-style call that takes a
 * Continuation.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.installation_info.InstallationInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.data.InstallationInfoRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InstallationInfoSaver {
    public final InstallationInfoRepository installationInfoRepository;

    public InstallationInfoSaver(InstallationInfoRepository installationInfoRepository) {
        Intrinsics.checkNotNullParameter(installationInfoRepository, "installationInfoRepository");
        this.installationInfoRepository = installationInfoRepository;
    }

    public final Object saveInfo(InstallationInfo installationInfo, Continuation continuation) {
        Object result = this.installationInfoRepository.saveInstallationInfo(installationInfo, continuation);
        // If the repository call suspends, the COROUTINE_SUSPENDED marker is passed upward so the
        // caller suspends too; otherwise the repository's result is dropped and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}

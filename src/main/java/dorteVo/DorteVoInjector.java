/*
 * Declares the injection method a component uses to fill a DorteVoFragment's dependencies.
 */
package dorteVo;

import ru.eltalin.obbevex.presentation.main.profile.bonuses.bonuses_invite.DorteVoFragment;

public interface DorteVoInjector {
    void inject(DorteVoFragment view);
}

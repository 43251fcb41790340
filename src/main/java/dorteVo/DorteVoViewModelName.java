/*
 * Returns the fully qualified class name string that serves as the DorteVoVM key.
 */
package dorteVo;

public abstract class DorteVoViewModelName {
    public static String getClassName() {
        return "ru.eltalin.obbevex.presentation.main.profile.bonuses.bonuses_invite.DorteVoVM";
    }
}

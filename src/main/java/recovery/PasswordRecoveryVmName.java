/*
 * Returns the fixed fully qualified class name of the password recovery view model.
 */
package recovery;

public abstract class PasswordRecoveryVmName {
    public static String viewModelClassName() {
        return "ru.eltalin.obbevex.presentation.auth.password_recovery.PasswordRecoveryVM";
    }
}

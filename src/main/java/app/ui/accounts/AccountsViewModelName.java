/*
 * Holds the fully qualified class name of the accounts view model.
 */
package app.ui.accounts;

public abstract class AccountsViewModelName {
    public static String className() {
        return "ru.eltalin.obbevex.presentation.main.profile.accounts.AccountsVM";
    }
}

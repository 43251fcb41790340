/*
 * Lets the component inject dependencies into an AccountsFragment.
 */
package app.ui.accounts;

import ru.eltalin.obbevex.presentation.main.profile.accounts.AccountsFragment;

public interface AccountsInjector {
    void inject(AccountsFragment injectable);
}

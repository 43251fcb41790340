/*
 * Supplies the accounts view model class name as a key, and fails if that name is null.
 */
package app.ui.accounts;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AccountsViewModelKeys implements Factory {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(AccountsViewModelName.className());
    }
}

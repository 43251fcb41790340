package app.ui.accounts;

import dagger.internal.Preconditions;

import re.a_2;

/**
 * Exposes the accounts view model class name as its lookup key.
 */
public abstract class AccountsViewModelKeys implements a_2 {
    public static String viewModelKey() {
        return (String) Preconditions.d(AccountsViewModelName.className());
    }
}

/*
 * Returns the alert view-model name after a provides-style null check, which the non-null literal
 * always passes.
 */
package app.alertdialog;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CustomAlertVmResolver implements Factory {
    public static String viewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(CustomAlertVmKeys.viewModelName());
    }
}

/*
 * Supplies the confirm-delete ViewModel class name and fails through Preconditions if that name is
 * null.
 */
package accountdelete;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DeleteAccountConfirmVmLookup implements Factory {
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(DeleteAccountConfirmVmNames.viewModelClassName());
    }
}

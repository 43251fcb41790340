package accountdelete;

import casting.Casts;
import viewmodelkeys.ViewModelKeyHolder;

/**
 * Exposes the view model name through the key holder type.
 */
public abstract class DeleteAccountConfirmVmLookup implements ViewModelKeyHolder {
    public static String resolveViewModelName() {
        // The cast is a no-op on a String and only passes the value through the shared cast
        // helper.
        return (String) Casts.cast(DeleteAccountConfirmVmNames.viewModelClassName());
    }
}

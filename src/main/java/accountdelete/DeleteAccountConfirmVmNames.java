/*
 * Holds the fully qualified DeleteAccountConfirmVM class name as a fixed string.
 */
package accountdelete;

public abstract class DeleteAccountConfirmVmNames {
    public static String viewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.profile.accounts.confirm_delete.DeleteAccountConfirmVM";
    }
}

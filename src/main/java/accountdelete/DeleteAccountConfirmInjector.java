/*
 * Declares the single method that injects dependencies into a DeleteAccountConfirmFragment
 * instance.
 */
package accountdelete;

import ru.eltalin.obbevex.presentation.main.profile.accounts.confirm_delete.DeleteAccountConfirmFragment;

public interface DeleteAccountConfirmInjector {
  void inject(DeleteAccountConfirmFragment deleteAccountConfirmFragment);
}

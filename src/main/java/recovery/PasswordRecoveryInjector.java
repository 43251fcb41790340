package recovery;

/**
 * Implemented by the generated component that HiltBaseFragment casts to, injecting
 * PasswordRecoveryFragment.
 */
public interface PasswordRecoveryInjector {

    void injectViewModel(PasswordRecoveryFragment fragment);
}

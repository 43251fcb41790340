/*
 * Component contract that SignUpFragmentBase.inject uses to inject a SignUpFragment.
 */
package app.signup;

public interface SignUpFragmentInjector {

    void inject(SignUpFragment fragment);
}

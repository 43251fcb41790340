/*
 * Declares the single method through which the component injects SignInEmailFragment.
 */
package app.signin;

public interface SignInEntryPoint {
    void injectSignInEmailFragment(SignInEmailFragment fragment);
}

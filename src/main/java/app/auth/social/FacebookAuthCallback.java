package app.auth.social;

/**
 * Reports a login outcome with its provider: a SocialToken on success or an AuthException on
 * failure.
 */
public interface FacebookAuthCallback {

    void onAuthSuccess(AuthProvider provider, SocialToken result);

    void onAuthFailure(AuthProvider provider, AuthException err);

}

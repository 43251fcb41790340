/*
 * Runs Facebook login as an AuthProvider and turns the outcome into a SocialToken or a
 * FacebookAuthException for a FacebookAuthCallback. startLogin registers this object with the
 * shared LoginManager, then reports an existing access token at once or starts the SDK login. The
 * host activity must forward onActivityResult so the CallbackManager can route the result to
 * onSuccess, onCancel or onError. The callback is held only through a WeakReference, so a report
 * is dropped once it has been collected.
 */
package app.auth.social;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public final class FacebookAuthManager implements AuthProvider, FacebookCallback {

    // Receives activity results for the Facebook SDK login flow.
    public final CallbackManager callbackManager;

    /**
     * Read permissions requested from the SDK, used only when no access token exists yet.
     */
    public final List<String> permissions;

    /**
     * Null until startLogin, so SDK events that arrive before it are dropped; weak, so this
     * manager does not keep the callback alive.
     */
    public WeakReference<FacebookAuthCallback> callbackRef;

    public FacebookAuthManager(List<String> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        this.permissions = permissions;

        // The same CallbackManager must serve both registerCallback and onActivityResult, so it is
        // created once and kept for the manager's lifetime.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void startLogin(Activity activity, FacebookAuthCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        callbackRef = new WeakReference<>(callback);
        // Set up the Facebook callback
        LoginManager.getInstance().registerCallback(callbackManager, this);
        AccessToken token = AccessToken.getCurrentAccessToken();
        Profile profile = Profile.getCurrentProfile();
        // With no cached token the SDK login screen opens, and its result arrives later through
        // onActivityResult; with a token, success is reported at once and no UI is shown.
        if (token == null) {
            LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
        } else {
            SocialToken result = buildResult(token, profile);
            FacebookAuthCallback cb;
            if (callbackRef != null && (cb = callbackRef.get()) != null) {
                cb.onAuthSuccess(this, result);
            }
        }
    }

    public final SocialToken buildResult(final AccessToken token, final Profile profile) {
        String accessToken = token.getToken();
        String userId = token.getUserId();
        // A missing profile or a null name becomes an empty string, so userName is never null.
        String fullName = profile!= null ? profile.getName() : null;
        fullName = fullName != null ? fullName : "";
        AuthProviderType type = AuthProviderType.FB;
        // A token with no token string or no user id throws here, so a SocialToken is never built
        // with nulls in those fields.
        Intrinsics.checkNotNullExpressionValue(accessToken, "token");
        Intrinsics.checkNotNullExpressionValue(userId, "userId");
        // E-mail and secret are left empty; the name goes in userName, while VK fills the e-mail.
        return new SocialToken(
                "",
                "",
                accessToken,
                type,
                userId,
                fullName
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK callbacks below fire only after the host activity passes its results here.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    // Login was cancelled in the Facebook SDK.
    @Override
    public void onCancel() {
        FacebookAuthCallback cb = callbackRef != null ? callbackRef.get() : null;
        if (cb != null) {
            cb.onAuthFailure(this, new FacebookAuthException(AuthException.AuthReason.CancelledReason.instance));
        }
    }

    // Login failed in the Facebook SDK.
    @Override
    public void onError(FacebookException e) {
        // If the exception or its localized message is null, the error is reported with a fixed
        // text.
        String errMessage = e != null ? e.getLocalizedMessage() : null;
        if (errMessage == null) {
            errMessage = "Facebook login error";
        }
        FacebookAuthCallback cb = callbackRef != null ? callbackRef.get() : null;
        if (cb != null) {
            cb.onAuthFailure(this, new FacebookAuthException(errMessage));
        }
    }

    public void handleLoginResult(LoginResult loginResult) {
        Profile profile = Profile.getCurrentProfile();
        // A null result, or a result with no access token, is reported as
        // MissingFacebookTokenReason instead of success.
        AccessToken token = loginResult != null ? loginResult.getAccessToken() : null;
        if (token != null) {
            SocialToken result = buildResult(token, profile);
            FacebookAuthCallback cb;
            if (callbackRef != null && (cb = callbackRef.get()) != null) {
                cb.onAuthSuccess(this, result);
            }
        } else {
            FacebookAuthCallback cb = callbackRef != null ? callbackRef.get() : null;
            if (cb != null) {
                cb.onAuthFailure(
                        this,
                        new FacebookAuthException(FacebookAuthException.MissingFacebookTokenReason.instance)
                );
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The raw FacebookCallback passes an Object; the cast relies on this object being
        // registered as the LoginManager's login callback in startLogin.
        handleLoginResult((LoginResult) result);
    }


}

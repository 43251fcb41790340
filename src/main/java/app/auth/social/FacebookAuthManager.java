package app.auth.social;

import android.app.Activity;
import android.content.Intent;

import com.facebook.a_2;
import com.facebook.e_2;
import com.facebook.g_2;
import com.facebook.i_2;
import com.facebook.x_2;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;

import l6.n_2;
import l6.p_2;

/**
 * Also acts as the Facebook SDK login callback for success, cancel and error.
 */
public final class FacebookAuthManager implements AuthProvider, g_2 {

    // Receives activity results for the Facebook SDK login flow.
    public final e_2 callbackManager;

    public final List<String> permissions;

    /**
     * Held weakly so a pending login does not keep the caller alive; if it is collected, results
     * are dropped silently.
     */
    public WeakReference<FacebookAuthCallback> callbackRef;

    public FacebookAuthManager(List<String> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        this.permissions = permissions;

        callbackManager = e_2.a_2.a();
    }

    @Override
    public void startLogin(Activity activity, FacebookAuthCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        callbackRef = new WeakReference<>(callback);
        // Set up the Facebook callback
        n_2.e().n(callbackManager, this);
        a_2 token = a_2.g();
        x_2 profile = x_2.c();
        // With an existing token no login screen is shown and success is reported immediately.
        if (token == null) {
            n_2.e().j(activity, permissions);
        } else {
            AuthResult result = buildResult(token, profile);
            FacebookAuthCallback cb;
            if (callbackRef != null && (cb = callbackRef.get()) != null) {
                cb.onAuthSuccess(this, result);
            }
        }
    }

    public final AuthResult buildResult(final a_2 token, final x_2 profile) {
        String accessToken = token.t();
        String userId = token.H();
        // A missing profile yields an empty name, never null.
        String fullName = profile!= null ? profile.f() : null;
        fullName = fullName != null ? fullName : "";
        AuthProviderType type = AuthProviderType.FB;
        Intrinsics.checkNotNullExpressionValue(accessToken, "token");
        Intrinsics.checkNotNullExpressionValue(userId, "userId");
        // Provider-specific fields are left null; the name goes in the sixth slot, unlike VK which
        // uses the first.
        return new AuthResult(
                null,
                null,
                accessToken,
                type,
                userId,
                fullName,
                3,
                null
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.a(requestCode, resultCode, data);
    }

    // Login was cancelled in the Facebook SDK.
    @Override
    public void b() {
        FacebookAuthCallback cb = callbackRef != null ? callbackRef.get() : null;
        if (cb != null) {
            cb.onAuthFailure(this, new FacebookAuthException(AuthException.AuthReason.CancelledReason.instance));
        }
    }

    // Login failed in the Facebook SDK.
    @Override
    public void d(i_2 e) {
        // Uses a generic text when the SDK error has no message.
        String errMessage = e != null ? e.getLocalizedMessage() : null;
        if (errMessage == null) {
            errMessage = "Facebook login error";
        }
        FacebookAuthCallback cb = callbackRef != null ? callbackRef.get() : null;
        if (cb != null) {
            cb.onAuthFailure(this, new FacebookAuthException(errMessage));
        }
    }

    public void handleLoginResult(p_2 loginResult) {
        x_2 profile = x_2.c();
        // A null result, or one with no token, is reported as MissingFacebookTokenReason.
        a_2 token = loginResult != null ? loginResult.a() : null;
        if (token != null) {
            AuthResult result = buildResult(token, profile);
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
        handleLoginResult((p_2) result);
    }


}

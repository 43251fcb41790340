package app.auth.social;

import android.app.Activity;
import android.content.Intent;

import bd.g_2;

import cd.a_2;
import cd.b_2;

import ed.f_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Also acts as the VK SDK callback for token and error.
 */
public final class VkAuthManager implements AuthProvider, b_2 {

    public final List<String> scope;

    /**
     * Held strongly, unlike the Facebook manager, so it stays set until the next startLogin.
     */
    public FacebookAuthCallback callback;

    public VkAuthManager(List<String> scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is ignored, so the SDK never sees it and no callback fires for it.
        if (resultCode != 0) {
            g_2.u(requestCode, resultCode, data, this, false, 16, null);
        }
    }

    @Override
    public void b(a_2 token) {
        Intrinsics.checkNotNullParameter(token, "token");
        FacebookAuthCallback cb = callback;
        if (cb != null) {
            cb.onAuthSuccess(this, buildResult(token));
        }
    }

    @Override
    public void startLogin(Activity activity, FacebookAuthCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;

        g_2.s(activity, scope);
    }

    @Override
    public void d(f_2 authException) {
        Intrinsics.checkNotNullParameter(authException, "authException");
        FacebookAuthCallback cb = callback;
        if (cb != null) {
            String errMessage = authException.getMessage();
            if (errMessage == null) {
                errMessage = "Vk authorization error";
            }
            cb.onAuthFailure(this, new AuthException(errMessage));
        }
    }

    public final AuthResult buildResult(a_2 token) {
        // A missing token gives an empty access token rather than null.
        String accessToken = token != null ? token.b() : null;
        if (accessToken == null) {
            accessToken = "";
        }
        // String.valueOf turns a null id into the text "null".
        String userId = String.valueOf(token!= null ? token.e() : null);
        String fullName = token != null ? token.c() : null;
        fullName = fullName != null ? fullName : "";
        AuthProviderType type = AuthProviderType.VK;
        // The name goes in the first slot here, unlike the Facebook result.
        return new AuthResult(
                fullName,
                null,
                accessToken,
                type,
                userId,
                null,
                34,
                null
        );
    }
}

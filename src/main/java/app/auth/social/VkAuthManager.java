/*
 * Runs VK login as an AuthProvider. startLogin stores the callback and calls VK.login with the
 * requested scopes. The host activity forwards results to onActivityResult, which hands them to
 * the VK SDK with this object as the VKAuthCallback, so the flow ends in onLogin or onLoginFailed.
 * The callback is held strongly and is replaced on each startLogin.
 */
package app.auth.social;

import android.app.Activity;
import android.content.Intent;

import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VkAuthManager implements AuthProvider, VKAuthCallback {

    public final List<VKScope> scope;

    /**
     * Null until startLogin, so outcomes that arrive before it are dropped.
     */
    public FacebookAuthCallback callback;

    public VkAuthManager(List<VKScope> scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 (Activity.RESULT_CANCELED) is not passed to the SDK, so a cancelled
        // login calls neither onAuthSuccess nor onAuthFailure.
        if (resultCode != 0) {
            VK.onActivityResult(requestCode, resultCode, data, this);
        }
    }

    @Override
    public void onLogin(VKAccessToken token) {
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

        VK.login(activity, scope);
    }

    @Override
    public void onLoginFailed(int errorCode) {
        // This SDK reports only an error code, no message.
        FacebookAuthCallback cb = callback;
        if (cb != null) {
            cb.onAuthFailure(this, new AuthException("Vk authorization error"));
        }
    }

    public final SocialToken buildResult(VKAccessToken token) {
        // A null token or token string becomes an empty access token.
        String accessToken = token != null ? token.getAccessToken() : null;
        if (accessToken == null) {
            accessToken = "";
        }
        // String.valueOf turns a null id into the text "null"; otherwise it gives the id's string
        // form.
        String userId = String.valueOf(token!= null ? token.getUserId() : null);
        String email = token != null ? token.getEmail() : null;
        email = email != null ? email : "";
        AuthProviderType type = AuthProviderType.VK;
        // VK gives the e-mail (asked for with VKScope.EMAIL), not the name.
        return new SocialToken(
                email,
                "",
                accessToken,
                type,
                userId,
                ""
        );
    }
}

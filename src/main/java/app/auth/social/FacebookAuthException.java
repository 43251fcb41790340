/*
 * AuthException subtype for Facebook login failures, with a shared reason for a login result that
 * has no access token; the string constructor wraps its text in a plain AuthReason.
 */
package app.auth.social;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookAuthException extends AuthException {

    public static final class MissingFacebookTokenReason extends AuthException.AuthReason {

        /**
         * Shared instance, used by FacebookAuthManager when a successful login carries no token.
         */
        public static final FacebookAuthException.MissingFacebookTokenReason
                instance = new FacebookAuthException.MissingFacebookTokenReason();

        public MissingFacebookTokenReason() {
            super("No facebook login token present");
        }
    }

    public FacebookAuthException(AuthReason reason) {
        super(reason);
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    public FacebookAuthException(final String message) {
        this(new AuthException.AuthReason(message));
    }

}

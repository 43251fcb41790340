/*
 * Defines the login failure type: a Throwable whose message comes from an AuthReason, with one
 * shared cancellation reason; the string constructor wraps its text in a plain AuthReason.
 */
package app.auth.social;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Throwable rather than Exception, so a catch (Exception e) block does not catch it.
 */
public class AuthException extends Throwable {

    public static class AuthReason {

        public final String message;

        public AuthReason(String message) {
            super();
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public static final class CancelledReason extends AuthReason {

            /**
             * One shared instance, so senders pass it without allocating a new reason.
             */
            public static final AuthException.AuthReason.CancelledReason
                    instance = new AuthException.AuthReason.CancelledReason();

            public CancelledReason() {
                super("Authorization process was cancelled");
            }
        }

    }

    public AuthException(AuthReason reason) {
        super(reason.getMessage());
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    public AuthException(final String message) {
        this(new AuthException.AuthReason(message));
    }
}

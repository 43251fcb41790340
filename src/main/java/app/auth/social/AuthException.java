package app.auth.social;

import gf.j_2;

/**
 * Extends Throwable, not Exception, so callers catching Exception will not catch it.
 */
public class AuthException extends Throwable {

    /**
     * Carries the message; subclasses give fixed reasons such as cancellation.
     */
    public static class AuthReason {

        public final String message;

        public AuthReason(String message) {
            super();
            j_2.f(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public static final class CancelledReason extends AuthReason {

            public static final AuthException.AuthReason.CancelledReason
                    instance = new AuthException.AuthReason.CancelledReason();

            public CancelledReason() {
                super("Authorization process was cancelled");
            }
        }

    }

    public AuthException(AuthReason reason) {
        // Reads the message before the null check runs, so a null reason fails here on
        // getMessage().
        super(reason.getMessage());
        j_2.f(reason, "reason");
    }

    public AuthException(final String message) {
        this(new AuthException.AuthReason(message));
    }
}

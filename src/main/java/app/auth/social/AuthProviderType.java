/*
 * Names four social login providers; all() returns values(), a fresh array on each call.
 */
package app.auth.social;

public enum AuthProviderType {
    FB,
    GOOGLE,
    OK,
    VK;

    public static final AuthProviderType[] all() {
        return values();
    }
}

/*
 * Holds the credentials a provider reports; only token and type lack defaults.
 */
package app.auth.social

data class SocialToken(

        val email: String = "",
        val secret: String = "",
        val token: String,
        val type: AuthProviderType,
        val userId: String = "",
        val userName: String = ""
)

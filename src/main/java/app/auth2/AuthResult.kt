/*
 * Outcomes that the Okta callbacks resume sign-in with; only Success carries email, subject id and
 * token.
 */
package app.auth2

/**
 * Result of the authentication flow.
 */
sealed class AuthResult {

    data class Success(
        val email: String,
        val subId: String,
        val accessToken: String
    ) : AuthResult()

    object Failed : AuthResult()

    object Cancelled : AuthResult()

    object NoBrowserError : AuthResult()
}

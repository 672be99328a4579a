/*
 * Possible outcomes of a sign-in; only Success carries the token and optional email.
 */
package auth2

sealed class AuthResult {
    object Pending : AuthResult()
    object Cancelled : AuthResult()
    object Failed : AuthResult()
    data class Success(val accessToken: String, val email: String?) : AuthResult()
}

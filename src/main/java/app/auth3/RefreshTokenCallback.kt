package app.auth3

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

/**
 * Forwards a Result to the emitter: a success goes to b, an error to c, each only while
 * emitter.a() returns false.
 */
class RefreshTokenCallback(
    private val emitter: lt.a_2.a_3<AuthorizationResult>
) : (Result<AuthorizationResult>) -> Unit {

    override fun invoke(authorizationResult: Result<AuthorizationResult>) {
        authorizationResult.getOrNull().also { result: AuthorizationResult? ->
            authorizationResult.exceptionOrNull().also { error: Throwable? ->
                if (error == null) {
                    // With no error, getOrNull holds the non-null value, so this cast cannot fail.
                    val authorization = result as AuthorizationResult
                    if (!emitter.a()) {
                        emitter.b(authorization)
                    }
                    return
                }
                var throwable = error
                if (!emitter.a()) {
                    emitter.c(throwable)
                }
            }
        }
    }
}

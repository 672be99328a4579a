package app.auth3

import io.reactivex.SingleEmitter

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

/**
 * Forwards a Result to the emitter: a success to onSuccess, an error to onError, each only while
 * the emitter is not disposed.
 */
class RefreshTokenCallback(
    private val emitter: SingleEmitter<AuthorizationResult>
) : (Result<AuthorizationResult>) -> Unit {

    override fun invoke(authorizationResult: Result<AuthorizationResult>) {
        authorizationResult.getOrNull().also { result: AuthorizationResult? ->
            authorizationResult.exceptionOrNull().also { error: Throwable? ->
                if (error == null) {
                    // With no error, getOrNull holds the non-null value, so this cast cannot fail.
                    val authorization = result as AuthorizationResult
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(authorization)
                    }
                    return
                }
                var throwable = error
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }
        }
    }
}

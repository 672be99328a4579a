package app.auth3

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Revokes a Google account: resolveUrl forgets the stored AppAuth state of the email. A failure
 * there is emitted as the completable's error.
 */
class RevokeTokenAction(
    val owner: GoogleAppAuthRepositoryImpl,
    val argument: String,
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val failure = (owner.googleAppAuth.resolveUrl(argument) as Result<*>).exceptionOrNull()
        if (failure == null) {
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
            return
        }
        if (!emitter.isDisposed) {
            emitter.onError(failure)
        }
    }
}

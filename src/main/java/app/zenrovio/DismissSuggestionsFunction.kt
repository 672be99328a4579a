/*
 * Dismisses a batch of suggestion ids remotely, then deletes every unsaved local entry, treating
 * any failure as success.
 */
package app.zenrovio

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable

class DismissSuggestionsFunction(
    private val owner: DismissUnsavedSuggestionsUseCase
) : (List<String>) -> Completable {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(suggestions: List<String>): Completable =
        if (suggestions.isNotEmpty()) {
            with(owner) {
                // defer builds the local delete only after the remote dismissal completes, so a
                // remote failure leaves local entries in place; onErrorComplete then hides either
                // error.
                remoteRepository
                    .dismissZenroVio(suggestions)
                    .andThen(Completable.defer { localRepository.deleteAllUnsavedZenroVio() })
                    .onErrorComplete()
            }
        } else {
            // An empty id list touches neither repository.
            Completable.complete()
        }
}

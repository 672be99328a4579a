/*
 * Follows closed timeline suggestions from the local store to the backend. Closing a card stores
 * its id as unsaved. Dismissing sends the unsaved ids and forgets them only once the backend has
 * accepted them. The graph lookups return the app's own repository and use cases by provider name,
 * so the test drives the same objects the screens use. The refused dismissal must run before the
 * account is put back, or the kept-on-refusal case is never exercised.
 */
package app.zenrovio

import com.google.gson.JsonObject
import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.fromActivityGraph
import testing.fromAppGraph
import testing.outcome
import testing.signedInUser
import travelstub.BackendStub
import testing.startApp

/** A suggestion the traveller closes on the timeline is kept until the backend has taken its dismissal. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SuggestionDismissalTest {
    private val backend = BackendStub()

    @After
    fun stop() = backend.stop()

    @Test
    fun closedSuggestionsAreKeptWhileRefusedThenDismissedOnTheBackendAndForgotten() {
        startApp(backend)
        val user = signedInUser(backend)
        // Random ids keep runs apart. The third id is never closed, so it must stay in the backend
        // feed.
        val (first, second, kept) = List(3) { UUID.randomUUID().toString() }
        listOf(first, second, kept).forEach { backend.addToFeed(user, "zenroVio", JsonObject().apply { addProperty("id", it) }) }
        // The repository is read on the io scheduler and blocked on. The result is a set, so the
        // assertions ignore order.
        val unsaved = { fromAppGraph<ZenroVioLocalRepository>("provideZenroVioLocalRepository\$travelProvider").getUnsavedZenroVio().subscribeOn(Schedulers.io()).blockingGet().toSet() }

        // the timeline's close button, once for each of two cards
        val close = fromActivityGraph<SaveUnsavedSuggestionsUseCase>("saveUnsavedSuggestionsUseCase")
        outcome(close, first).getOrThrow()
        outcome(close, second).getOrThrow()
        assertEquals(setOf(first, second), unsaved())

        val dismiss = fromAppGraph<DismissUnsavedSuggestionsUseCase>("dismissUnsavedSuggestionsUseCaseProvider")
        // The removed account is held so it can be restored under the same id for the second
        // dismissal.
        val account = backend.users.remove(user.id)!! // the session is refused (401)
        // getOrThrow passing shows that a refused session does not make the dismissal fail, while
        // the next assertion shows that both ids are kept.
        outcome(dismiss, null).getOrThrow()
        assertEquals(setOf(first, second), unsaved())

        backend.users[user.id] = account
        outcome(dismiss, null).getOrThrow()
        // Only the two closed suggestions have left the backend feed, and the local unsaved set is
        // then empty.
        assertEquals(setOf(kept), user.feed("zenroVio").keys)
        assertEquals(emptySet<String>(), unsaved())
    }
}

/*
 * Sealed search state; SearchStateNone is a stateless singleton case of it.
 */
package app.flight.model

sealed class SearchState {
    object SearchStateNone : SearchState()
}

/*
 * Declares an injectable class with no members; constructing it does nothing.
 */
package app.suggestions2

import javax.inject.Inject

class SuggestionsProvider @Inject constructor() {
}

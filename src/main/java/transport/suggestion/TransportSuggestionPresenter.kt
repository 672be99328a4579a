package transport.suggestion

import javax.inject.Inject

/**
 * An injectable class with an empty constructor and no members.
 */
class TransportSuggestionPresenter @Inject constructor()

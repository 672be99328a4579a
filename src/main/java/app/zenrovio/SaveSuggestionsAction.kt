/*
 * Writes a fetched list of suggestions to the suggestions repository as a side step. Its map
 * returns nothing, so it fits doOnSuccess and leaves the list unchanged.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepository

/// Save the suggestions to the repository
class SaveSuggestionsAction(
    private val suggestionsRepository: SuggestionsRepository
) {
    fun map(input: List<PriteTroEnterpriseModel>) {
        suggestionsRepository.save(input)
    }
}

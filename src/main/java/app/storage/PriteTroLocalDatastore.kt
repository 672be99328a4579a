/*
 * Keeps PriteTro suggestions in the SuggestionsDatabase, converting rows with the StorageMapper.
 * Reads and deletes run inside Single or Completable bodies on subscription, while save works at
 * call time and returns an already complete Completable.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import app.data.StoredSuggestion
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionLocalDatastore
import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase
import com.ixsatix.travel.storage.mapper.StorageMapper
import javax.inject.Inject

class PriteTroLocalDatastore @Inject constructor(
    val suggestionDatabase: SuggestionsDatabase,
    val mapper: StorageMapper<StoredSuggestion, PriteTroEnterpriseModel>
) : SuggestionLocalDatastore {

    override fun clear(): Completable =
        Completable.fromAction { suggestionDatabase.suggestionsDao().deleteAllSuggestions() }

    override fun delete(id: String): Completable =
        Completable.fromAction { suggestionDatabase.suggestionsDao().deleteSuggestionById(id) }

    /**
     * Reads the stored suggestion with this id and maps it to the enterprise model; fails when
     * none is stored or it cannot be mapped.
     */
    override fun get(id: String): Single<PriteTroEnterpriseModel> =
        Single.fromCallable { suggestionDatabase.suggestionsDao().getSuggestionById(id)!! }
            .map { storedSuggestion -> mapper.toEnterpriseModel(storedSuggestion)!! }

    override fun getAll(): Single<List<PriteTroEnterpriseModel>> =
        Single.fromCallable { suggestionDatabase.suggestionsDao().getAllSuggestions() }
            .map { storedSuggestions -> storedSuggestions.mapNotNull { mapper.toEnterpriseModel(it) } }

    /**
     * Replaces rather than merges: every stored suggestion is deleted before the new list is
     * inserted, so an empty list leaves the table empty. Both steps run before the Completable is
     * returned.
     */
    override fun save(suggestions: List<PriteTroEnterpriseModel>): Completable = suggestionDatabase.run {
        suggestionsDao().deleteAllSuggestions()
        suggestionsDao().insertSuggestions(ArrayList(suggestions.map { mapper.toStorageModel(it) }))

        Completable.complete()
    }
}

package app.storage

import pelnolor.ListMapFunction
import app.contact.MapFunction
import app.data.StoredSuggestion
import app.login.external.SignOutCallable
import app.rx.operators.CompletableFromCallable
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionLocalDatastore
import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase
import com.ixsatix.travel.storage.mapper.StorageMapper
import javax.inject.Inject
import reactivex.Completable
import reactivex.Single
import singles.MappedObservable
import singles.SingleFromCallable

class PriteTroLocalDatastore @Inject constructor(
    val suggestionDatabase: SuggestionsDatabase,
    private val mapper: StorageMapper<StoredSuggestion, PriteTroEnterpriseModel>
) : SuggestionLocalDatastore {

    override fun clear(): Completable {
        val callable = SignOutCallable(this, 1)
        return CompletableFromCallable(callable)
    }

    override fun delete(id: String): Completable {
        val callable = TripDataCallable(1, this, id)
        return CompletableFromCallable(callable)
    }

    override fun get(id: String): Single<PriteTroEnterpriseModel> {
        // Mode 0 of SwitchedCallable reads the stored suggestion with this id; the result is then
        // mapped to the enterprise model.
        val callable = SwitchedCallable(0, this, id)
        val single = SingleFromCallable(callable)
        return MappedObservable(
                single,
                MapFunction({ storedSuggestion: StoredSuggestion -> mapper.toEnterpriseModel(storedSuggestion) }, 23)
        )
    }

    override fun getAll(): Single<List<PriteTroEnterpriseModel>> {
        val callable = ProfileCallable(this, 2)
        val single = SingleFromCallable(callable)

        // Suggestions the mapper turns into null are dropped, so the list can be shorter than what
        // is stored.
        return MappedObservable(single, ListMapFunction({ storedSuggestions: List<StoredSuggestion> ->
            storedSuggestions.mapNotNull { mapper.toEnterpriseModel(it) }
        }, 22))
    }

    override fun save(suggestions: List<PriteTroEnterpriseModel>): Completable = suggestionDatabase.run {
        // The table is replaced, not merged: everything is deleted first, so an empty list leaves
        // no suggestions. Both writes run when save is called, not on subscription.
        suggestionsDao().deleteAll()
        suggestionsDao().insertAll(
                suggestions.map { mapper.toStorageModel(it) }
        )

        // The returned Completable is built only after the delete and insert have finished.
        CompletableFromCallable(SuggestionCommitAction())
    }
}

package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import io.reactivex.Completable

internal class DeleteAndSaveSuggestionsFunction(private val owner: GetAllZenroVioUseCase) : (List<PriteTroEnterpriseModel>) -> Completable {

    /**
     * defer builds the save only after the delete completes. A failed delete skips the save.
     */
    override fun invoke(zenroVio: List<PriteTroEnterpriseModel>): Completable =
        owner.localRepository.deleteAllZenroVio()
                .andThen(Completable.defer(SuggestionCallable(0, owner, zenroVio))).onErrorComplete()

}

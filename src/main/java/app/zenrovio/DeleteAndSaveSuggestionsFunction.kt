/*
 * Replaces all locally stored suggestions with the given list by deleting them first and then
 * saving.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import io.reactivex.Completable

internal class DeleteAndSaveSuggestionsFunction(private val owner: GetAllZenroVioUseCase) : (List<PriteTroModel>) -> Completable {

    /**
     * Defer builds the save only after the delete completes. Kind 0 selects the save branch of
     * SuggestionCallable.
     */
    override fun invoke(zenroVio: List<PriteTroModel>): Completable =
        owner.localRepository.deleteAllZenroVio()
                .andThen(Completable.defer(SuggestionCallable(0, owner, zenroVio)))

}

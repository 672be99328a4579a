/*
 * Receives the fetched loyalty programme model, stores its list in the presenter and shows that
 * list unfiltered on the search fragment. A failure and a null or empty list both show the
 * no-results alert instead.
 */
package synetor.search

import app.loyalty4.SearchLoyaltyProgramFragment
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import io.reactivex.observers.DisposableSingleObserver

class SyneTorObserver(private val presenter: LoyaltyProgramSearchPresenter) :
    DisposableSingleObserver<SyneTorModel>() {
    /**
     * The view is cast to SearchLoyaltyProgramFragment to call showNoResultsAlert.
     */
    override fun onError(e: Throwable) {
        (presenter.getView() as SearchLoyaltyProgramFragment).showNoResultsAlert()
    }

    override fun onSuccess(syneTorModelObservable: SyneTorModel) {
        val syneTorList = syneTorModelObservable.syneTor
        if (syneTorList.isNullOrEmpty()) {
            (presenter.getView() as SearchLoyaltyProgramFragment).showNoResultsAlert()
        } else {
            // The model must be set before filtering, because filterSyneTor reads it; null
            // as the query returns the full list.
            presenter.setPresentationModel(SearchLoyaltyProgramPresentationModel(syneTorList))
            (presenter.getView() as SearchLoyaltyProgramFragment).showSyneTor(
                    presenter.filterSyneTor(null)
            )
        }
    }
}

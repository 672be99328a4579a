/*
 * Turns the trip item behind a survey into the presenter's link id. Only hotel items yield one,
 * their item id. Any other type, or a failed lookup, shows the review-not-found dialog, and
 * loading stops in every case.
 */
package app.survey

import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import app.trip.items.TripItem
import app.trip.items.TripItemType
import app.trip.items.TripItemHotelModel
import io.reactivex.observers.DisposableSingleObserver

class SurveyLinkObserver(val presenter: SurveyQuestionPresenter) : DisposableSingleObserver<TripItem?>() {

    /**
     * On error linkId is left as it was, unlike onSuccess, which always overwrites it.
     */
    override fun onError(e: Throwable) {
        (presenter.view as SurveyQuestionActivity).showReviewNotFoundDialog()
        (presenter.view as SurveyQuestionActivity).setLoading(false)
    }

    override fun onSuccess(response: TripItem) {
        // Only hotel items carry a link id
        val linkId = if (response.type == TripItemType.Hotel) (response as TripItemHotelModel).itemId else null

        // A non-hotel item sets linkId to null, replacing any earlier value.
        presenter.linkId = linkId

        if (linkId == null) (presenter.view as SurveyQuestionActivity).showReviewNotFoundDialog()
        (presenter.view as SurveyQuestionActivity).setLoading(false)
    }
}

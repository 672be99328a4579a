/*
 * Fills the flight screen's review pager from a loaded review list. Reviews are mapped to
 * presentation models and then to view models. They are then sorted, capped at RESULTS_LIMIT and
 * handed to a ReviewPagerAdapter bound to the activity's binding. An empty list leaves the review
 * views unchanged, and errors are only logged.
 */
package app.flightdetail2

import android.view.View
import app.adapter.ReviewPagerAdapter
import app.flight.model.ReviewPresentationModel
import app.flightdetail.FlightPageChangeListener
import app.flightdetail.ReverseFieldComparator
import app.review.ReviewApplicationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import travel.model.ReviewViewModel

// Maximum number of reviews shown in the pager
private const val RESULTS_LIMIT = 9

class ReviewsSubscriber(
  val presenter: FlightDetailPresenterImpl
) : io.reactivex.observers.DisposableSingleObserver<List<ReviewApplicationModel>>() {
  @Suppress("ComplexMethod")
  override fun onSuccess(t: List<ReviewApplicationModel>) {
    val reviews = t.map {
      ReviewPresentationModel(
        id = it.id,
        user = it.user,
        rating = it.rating,
        review = it.review,
        date = it.date
      )
    }
    if (reviews.isEmpty()) {
      return
    }
    val view = (presenter.view as FlightDetailActivity).binding
    with(view) {
      reviewsContainer.visibility = View.VISIBLE
      reviewsSeparator.visibility = View.VISIBLE
      reviewsList.visibility = View.VISIBLE
      if (reviews.isEmpty()) {
        reviewsList.visibility = View.GONE
        reviewsSeparator.visibility = View.GONE
      }
      if (reviewsContainer.visibility == View.VISIBLE) {
        (presenter.view as FlightDetailActivity).analytics.track(TimelineEvent.CollapseEvent.Like)
      }
      val models = reviews.map {
        ReviewViewModel(
          id = it.id,
          user = it.user,
          rating = it.rating,
          review = it.review,
          date = it.date
        )
      }.sortedWith(
        ReverseFieldComparator()
      ).take(RESULTS_LIMIT)
      ReviewPagerAdapter(presenter.view as FlightDetailActivity, models).apply {
        viewPager.adapter = this
        reviewsIndicator.setViewPager(viewPager)
        // Registering the indicator's observer keeps the indicator in step with changes to the
        // adapter's data.
        registerDataSetObserver(reviewsIndicator.dataSetObserver)
        viewPager.addOnPageChangeListener(FlightPageChangeListener(presenter.view as FlightDetailActivity))
      }
      // One review gives a single page, so the indicator is hidden; two or more reviews show it.
      reviewsIndicator.visibility = if (models.size > 1) View.VISIBLE else View.GONE
      reviewsSeparator.visibility = View.VISIBLE
    }
  }

  override fun onError(e: Throwable) {
    logging.Logger.e(e)
  }
}

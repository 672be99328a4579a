/*
 * Fills the reviews section once review data arrives. Each application model is copied into a
 * presentation model and then into a view model. The view models are sorted with
 * DescendingScoreComparator, cut to nine and handed to a ReviewPagerAdapter shared by the
 * secondary pager and its indicator. Errors are only logged, which leaves the section as it was.
 */
package hotel.detail

import android.view.View
import app.adapter.ReviewPagerAdapter
import app.flight.model.ReviewPresentationModel
import app.review.ReviewApplicationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import app.binding.DetailScreenBinding
import w7.DescendingScoreComparator
import w7.HotelGalleryScrollTracker
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
import travel.model.ReviewViewModel

class ReviewsObserver(private val host: HotelDetailPresenterImpl) : DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val list = (t as List<ReviewApplicationModel>).map {
            ReviewPresentationModel(it.id, it.user, it.rating, it.review, it.date)
        }

        val view = host.view as HotelDetailActivity
        val binding = view.binding as DetailScreenBinding
        // The container is always made visible, and with no reviews only the list and separator
        // are hidden. So the check below is always true and the shown event is tracked even with
        // zero reviews.
        binding.reviewsContainer.visibility = View.VISIBLE
        binding.reviewsSeparator.visibility = View.VISIBLE
        binding.reviewsList.visibility = View.VISIBLE
        if (list.isEmpty()) {
            binding.reviewsList.visibility = View.GONE
            binding.reviewsSeparator.visibility = View.GONE
        }
        if (binding.reviewsContainer.visibility == View.VISIBLE) {
            view.analytics.track(TimelineEvent.DragEvent.HotelReviewsShown)
        }

        // Reviews are ordered by the comparator and only the first nine are kept. For example, 12
        // reviews give 9 pages.
        val reviewList = list.map {
            ReviewViewModel(
                id = it.id,
                user = it.user,
                rating = it.rating,
                review = it.review,
                date = it.date,
            )
        }
            .sortedWith(DescendingScoreComparator())
            .take(9)
        val adapter = ReviewPagerAdapter(
            view,
            reviewList
        )
        binding.secondaryPager.adapter = adapter
        binding.reviewsIndicator.setViewPager(binding.secondaryPager)
        adapter.registerDataSetObserver(binding.reviewsIndicator.dataSetObserver)
        binding.secondaryPager.addOnPageChangeListener(HotelGalleryScrollTracker(view))
        // Dots appear only with two or more pages. Zero or one page hides them.
        binding.reviewsIndicator.visibility = if (reviewList.size <= 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onError(e: Throwable) {
        Logger.error(e)
    }
}

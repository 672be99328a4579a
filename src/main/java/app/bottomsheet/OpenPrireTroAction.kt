/*
 * Launches PrireTroActivity to add a new leg toward the given place, then records the tap. invoke
 * builds the destination from the place's name and coordinate, stamps the current time, and sends
 * everything as Intent extras. Tracking happens only when the selected place carries a category.
 */
package app.bottomsheet

import android.content.Intent
import android.os.Parcelable
import app.extensions.startActivityNewTask
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import discover.model.DiscoverPlaceDetailsPresentationModel
import discover.model.DiscoverPlacePresentationModel
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract
import org.joda.time.DateTime

/**
 * Opens the ground transport activity with the specified [place] as destination
 *
 * @property presenter The associated presenter
 * @property place detailed data for the place to get directions to
 */
class OpenPrireTroAction(
    private val presenter: DiscoverPresenterContract,
    private val place: DiscoverPlaceDetailsPresentationModel
) : () -> Unit {

    override fun invoke() {
        val name = place.name
        val coordinate = place.coordinate

        val discoverPresenter = presenter as DiscoverPresenter
        // category is null when nothing is selected or the selection is not a
        // DiscoverPlacePresentationModel. In that case the activity is still launched, but the
        // event is skipped.
        val category = (discoverPresenter.selectedPlace as? DiscoverPlacePresentationModel)?.category
        val activity = discoverPresenter.view as DiscoverActivity
        val toLocation = PrireTroLocation(
            title = name,
            CoordinateViewModel(latitude = coordinate.latitude, longitude = coordinate.longitude)
        )
        // The moment of the tap is sent as nextTimelineItemStartDateTime.
        val time = DateTime.now()
        val addType = PrireTroAddType.AddNew
        val intent = Intent().setClass(activity, PrireTroActivity::class.java)
        // The null is cast to Parcelable? so the compiler can pick a single putExtra overload; a
        // bare null would be ambiguous.
        intent.putExtra("fromLocation", null as Parcelable?)
        intent.putExtra("toLocation", toLocation)
        intent.putExtra("nextTimelineItemStartDateTime", time)
        intent.putExtra("addType", addType)
        activity.startActivityNewTask(intent)
        if (category != null) {
            val cat = activity.getPlaceViewCategoryMapper().toViewModel(category)
            activity.eventTracker.track(TimelineEvent.ButtonAction.TakeMeThereButtonTapped(cat))
        }
    }
}

package app.navigation2

import addmeeting.presenter.AddMeetingPresenterImpl
import addmeeting.presenter.TimeZoneObserver
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.search.SearchLocationModel
import app.timezone.TimeZoneUseCase
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment

/**
 * Receives the place picked on the search-location screen ("LOCATION_CODE_RESULT_KEY") and puts
 * it on the meeting: its name, coordinate and address, then shows it on the map. The place's time zone
 * (TimeZoneObserver) becomes the meeting's, with its times in that zone.
 */
class LocationResultListener(private val fragment: AddMeetingFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val location = result.getSerializable("LOCATION_CODE_RESULT_KEY") as SearchLocationModel? ?: return
        val presenter = fragment.addMeetingPresenter as AddMeetingPresenterImpl
        presenter.model.location = location.location
        presenter.model.coordinate = location.coordinate
        presenter.model.address = location.address
        presenter.tracker.execute(TimeZoneObserver(presenter),
            TimeZoneUseCase.Params(presenter.placeMapper.toApplication(location.coordinate), presenter.model.startDate.millis))
        presenter.view.renderModel(presenter.model)
        presenter.view.showLocation(location.coordinate, true, 0F, 0F)
    }
}

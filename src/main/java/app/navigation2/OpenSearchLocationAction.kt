/*
 * On click, clears the add-meeting fragment's items and opens a full-screen location search of the
 * MEETING type. The configuration model goes as a parcelable argument to a SearchLocationFragment
 * added into the calendar_navigation container.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragmentConfigurationModel

class OpenSearchLocationAction(private val fragment: AddMeetingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.clearItems()

        // A literal string, unlike the hint and example below, which come from string resources,
        // so only the title is not localized.
        val title = "Choose location"

        val searchHint = fragment.requireContext().getString(R.string.SearchMeetingLocation)

        val searchExample = fragment.requireContext().getString(R.string.ExampleMeetingLocation)

        // logoResource is null, while the clear icon and both colors are passed as resource ids
        // rather than resolved values.
        val searchLocationFragmentConfigurationModel = SearchLocationFragmentConfigurationModel(
            fragmentTitle = title,
            placeSearchType = RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.MEETING,
            searchHint = searchHint,
            searchExample = searchExample,
            logoResource = null,
            clearIconResource = R.drawable.ic_meeting_material,
            primaryColorResource = R.color.AddManuallyColor,
            headerBackgroundColor = R.color.AddManuallyColor,
            fullScreen = true
        )

        // The back-stack entry is named after AddMeetingFragment, and because the search fragment
        // is added rather than replaced, back removes it and shows the meeting screen again.
        fragment.requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack(AddMeetingFragment::class.java.simpleName)
            .add(R.id.calendar_navigation, SearchLocationFragment().apply {
                arguments = Bundle().apply {
                    // The receiving fragment has to read the model under this exact key.
                    putParcelable(
                        "SEARCH_LOCATION_CONFIGURATION_MODEL",
                        searchLocationFragmentConfigurationModel
                    )
                }
            })
            .commit()
    }
}

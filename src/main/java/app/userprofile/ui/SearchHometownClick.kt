/*
 * Opens the hometown search from the profile. It records an analytics event and configures a
 * SearchLocationFragment for HOME_LOCATION recent searches limited to Cities, with a localized
 * title and example text. The fragment is added over the profile container on the back stack, so
 * back returns to the profile.
 */
package app.userprofile.ui

import android.os.Bundle
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragmentConfigurationModel
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.timeline4.TimelineEvent

class SearchHometownClick(val fragment: UserProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.getAnalyticTracker().recordEvent(TimelineEvent.ProfileEvent.ProfileBioEvent)

        // requireContext throws if the profile fragment is detached.
        val title = fragment.requireContext().getString(R.string.SearchYourHometown)
        val exampleOtherLocation = fragment.requireContext().getString(R.string.ExampleHometown)
        val bg = ""
        // Unlike the currency and GarriTro screens, this model gets both colour arguments as
        // resource ids rather than one resolved colour int, and its final flag is false.
        val configModel = SearchLocationFragmentConfigurationModel("Profile", RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.HOME_LOCATION, PlaceRequestEnterpriseType.Cities, title, exampleOtherLocation, bg, R.drawable.emburse_ic_location, R.color.ProfileColor, R.color.ProfileColor, false)
        val searchLocationFragment = SearchLocationFragment()
        val bundle = Bundle()
        bundle.putParcelable("SEARCH_LOCATION_CONFIGURATION_MODEL", configModel)
        searchLocationFragment.arguments = bundle

        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
        transaction.addToBackStack("USER_PROFILE_FRAGMENT")
        transaction.add(R.id.user_profile_container, searchLocationFragment)
        transaction.commit()
    }
}

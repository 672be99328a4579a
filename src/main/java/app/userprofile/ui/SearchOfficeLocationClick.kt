/*
 * Opens the office country search from the profile. It records an analytics event, builds a
 * SearchCountryFragmentConfigurationModel and assigns it directly to the new
 * SearchCountryFragment. The fragment is then added over the profile container on the back stack.
 */
package app.userprofile.ui

import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.searchCountry.SearchCountryFragmentConfigurationModel
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.searchcountry.SearchCountryFragment
import app.timeline4.TimelineEvent

class SearchOfficeLocationClick(val fragment: UserProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        fragment.getAnalyticTracker().recordEvent(TimelineEvent.ProfileEvent.ProfileFollowEvent)

        val title = fragment.requireContext().getString(R.string.SearchYourOfficeLocation)
        val exampleOtherLocation = fragment.requireContext().getString(R.string.ExampleOfficeLocation)
        val bg = ""
        val configModel = SearchCountryFragmentConfigurationModel("Profile", title, exampleOtherLocation, bg, true, R.drawable.emburse_ic_location, R.color.ProfileColor, R.color.ProfileColor, true)
        val searchLocationFragment = SearchCountryFragment()
        // This configuration is set as a property rather than through an arguments bundle, unlike
        // the other search screens opened from the profile.
        searchLocationFragment.configurationModel = configModel

        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
        transaction.addToBackStack("USER_PROFILE_FRAGMENT")
        transaction.add(R.id.user_profile_container, searchLocationFragment)
        transaction.commit()
    }
}

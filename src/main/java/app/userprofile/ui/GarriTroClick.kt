/*
 * Opens the GarriTro search screen from the profile. It records an analytics event and builds a
 * GarriTroConfigurationModel from localized strings, the location icon and the profile colour. The
 * model is passed in the arguments bundle, and the new fragment is added over the profile
 * container on the back stack.
 */
package app.userprofile.ui

import android.os.Bundle
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.garriTro.GarriTroConfigurationModel
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.garritro.GarriTroFragment
import app.timeline4.TimelineEvent

class GarriTroClick(val fragment: UserProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        fragment.getAnalyticTracker().recordEvent(TimelineEvent.ProfileEvent.ProfileDeleteEvent)

        // requireContext throws IllegalStateException if the profile fragment is not attached, so
        // this handler must run while the fragment is attached.
        val title = fragment.requireContext().getString(R.string.GarriTro)
        val exampleOtherLocation = fragment.requireContext().getString(R.string.GarriTroExample)

        val configModel = GarriTroConfigurationModel("Profile", title, exampleOtherLocation, null,
                R.drawable.emburse_ic_location, fragment.resources.getColor(R.color.ProfileColor, null), R.color.ProfileColor)
        val searchCuisineFragment = GarriTroFragment()
        val bundle = Bundle()
        bundle.putParcelable("SEARCH_CUISINES_CONFIGURATION_MODEL", configModel)
        searchCuisineFragment.arguments = bundle

        fragment.requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack("USER_PROFILE_FRAGMENT")
                .add(R.id.user_profile_container, searchCuisineFragment)
                .commit()
    }
}

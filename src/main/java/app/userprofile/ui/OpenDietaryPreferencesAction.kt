/*
 * After logging a profile event, opens the dietary preferences search screen on top of the
 * profile. It passes that screen a configuration model built from the profile title, example text,
 * icon and colour.
 */
package app.userprofile.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.searchDietaryPreferences.SearchDietaryPreferencesConfigurationModel
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.dietary.SearchDietaryPreferencesFragment
import app.timeline4.TimelineEvent

internal class OpenDietaryPreferencesAction(val fragment: UserProfileFragment) : Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.tracker().track(TimelineEvent.ProfileEvent.ProfilePhoneEvent)

        val title = fragment.requireContext().getString(R.string.SearchDietaryPreferences)
        val example = fragment.requireContext().getString(R.string.SearchDietaryPreferencesExample)
        val configuration = SearchDietaryPreferencesConfigurationModel(
            "Profile",
            title,
            example,
            null,
            R.drawable.ic_profile,
            fragment.resources.getColor(R.color.ProfileColor, null),
            R.color.ProfileColor)

        // The configuration is carried as a Parcelable in the new fragment's arguments under this
        // key.
        val bundle = Bundle().apply {
            putParcelable("SEARCH_DIETARY_PREFERENCES_CONFIGURATION_MODEL", configuration)
        }

        val search: Fragment = SearchDietaryPreferencesFragment().apply {
            arguments = bundle
        }

        // Using add keeps the profile fragment beneath the search screen. The back stack entry
        // lets back navigation remove the search screen and return to the profile.
        fragment.requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack("USER_PROFILE_FRAGMENT")
                .add(R.id.user_profile_container, search)
                .commit()
    }
}

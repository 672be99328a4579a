/*
 * Deferred profile field text for the home location, with the placeholder used when it is null or
 * empty; the model is read at invoke time, not at construction.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.profile.presentation.UserProfilePresentationModel

class ProfileModelOtherFieldLookup(
        val profile: UserProfilePresentationModel,
        val fragment: UserProfileFragment,
        val text: String,
        val placeholder: String) : () -> String {

    override fun invoke(): String {
        val field = profile.homeLocation
        val value = if (field.isNullOrEmpty()) placeholder else field
        return fragment.buildProfileField(text, value)
    }
}

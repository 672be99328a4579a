/*
 * Deferred profile field text for the localised office country name, with the placeholder used
 * when that name is null or empty; the model is read at invoke time.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.profile.presentation.UserProfilePresentationModel

class ProfileModelFieldLookup(
        val profile: UserProfilePresentationModel,
        val fragment: UserProfileFragment,
        val text: String,
        val placeholder: String) : () -> String {

    override fun invoke(): String {
        val field = profile.localisedOfficeCountryName
        val value = if (field.isNullOrEmpty()) placeholder else field
        return fragment.buildProfileField(text, value)
    }
}

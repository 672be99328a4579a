/*
 * Deferred text supplier that formats a profile field from the label and the display name of the
 * profile's currency, which is read only when invoked.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.profile.presentation.UserProfilePresentationModel

class ProfileDisplayNameLookup(
        val fragment: UserProfileFragment,
        val text: String,
        val profile: UserProfilePresentationModel
) : () -> String {

    override fun invoke(): String {
        return fragment.buildProfileField(text, profile.currency.displayName)
    }
}

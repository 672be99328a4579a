/*
 * Deferred profile field text that uses the bio, or the placeholder when the bio is null; an empty
 * bio is not replaced.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment

class ProfileTextLookup(val fragment: UserProfileFragment, val text: String, val profileBio: String?, val placeholder: String?) : () -> String {

    override fun invoke(): String {

        val value = profileBio ?: placeholder
        return fragment.buildProfileField(text, value)
    }
}

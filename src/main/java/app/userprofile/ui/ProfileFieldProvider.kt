/*
 * Builds a profile field and uses defaultValue whenever value is null or empty. For example, value
 * "" with default "n/a" builds the field from "n/a".
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment

internal class ProfileFieldProvider(
        val fragment: UserProfileFragment,
        val key: String,
        val value: String?,
        val defaultValue: String?) : Function0<String> {

    override fun invoke(): String {
        val valueToUse = if (value.isNullOrEmpty()) defaultValue else value
        return UserProfileFragment.buildProfileField(fragment, key, valueToUse)
    }
}

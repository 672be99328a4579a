/*
 * Deferred profile field text that uses valueOne, or valueTwo when valueOne is null; an empty
 * valueOne is kept as it is.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment

class ProfileFieldLookup(val fragment: UserProfileFragment, val key: String, val valueOne: String?, val valueTwo: String?) : () -> String {

    override fun invoke(): String {

        val value = valueOne ?: valueTwo
        return fragment.buildProfileField(key, value)
    }
}

package profile

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment

/**
 * Implemented by the fragment component; UserProfileFragment casts its component to this on
 * attach to get its fields injected.
 */
interface ProfileFragmentInjector {
    fun injectUserProfileFragment(userProfileFragment: UserProfileFragment)
}

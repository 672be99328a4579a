/*
 * Exposes the Fragment in the graph as UserProfileFragment; the cast throws ClassCastException for
 * any other Fragment.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import dagger.Module
import dagger.Provides

@Module
object UserProfileFragmentModule {

    @Provides
    fun provideView(fragment: Fragment): UserProfileFragment = fragment as UserProfileFragment
}

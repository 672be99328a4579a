/*
 * Makes UserProfileContract requests resolve to UserProfilePresenter, which Dagger builds from its
 * own binding.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import app.userprofile.UserProfileContract
import app.userprofile.UserProfilePresenter
import dagger.Binds
import dagger.Module

@Module
abstract class UserProfileModule {
    @Binds
    abstract fun bindPresenter(presenter: UserProfilePresenter): UserProfileContract
}

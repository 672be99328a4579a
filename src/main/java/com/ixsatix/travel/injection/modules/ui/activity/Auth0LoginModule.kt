/*
 * Binds the login interfaces to concrete types: LoginPresenter resolves to Auth0LoginPresenter,
 * and LoginView to the Auth0LoginActivity that Auth0LoginActivityModule casts from the Activity.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import app.login4.Auth0LoginPresenter
import app.login4.LoginPresenter
import app.login4.LoginView
import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity
import dagger.Binds
import dagger.Module

@Module
@Suppress("UnnecessaryAbstractClass")
abstract class Auth0LoginModule {
    @Binds
    abstract fun bindPresenter(activity: Auth0LoginPresenter): LoginPresenter

    @Binds
    abstract fun bindActivity(activity: Auth0LoginActivity): LoginView
}

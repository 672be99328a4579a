/*
 * Wires the MSAL login screen: LoginView resolves to MsalActivity, and LoginPresenter resolves to
 * LoginPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.login.msal.MsalActivity
import dagger.Binds
import dagger.Module
import login.sso.LoginPresenter
import login.sso.LoginPresenterImpl
import login.sso.LoginView

@Module
abstract class MsalModule {

    /**
     * Requires MsalActivity to implement LoginView.
     */
    @Binds
    abstract fun bindActivity(activity: MsalActivity): LoginView

    @Binds
    abstract fun bindPresenter(presenter: LoginPresenterImpl): LoginPresenter

}

/*
 * Wires SAML completion: SamlCompletionPresenter requests get SamlCompletionActivity, and
 * SamlCompletionView requests get SamlCompletionPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity
import dagger.Binds
import dagger.Module
import saml.completion.SamlCompletionPresenter
import saml.completion.SamlCompletionPresenterImpl
import saml.completion.SamlCompletionView

@Module
abstract class SamlCompletionModule {

    /**
     * Compiles only if SamlCompletionActivity implements SamlCompletionPresenter and
     * SamlCompletionPresenterImpl implements SamlCompletionView.
     */
    @Binds
    abstract fun bindActivity(activity: SamlCompletionActivity): SamlCompletionPresenter

    @Binds
    abstract fun bindPresenter(presenter: SamlCompletionPresenterImpl): SamlCompletionView

}

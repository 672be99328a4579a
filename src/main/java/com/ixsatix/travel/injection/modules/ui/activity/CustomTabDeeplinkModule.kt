/*
 * Binds DeepLinkPresenter to DeepLinkPresenterImpl and has the CustomTabDeepLinkActivity, cast in
 * CustomTabDeeplinkActivityModule, serve wherever DeepLinkPresenterProvider is requested.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import app.webview.DeepLinkPresenter
import app.webview.DeepLinkPresenterImpl
import app.webview.DeepLinkPresenterProvider
import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity
import dagger.Binds
import dagger.Module

@Module
@Suppress("UnnecessaryAbstractClass")
abstract class CustomTabDeeplinkModule {
    @Binds
    abstract fun bindPresenter(activity: DeepLinkPresenterImpl): DeepLinkPresenter

    @Binds
    abstract fun bindActivity(activity: CustomTabDeepLinkActivity): DeepLinkPresenterProvider
}

/*
 * Binds WebPagePresenter to WebPagePresenterImpl and WebPagePresenterProvider to WebActivity.
 * Consumers depend only on the interfaces, while Dagger resolves the concrete presenter and the
 * activity.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.web.WebActivity
import dagger.Binds
import dagger.Module
import app.webview.WebPagePresenter
import app.webview.WebPagePresenterImpl
import app.webview.WebPagePresenterProvider

@Module
internal abstract class WebModule {

    @Binds
    abstract fun bindPresenter(presenter: WebPagePresenterImpl): WebPagePresenter

    @Binds
    abstract fun bindActivity(activity: WebActivity): WebPagePresenterProvider
}

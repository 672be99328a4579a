/*
 * Wires the message list screen: MessagesPresenter requests get MessagesActivity, and MessagesView
 * requests get MessagesListPresenter.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.messages.MessagesActivity
import dagger.Binds
import dagger.Module
import app.messages4.MessagesListPresenter
import app.messages4.MessagesPresenter
import app.messages4.MessagesView

@Module
abstract class MessagesModule {
    @Binds
    abstract fun bindActivity(activity: MessagesActivity): MessagesPresenter

    /**
     * Compiles only if MessagesListPresenter implements MessagesView.
     */
    @Binds
    abstract fun bindPresenter(presenter: MessagesListPresenter): MessagesView
}

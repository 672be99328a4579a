/*
 * Wires the message detail screen: MessagePresenter requests get MessageDetailActivity, and
 * MessageView requests get MessageDetailPresenter.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import dagger.Binds
import dagger.Module
import app.messages4.MessageDetailPresenter
import app.messages4.MessagePresenter
import app.messages4.MessageView

@Module
abstract class MessageDetailsModule {

    /**
     * MessageDetailActivity must implement MessagePresenter, and MessageDetailPresenter must
     * implement MessageView.
     */
    @Binds
    abstract fun bindActivity(activity: MessageDetailActivity): MessagePresenter

    @Binds
    abstract fun bindPresenter(presenter: MessageDetailPresenter): MessageView

}

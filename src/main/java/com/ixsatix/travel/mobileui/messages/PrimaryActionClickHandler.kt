package com.ixsatix.travel.mobileui.messages

import analytics.model.MessageApplicationModel
import android.view.View
import app.messages4.MessageDetailPresenter
import app.usecase.base.ErrorLoggingCompletableObserver

/**
 * Primary action button of the message detail screen (the counterpart of the secondary action's
 * ActivityClickListener case): runs the mapped primary action, then reports ACTION_CLICKED.
 */
class PrimaryActionClickHandler(private val activity: MessageDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val presenter = activity.messageDetailPresenter as MessageDetailPresenter
        val messageModel = presenter.messageModel
        val messageViewModel = activity.messageMapper.map(messageModel)
        messageViewModel.primaryAction?.let {
            activity.handleAction(it, messageViewModel.supplier, messageViewModel.id)
        }
        presenter.eventUseCase.execute(
            ErrorLoggingCompletableObserver(),
            listOf(
                MessageApplicationModel(
                    MessageApplicationModel.MessageEventType.ACTION_CLICKED,
                    messageModel.campaignId,
                    messageModel.messageTemplateId
                )
            )
        )
    }
}

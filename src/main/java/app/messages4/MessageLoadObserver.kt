/*
 * Fills the message detail screen once a message has loaded, and reports how the user reached it.
 * onSuccess maps the message, sends opened and read events, and marks the message read through
 * readMessagesUseCase. It then stores a read copy as presenter.messageModel and binds supplier,
 * time, labels, title, body, image, actions and the delete action on the activity. The action
 * handlers, ReadClickObserver and DeleteMessagesObserver later read that stored model, so it is
 * written before any view work. A load failure closes the screen.
 */
package app.messages4

import logging.Logger
import app.messages.ReadMessagesUseCase
import app.messages.model.MessagePresentationModel
import app.messages3.InAppMessage
import app.messages5.MessageLabelAdapter
import app.messages5.ShowDeleteDialogAction
import app.timeline4.TimelineEvent
import analytics.model.MessageApplicationModel
import analytics.model.MessageApplicationModel.MessageEventType
import app.usecase.base.ErrorLoggingCompletableObserver
import app.extensions.loadImage
import app.icons.DateFormats
import app.ui.base.BaseActivity
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import com.ixsatix.travel.mobileui.messages.model.MessageViewModel
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.observers.DisposableSingleObserver

/**
 * presenter.view must be a MessageDetailActivity; every cast here throws ClassCastException
 * otherwise.
 */
class MessageLoadObserver(
    private val presenter: MessageDetailPresenter,
) : DisposableSingleObserver<InAppMessage>() {

    /**
     * Without a message there is nothing to show, so the error is logged and the detail activity
     * finishes.
     */
    override fun onError(e: Throwable) {
        Logger.log("Can't find message $e")
        (presenter.view as MessageDetailActivity).finish()
    }

    override fun onSuccess(message: InAppMessage) {
        val messagePresentationModel = presenter.mapper.toUiModel(message)
        // Only an unread message gets a MARKED_AS_READ event. For a read one, track is null and
        // listOfNotNull drops it, so one or two events go out.
        val track = if (!messagePresentationModel.read) {
            MessageApplicationModel(
                eventType = MessageEventType.MARKED_AS_READ,
                campaignId = messagePresentationModel.campaignId,
                templateId = messagePresentationModel.messageTemplateId
            )
        } else {
            null
        }
        // The events are fire-and-forget: ErrorLoggingCompletableObserver receives the outcome and
        // nothing here waits for it.
        presenter.eventUseCase.execute(
            ErrorLoggingCompletableObserver(),
            listOfNotNull(
                MessageApplicationModel(
                    eventType = MessageEventType.MESSAGE_OPENED,
                    campaignId = messagePresentationModel.campaignId,
                    templateId = messagePresentationModel.messageTemplateId,
                ),
                track
            )
        )

        // Marks this single message id as read; ClickMessageObserver ignores success and only logs
        // failures.
        presenter.readMessagesUseCase.execute(
            ClickMessageObserver(),
            ReadMessagesUseCase.Params(
                listOf(messagePresentationModel.id),
                true
            )
        )

        // Copy of the mapped model with true passed after urgent. ReadClickObserver,
        // DeleteMessagesObserver and the action handlers read campaign, template and action data
        // from it.
        presenter.messageModel = MessagePresentationModel(
            messagePresentationModel.id,
            messagePresentationModel.messageTemplateId,
            messagePresentationModel.sentTime,
            messagePresentationModel.supplier,
            messagePresentationModel.title,
            messagePresentationModel.body,
            messagePresentationModel.isMessageBodyHtml,
            messagePresentationModel.primaryAction,
            messagePresentationModel.secondaryAction,
            messagePresentationModel.urgent,
            true,
            messagePresentationModel.labels,
            messagePresentationModel.imageUrl,
            messagePresentationModel.campaignId
        )
        (presenter.view as MessageDetailActivity).apply supplier@{
            //Supplier
            val supplier = messagePresentationModel.supplier
            // A null supplier falls back to the inAppName string.
            if (supplier != null) {
                binding().supplierTextView.text = supplier
            } else {
                binding().supplierTextView.text = getString(R.string.inAppName)
            }

            //Time
            binding().timeTextView.text = "${
                DateFormats.formatTime24h(
                    this@supplier,
                    messagePresentationModel.sentTime.toLocalDateTime()
                )
            } ${
                DateFormats.formatDate(
                    this@supplier,
                    messagePresentationModel.sentTime.toLocalDate()
                )
            }"

            //Labels
            binding().labelsRecyclerView.apply {
                adapter = MessageLabelAdapter(messagePresentationModel.labels)
                layoutManager =
                    LinearLayoutManager(this@supplier, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
            }
            binding().titleTextView.text = messagePresentationModel.title
            // Bodies flagged as HTML are parsed with FROM_HTML_MODE_LEGACY into styled text; other
            // bodies are shown as plain text.
            binding().bodyTextView.text =
                if (messagePresentationModel.isMessageBodyHtml) Html.fromHtml(
                    messagePresentationModel.body,
                    Html.FROM_HTML_MODE_LEGACY
                ) else
                    messagePresentationModel.body
            // With no image URL, imageView is left untouched.
            messagePresentationModel.imageUrl?.let {
                binding().imageView.loadImage(it, R.drawable.default_image)
            }

            //Primary action
            messagePresentationModel.primaryAction?.let {
                // The first matching case wins. A non-empty deeplink leaves visibility to an
                // asynchronous check by trackingUseCase, whose AccessDecision StatusActionHandler
                // applies. With no deeplink, an empty packageName shows the action only if
                // websiteUrl is set, and a package name shows it. A null primaryAction skips all
                // of this.
                when {
                    !it.deeplink.isNullOrEmpty() -> {
                        presenter.trackingUseCase.execute(
                            StatusActionHandler(presenter).let {
                                MessageStatusObserver(it)
                            },
                            it.deeplink
                        )
                    }
                    it.packageName.isNullOrEmpty() -> {
                        if (!it.websiteUrl.isNullOrEmpty()) {
                            showPrimaryAction(
                                presenter.messageModel
                            )
                        } else {
                            binding().primaryAction.visibility = View.GONE
                        }
                    }
                    else -> {
                        showPrimaryAction(
                            presenter.messageModel
                        )
                    }
                }
            }
            //Secondary action
            messagePresentationModel.secondaryAction?.let {
                // Same decision order as the primary action, with SecondaryActionHandler applying
                // the deeplink result to the secondary button.
                when {
                    !it.deeplink.isNullOrEmpty() -> {
                        presenter.trackingUseCase.execute(
                            SecondaryActionHandler(presenter).let {
                                MessageStatusObserver(it)
                            },
                            it.deeplink
                        )
                    }
                    it.packageName.isNullOrEmpty() -> {
                        if (!it.websiteUrl.isNullOrEmpty()) {
                            showSecondaryAction(
                                presenter.messageModel
                            )
                        } else {
                            binding().secondaryAction.visibility = View.GONE
                        }
                    }
                    else -> {
                        showSecondaryAction(
                            presenter.messageModel
                        )
                    }
                }
            }
            // Reads the stored model, so the read-status control reflects the read state set
            // above.
            updateReadStatusAction(presenter.messageModel)

            val messageModel: MessagePresentationModel = presenter.messageModel
            // The delete event and dialog need the view model form, which the activity's
            // messageMapper produces from the stored model.
            val uiModel: MessageViewModel = messageMapper.map(input = messageModel)
            analyticsTracker.track(
                TimelineEvent.MessageAction.MessageDetailDeleteShown(
                    supplier = uiModel.supplier,
                    id = uiModel.id
                )
            )
            // Adds the delete action with a trash icon and a Delete label; ShowDeleteDialogAction
            // receives the activity and the view model.
            showDeleteAction(
                this@supplier,
                R.drawable.ic_trash_css,
                R.string.Delete,
                ShowDeleteDialogAction(this@supplier, uiModel)
            )
        }
    }
}

/*
 * Shows one message and the actions offered on it. onCreate reads the "messageId" extra, asks the
 * presenter's getLastKnownMessageUseCase to load that message through a MessageLoadObserver, and
 * then sets up the toolbar; if the extra is absent it finishes instead of loading. The public show
 * and update methods each map a MessagePresentationModel with messageMapper, fill or reveal views
 * in the MessageDetailBinding, and record a shown event. Their click handlers then run use cases
 * through the presenter or open targets. The injected MessageView is cast to
 * MessageDetailPresenter wherever presenter calls are needed, and it is stopped in onDestroy.
 */
package com.ixsatix.travel.mobileui.messages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.icons.DrawableUtils
import app.icons.PackageUtil
import bindings.MessageDetailBinding
import com.ixsatix.travel.mobileui.messages.PrimaryActionClickHandler
import app.isos.ActivityClickListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.messages.model.MessageViewModel
import com.ixsatix.travel.mobileui.web.WebActivity
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.startActivityNewTask
import javax.inject.Inject
import app.messages6.MessageViewMapper
import app.messages4.MarkAsUnreadSubscriber
import app.messages4.MessageDetailPresenter
import app.messages4.MessageLoadObserver
import app.messages4.MessagePresenter
import app.messages4.MessageView
import app.messages4.ReadClickObserver
import app.messages.model.MessagePresentationModel
import app.messages5.FinishMessageDetailAction
import app.messages5.MessageDetailActivityBase
import app.timeline4.TimelineEvent
import app.messages.GetLastKnownMessageUseCase
import app.messages.ReadMessagesUseCase

class MessageDetailActivity : MessageDetailActivityBase<ViewBinding>(), MessagePresenter {
    /**
     * Injected under the MessageView type, but every use casts it to MessageDetailPresenter, so
     * the bound object must be one.
     */
    @Inject lateinit var messageDetailPresenter: MessageView
    @Inject lateinit var messageMapper: MessageViewMapper
    /**
     * A getter with no backing field: each access builds a fresh MessageTracker around
     * analyticsRepo.
     */
    val tracker get() = MessageTracker(analyticsRepo)
    val analyticsTracker get() = tracker
    val presenter: MessageDetailPresenter get() = messageDetailPresenter as MessageDetailPresenter

    /**
     * Casts the base class's binding to the concrete type, so it is valid only once inflateBinding
     * has produced it.
     */
    fun binding(): MessageDetailBinding = binding as MessageDetailBinding

    /** Toolbar navigation (back) button with its icon, description and action. */
    private fun setNavigationButton(icon: Int, contentDescription: Int, action: () -> Unit) {
        baseBinding.toolbar.setNavigationIcon(icon)
        baseBinding.toolbar.setNavigationContentDescription(contentDescription)
        // The action runs on every click; onCreate passes a FinishMessageDetailAction here.
        baseBinding.toolbar.setNavigationOnClickListener { action() }
    }

    /** The delete action, on the second right toolbar button (the first one is read/unread). */
    fun showDeleteAction(activity: MessageDetailActivity, icon: Int, contentDescription: Int, action: () -> Unit) {
        activity.baseBinding.contentLayout.rightButton2.apply {
            // The icon is tinted white before it is shown.
            setImageDrawable(DrawableUtils.getTintedDrawableByColorRes(context, icon, R.color.white))
            this.contentDescription = getString(contentDescription)
            setOnClickListener { action() }
            visibility = View.VISIBLE
        }
    }

    private fun setHomeButtonEnabled(enabled: Boolean) {
        supportActionBar?.setHomeButtonEnabled(enabled)
    }

    /** Enables or disables the toolbar action button (read/unread). */
    private fun setActionsEnabled(enabled: Boolean) {
        baseBinding.contentLayout.rightButton.isEnabled = enabled
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent, so the layout parameters declared on the XML root are not
        // applied at this point.
        val view = inflater.inflate(R.layout.activity_message_detail, null)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The ten child views are passed in the constructor's order. Any missing ID throws
        // NullPointerException naming the resource, and a root that is not a LinearLayout fails
        // the cast.
        return MessageDetailBinding(
            view as LinearLayout,
            ViewBindings.findChildViewById<TextView>(view, R.id.bodyTextView) ?: missingView(R.id.bodyTextView),
            ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) ?: missingView(R.id.imageView),
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.labelsRecyclerView) ?: missingView(R.id.labelsRecyclerView),
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.primaryAction) ?: missingView(R.id.primaryAction),
            ViewBindings.findChildViewById<TextView>(view, R.id.primaryActionText) ?: missingView(R.id.primaryActionText),
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.secondaryAction) ?: missingView(R.id.secondaryAction),
            ViewBindings.findChildViewById<TextView>(view, R.id.secondaryActionText) ?: missingView(R.id.secondaryActionText),
            ViewBindings.findChildViewById<TextView>(view, R.id.supplierTextView) ?: missingView(R.id.supplierTextView),
            ViewBindings.findChildViewById<TextView>(view, R.id.titleView) ?: missingView(R.id.titleView),
            ViewBindings.findChildViewById<TextView>(view, R.id.updatedView) ?: missingView(R.id.updatedView),
        )
    }

    override fun screenName() = "Message details"

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the exit animation; onCreate does the same for the entry animation.
        overridePendingTransition(0, 0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        val messageId = intent.getStringExtra("messageId")
        // Without an ID, nothing is loaded and finish is requested, but the toolbar setup below
        // still runs during this call.
        if (messageId != null) {
            val presenter = messageDetailPresenter as MessageDetailPresenter
            presenter.getLastKnownMessageUseCase.execute(
                MessageLoadObserver(presenter),
                GetLastKnownMessageUseCase.Params(messageId),
            )
        } else {
            finish()
        }

        initToolbar()
        setToolbarTitle(getString(R.string.Messages))
        setToolbarColor(R.color.TimelineColor)
        setNavigationButton(R.drawable.ic_back, R.string.Back, FinishMessageDetailAction(this))
        setHomeButtonEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (messageDetailPresenter as MessageDetailPresenter).stop()
    }

    override fun close() {
        finish()
    }

    /**
     * Picks one target in order of precedence. A deeplink is posted to EventBus. Otherwise, a
     * package with a URL goes to openWebOrPackage, a package alone goes to openPackageOrStore, and
     * a URL alone opens WebActivity with no label. If none is set, nothing opens, but the tap is
     * still tracked. Example: a packageName with a null websiteUrl opens the app or its store
     * page.
     */
    fun handleAction(action: MessageViewModel.Action, supplier: String, reference: String) {
        val deeplink = action.deeplink
        if (deeplink != null) {
            EventBus.post(TripEvent.OpenDeepLink(deeplink))
        } else {
            val packageName = action.packageName
            action.websiteUrl.let { url ->
                if (packageName != null) {
                    if (url == null) PackageUtil.openPackageOrStore(this, packageName)
                    else PackageUtil.openWebOrPackage(this.applicationContext, packageName, null, url)
                } else if (url != null) {
                    val context = this.applicationContext
                    val webIntent = Intent(context, WebActivity::class.java)
                    webIntent.putExtra("label", null as String?)
                    webIntent.putExtra("url", url)
                    context.startActivityNewTask(webIntent)
                }
            }
        }
        tracker.track(TimelineEvent.MessageAction.MessageDetailActionTapped(action.title, supplier, reference))
    }

    /**
     * The container is shown and wired to PrimaryActionClickHandler even when the mapped model has
     * no primary action; only the label text and the shown event depend on one being present.
     */
    fun showPrimaryAction(messagePresentationModel: MessagePresentationModel) {
        val model = messageMapper.toViewModel(messagePresentationModel)

        (binding as MessageDetailBinding).primaryAction.visibility = View.VISIBLE
        (binding as MessageDetailBinding).primaryAction.setOnClickListener(PrimaryActionClickHandler(this, 5))

        model.primaryAction?.apply {
            (binding as MessageDetailBinding).primaryActionText.text = title
            tracker.track(TimelineEvent.MessageAction.MessageDetailActionShown(title, model.supplier, model.id))
        }
    }

    /**
     * Chooses the toolbar button from the read flag. With read true, it shows ic_mark_unread, and
     * a tap runs readMessagesUseCase with Params([current id], false) through
     * MarkAsUnreadSubscriber. With read false, it does the reverse, passing true through
     * ReadClickObserver. Each call also records the matching Shown event.
     */
    fun updateReadStatusAction(messagePresentationModel: MessagePresentationModel) {
        val model = messageMapper.toViewModel(messagePresentationModel)

        if (messagePresentationModel.read) {
            setActionButton(R.drawable.ic_mark_unread, R.string.Unread) {
                val presenter = messageDetailPresenter as MessageDetailPresenter
                // The ID is taken from presenter.currentMessage() at tap time, not from the model
                // that was passed in when the button was set.
                presenter.readMessagesUseCase.execute(
                    MarkAsUnreadSubscriber(presenter),
                    ReadMessagesUseCase.Params(listOf(presenter.currentMessage().id), false),
                )
                tracker.track(TimelineEvent.MessageAction.MessageDetailUnreadTapped(model.supplier, model.id))
            }
            tracker.track(TimelineEvent.MessageAction.MessageDetailUnreadShown(model.supplier, model.id))
        } else {
            setActionButton(R.drawable.ic_mark_read, R.string.Read) {
                val presenter = messageDetailPresenter as MessageDetailPresenter
                presenter.readMessagesUseCase.execute(
                    ReadClickObserver(presenter),
                    ReadMessagesUseCase.Params(listOf(presenter.currentMessage().id), true),
                )
                tracker.track(TimelineEvent.MessageAction.MessageDetailReadTapped(model.supplier, model.id))
            }
            tracker.track(TimelineEvent.MessageAction.MessageDetailReadShown(model.supplier, model.id))
        }
        // Re-enables the button after every update, whichever mode was chosen.
        setActionsEnabled(true)
    }

    /**
     * Mirrors showPrimaryAction for the secondary slot: it reveals and wires the container
     * unconditionally, and sets the text and tracking only when the model has a secondary action.
     */
    fun showSecondaryAction(messagePresentationModel: MessagePresentationModel) {
        val model = messageMapper.toViewModel(messagePresentationModel)

        (binding as MessageDetailBinding).secondaryAction.visibility = View.VISIBLE
        (binding as MessageDetailBinding).secondaryAction.setOnClickListener(
            ActivityClickListener(this, 3),
        )

        model.secondaryAction?.apply {
            (binding as MessageDetailBinding).secondaryActionText.text = title
            tracker.track(TimelineEvent.MessageAction.MessageDetailActionShown(title, model.supplier, model.id))
        }
    }
}

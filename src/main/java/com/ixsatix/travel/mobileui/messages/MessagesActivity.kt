/*
 * Runs the message centre: an injected presenter supplies the messages, and showMessages maps them
 * to rows for a MessageAdapter. A SelectionTracker keyed by message id drives selection mode. Each
 * selection change is copied into the presenter's selectedIds, switches the toolbar action and
 * swipe-to-refresh, and rebinds the rows. Swipe actions come back through the Listener methods,
 * and user actions are reported through a MessageTracker. The presenter must be a
 * MessagesListPresenter for the casts used for refresh, selection, read state and deep links.
 */
package com.ixsatix.travel.mobileui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import app.messages.model.MessagePresentationModel
import app.messages4.MessagesListPresenter
import app.messages4.MessagesPresenter
import app.messages4.MessagesView
import app.messages5.ClearSelectionAction
import app.messages5.DeleteAllSelectedListener
import app.messages5.DeleteSelectedListener
import app.messages5.MessageItemActivatedListener
import app.messages5.MessagesActivityBase
import app.messages5.MessagesRefreshAction
import app.messages5.SelectAllMenuAction
import app.messages6.MessageViewMapper
import app.navigation.setupBottomBar
import app.timeline4.TimelineEvent
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.messages.model.MessageViewModel
import javax.inject.Inject
import menu.model.MenuSection

/**
 * Message centre (inbox): the stored messages, newest first. Tapping a row opens it; a long press
 * starts selection, after which the toolbar offers delete and "select all". Rows swipe open to
 * mark read/unread or delete. The bottom bar shows with its Messages tab selected.
 */
@DeepLink("roadmapp://deeplink/messagecenter?id={id}")
class MessagesActivity : MessagesActivityBase<MessagesBinding>(), MessagesPresenter, MessageAdapter.Listener {

    @Inject lateinit var presenter: MessagesView
    @Inject lateinit var messageMapper: MessageViewMapper

    /**
     * Each access creates a new tracker wrapping analyticsRepo.
     */
    val tracker get() = MessageTracker(analyticsRepo)

    /** True while the list is being (re)loaded; taps on rows are ignored meanwhile. */
    var isLoaded = false

    val adapter = MessageAdapter()
    val selectionTracker: SelectionTracker<String>? get() = adapter.selectionTracker

    override fun inflateBinding(inflater: LayoutInflater): MessagesBinding = MessagesBinding.inflate(inflater)

    override fun getScreenTitle(): String = "Messages"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.Messages))
        setToolbarColor(R.color.TimelineColor)
        setupBottomBar(MenuSection.Messages)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is attached before the SelectionTracker is built, because the builder takes
        // the adapter from the RecyclerView.
        recyclerView.adapter = adapter
        adapter.listener = this

        val selection = SelectionTracker.Builder(
            "messages",
            recyclerView,
            MessageAdapter.KeyProvider(adapter),
            MessageAdapter.DetailsLookup(recyclerView),
            StorageStrategy.createStringStorage()
        ).withOnItemActivatedListener(MessageItemActivatedListener(this)).build()
        adapter.selectionTracker = selection
        selection.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                // Cleared and refilled so that the presenter's set mirrors the tracker exactly,
                // including removed ids.
                val ids = (presenter as MessagesListPresenter).selectedIds
                ids.clear()
                ids.addAll(selection.selection)
                setActionsVisible(selection.hasSelection())
                // A full rebind, because each row's activated state is set only in bind.
                adapter.notifyDataSetChanged()
            }
        })
        // Restores a selection saved by onSaveInstanceState; the observer is already attached at
        // this point.
        selection.onRestoreInstanceState(savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener {
            (presenter as MessagesListPresenter).refresh()
            tracker.track(TimelineEvent.MessageAction.Refresh)
        }
        setActionsVisible(false)

        // Opened through roadmapp://deeplink/messagecenter?id={id}: the list opens that message.
        val deepLinkId = intent.extras?.getString("id")
        // Runs only on first creation and only for intents that DeepLinkDispatch marked as deep
        // links, so a recreated screen does not reopen the message; a missing or empty id opens
        // nothing.
        if (savedInstanceState == null && intent.getBooleanExtra("is_deep_link_flag", false) && !deepLinkId.isNullOrEmpty()) {
            (presenter as MessagesListPresenter).openMessage(deepLinkId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectionTracker?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    override fun onBackPressed() {
        // While rows are selected, back clears the selection instead of leaving the screen.
        if (selectionTracker?.hasSelection() == true) {
            ClearSelectionAction(this).invoke()
        } else {
            super.onBackPressed()
        }
    }

    override fun close() {
        finish()
    }

    fun showMessages(messages: List<MessagePresentationModel>) {
        // Ends a pull-to-refresh started by the swipeRefresh listener.
        binding.swipeRefresh.isRefreshing = false
        val rows = messages.map { messageMapper.toViewModel(it) }
        adapter.submitList(rows)
        binding.emptyTextView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        // One MessageShown event per row on every call, so a list of 3 messages shown again after
        // a refresh sends 3 more events.
        rows.forEach { tracker.track(TimelineEvent.MessageAction.MessageShown(it.id, it.title, it.supplier)) }
    }

    /** Confirms deleting [ids]; cancelling closes a swiped row again. */
    fun showDeleteDialog(ids: List<String>) {
        if (ids.isEmpty()) return
        AlertDialog.Builder(this, R.style.BlackDialogTheme)
            .setTitle(R.string.DeleteMessage)
            .setMessage(R.string.AreYouSureYouWantToDeleteThis)
            .setNegativeButton(R.string.Cancel, DeleteSelectedListener(this, ids))
            .setPositiveButton(R.string.Delete, DeleteAllSelectedListener(this, ids))
            .show()
    }

    /** Toolbar actions of selection mode: delete the selection, and a menu with "select all". */
    fun setActionsVisible(visible: Boolean) {
        if (visible) {
            setActionButton(R.drawable.ic_message_delete, R.string.Delete, MessagesRefreshAction(this))
            // Pull-to-refresh is off while rows are selected and comes back on when the selection
            // ends.
            binding.swipeRefresh.isEnabled = false
        } else {
            setActionButton(R.drawable.ic_message_select, R.string.Select, SelectAllMenuAction(this))
            binding.swipeRefresh.isEnabled = true
        }
    }

    /**
     * Toggles the read state: a read message is set unread and tracked as SwipeUnReadTapped, and
     * an unread one the reverse.
     */
    override fun onArchiveClicked(message: MessageViewModel) {
        (presenter as MessagesListPresenter).setRead(listOf(message.id), !message.read)
        tracker.track(
            if (message.read) TimelineEvent.MessageAction.SwipeUnReadTapped(message.id, message.supplier)
            else TimelineEvent.MessageAction.SwipeReadTapped(message.id, message.supplier)
        )
    }

    override fun onDeleteClicked(message: MessageViewModel) {
        showDeleteDialog(listOf(message.id))
        // Tracked when the swipe button is tapped, whether or not the dialog is then confirmed.
        tracker.track(TimelineEvent.MessageAction.SwipeDeleteTapped(message.id, message.supplier))
    }
}

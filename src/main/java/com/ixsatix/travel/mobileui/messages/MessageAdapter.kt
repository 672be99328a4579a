/*
 * Binds message rows to a RecyclerView and connects them to the selection library and a shared
 * swipe state. submitList diffs the rows by message id. Each bind restores the row's swipe state
 * through BinderHelper, fills its views and marks it activated when selectionTracker holds its id.
 * KeyProvider and DetailsLookup let SelectionTracker map positions to ids and touches to rows. The
 * swipe buttons' click listeners receive the holder, whose getters expose the adapter's current
 * listener and actionViewListener.
 */
package com.ixsatix.travel.mobileui.messages

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.icons.DateFormats
import app.messages5.SwipeArchiveClickListener
import app.messages5.SwipeDeleteClickListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.messages.model.MessageViewModel
import com.ixsatix.travel.mobileui.views.DragLockCallback
import com.ixsatix.travel.mobileui.views.SwipeGroupManager
import com.ixsatix.travel.mobileui.views.SwipeRevealLayout

/**
 * Rows of the message centre. Each row can be swiped open to show "read/unread" (archive) and
 * "delete"; [selectionTracker] (set by MessagesActivity) marks selected rows, keyed by message id.
 */
class MessageAdapter : ListAdapter<MessageViewModel, MessageAdapter.MessageViewHolder>(DIFF) {

    interface Listener {
        fun onArchiveClicked(message: MessageViewModel)
        fun onDeleteClicked(message: MessageViewModel)
    }

    /** Told when a row's action view is shown (the message's action button). */
    interface ActionViewListener {
        fun actionViewShown(message: MessageViewModel)
    }

    val binderHelper = BinderHelper()
    var selectionTracker: SelectionTracker<String>? = null
    var listener: Listener? = null
    var actionViewListener: ActionViewListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_message, parent, false))

    /**
     * A null tracker, before MessagesActivity sets one, counts as not selected.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        holder.bind(message, selectionTracker?.isSelected(message.id) == true)
    }

    /**
     * Returns -1, the same value as RecyclerView.NO_POSITION, when no row has the id.
     */
    fun positionOf(id: String): Int = currentList.indexOfFirst { it.id == id }

    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val swipeLayout: SwipeRevealLayout = view.findViewById(R.id.swipeLayout)
        private val supplierView: TextView = view.findViewById(R.id.supplierTextView)
        private val titleView: TextView = view.findViewById(R.id.titleTextView)
        private val bodyView: TextView = view.findViewById(R.id.bodyTextView)
        private val timeView: TextView = view.findViewById(R.id.timeTextView)
        private val unreadView: View = view.findViewById(R.id.unreadIndicator)
        private val archiveButton: TextView = view.findViewById(R.id.archiveButton)
        private val deleteButton: View = view.findViewById(R.id.deleteButton)
        private val contentView: View = view.findViewById(R.id.messageContent)

        /**
         * Read from the adapter at each call, so a listener set after the holder was created still
         * takes effect.
         */
        val listener: Listener? get() = this@MessageAdapter.listener
        val actionViewListener: ActionViewListener? get() = this@MessageAdapter.actionViewListener

        /**
         * Holders are reused, so every view state and both click listeners are set again on each
         * bind; the swipe layout is rebound first, so its lock and open state follow the new id.
         */
        fun bind(message: MessageViewModel, selected: Boolean) {
            binderHelper.bind(swipeLayout, message.id)
            val context = itemView.context
            supplierView.text = message.supplier
            titleView.text = message.title
            titleView.setTypeface(null, if (message.read) Typeface.NORMAL else Typeface.BOLD)
            bodyView.text = if (message.isMessageBodyHtml) {
                // The HTML is parsed into styled text and then flattened by toString, so the row
                // shows plain text without tags.
                android.text.Html.fromHtml(message.body, android.text.Html.FROM_HTML_MODE_LEGACY).toString()
            } else message.body
            timeView.text = DateFormats.formatDate(context, message.sentTime.toLocalDate())
            unreadView.visibility = if (message.read) View.INVISIBLE else View.VISIBLE
            // The button toggles: a read message offers Unread and an unread one offers Read.
            archiveButton.setText(if (message.read) R.string.Unread else R.string.Read)
            contentView.isActivated = selected
            archiveButton.setOnClickListener(SwipeArchiveClickListener(swipeLayout, this, message))
            deleteButton.setOnClickListener(SwipeDeleteClickListener(swipeLayout, this, message))
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> =
            object : ItemDetailsLookup.ItemDetails<String>() {
                override fun getPosition(): Int = bindingAdapterPosition
                // Null while the holder is not bound to a position, so the selection library
                // ignores that touch.
                override fun getSelectionKey(): String? =
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it).id }
            }
    }

    /** Keeps the swipe layouts of the rows by message id, so one can be closed from outside. */
    class BinderHelper {
        val group = SwipeGroupManager()

        /**
         * For a given id, the map entry is replaced by the layout currently bound to it. The
         * layout is closed without animation only when the group records no state, or state 0, for
         * the id.
         */
        fun bind(layout: SwipeRevealLayout, id: String) {
            group.layouts[id] = layout
            layout.setSwipeStateListener(DragLockCallback(group, id, layout))
            layout.setLockDrag(group.lockedIds.contains(id))
            if (group.states[id] == null || group.states[id] == 0) layout.close(false)
        }

        fun closeLayout(id: String) = group.resetAndClose(id)
    }

    /** Selection keys are message ids. */
    class KeyProvider(private val adapter: MessageAdapter) : ItemKeyProvider<String>(SCOPE_CACHED) {
        /**
         * A position out of range gives null instead of throwing.
         */
        override fun getKey(position: Int): String? = adapter.currentList.getOrNull(position)?.id
        override fun getPosition(key: String): Int = adapter.positionOf(key)
    }

    class DetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {
        override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
            val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
            // only the row's content (the top layer) opens or selects it, not its revealed buttons
            val content = view.findViewById<View>(R.id.messageContent)
            // Only the horizontal extent is checked, because findChildViewUnder already matched
            // the row. For example, with the row at x 0 and the content at x 40 and 1000 wide, a
            // touch at x 20 or 1040 returns null and one at 500 goes to the holder.
            if (e.x < view.x + content.x || e.x >= view.x + content.x + content.width) return null
            return (recyclerView.getChildViewHolder(view) as? MessageViewHolder)?.getItemDetails()
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<MessageViewModel>() {
            // Two rows are the same message when their ids match; a row is rebound when equals
            // finds any difference in its content.
            override fun areItemsTheSame(oldItem: MessageViewModel, newItem: MessageViewModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: MessageViewModel, newItem: MessageViewModel) = oldItem == newItem
        }
    }
}

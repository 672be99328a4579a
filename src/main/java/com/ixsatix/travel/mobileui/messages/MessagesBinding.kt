/*
 * Holds the views of the messages screen: inflate builds the layout without a parent, looks up the
 * swipe-refresh container, the list and the empty-state text by id, and getRoot hands back the
 * FrameLayout root.
 */
package com.ixsatix.travel.mobileui.messages

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.emburse.allianz.travel.R

/** Views of layout/activity_messages. */
class MessagesBinding(
    private val root: FrameLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val emptyTextView: TextView
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater): MessagesBinding {
            // With no parent the root's layout attributes are not applied, and a root that is not
            // a FrameLayout makes the cast throw.
            val view = inflater.inflate(R.layout.activity_messages, null) as FrameLayout
            return MessagesBinding(
                view,
                view.findViewById(R.id.swipeRefresh),
                view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.emptyTextView)
            )
        }
    }
}

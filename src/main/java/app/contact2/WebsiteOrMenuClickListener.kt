/*
 * Handles two unrelated clicks chosen by type. Type 0 opens an app package, or its store entry,
 * from a contact card and reports a "website" action. Any other type logs two actionable-shortcut
 * analytics events through the adapter's eventBus. It then shows the actionable card's overflow
 * menu.
 */
package app.contact2

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.icons.PackageUtil
import app.timeline4.TimelineEvent
import app.lanbelia.ActionMenuClickListener
import app.lanbelia.TimelineActionableAdapter
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView
import timeline.TimelineActionableCardViewModel

/**
 * Unlike the other listeners here, type comes last; target, value and extra are cast per branch,
 * so a wrong pairing throws ClassCastException on click.
 */
class WebsiteOrMenuClickListener(private val target: Any, private val value: Any, private val extra: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val cardView = target as ContactCardView
                val packageName = value as String
                val supplier = extra as String
                PackageUtil.openPackageOrStore(cardView.context, packageName)
                // The "website" action is reported with the supplier string passed as extra.
                cardView.listener?.onCallClicked("website", supplier)
            }
            else -> {
                val cardViewModel = target as TimelineActionableCardViewModel
                val viewHolder = value as TimelineActionableAdapter.ActionableViewHolder
                val actionableAdapter = extra as TimelineActionableAdapter
                // apply makes the adapter the receiver, so eventBus below is the adapter's own.
                actionableAdapter.apply {
                    val analyticsModel = cardViewModel.analyticsModel
                    eventBus.onResultReceived(
                        TimelineEvent.ActionableEvent.ActionableShortcutButtonTapped(
                            analyticsModel.timelineItemType, analyticsModel.actionableType, analyticsModel.isUpcoming
                        )
                    )
                    // The second event carries the actionable type's analyticsTitle instead of the
                    // type itself.
                    eventBus.onResultReceived(
                        TimelineEvent.ActionableEvent.ActionableShortcutShown(
                            analyticsModel.timelineItemType, analyticsModel.actionableType.analyticsTitle, analyticsModel.isUpcoming
                        )
                    )
                    // The menu is anchored to the row's more button; ActionMenuClickListener
                    // receives the same view model, adapter and view holder to handle the chosen
                    // item.
                    PopupMenu(viewHolder.itemView.context, viewHolder.binding.moreButton).apply {
                        menuInflater.inflate(R.menu.menu_actionable, menu)
                        setOnMenuItemClickListener(ActionMenuClickListener(cardViewModel, actionableAdapter, viewHolder))
                        show()
                    }
                }
            }
        }
    }
}
